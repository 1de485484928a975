/*
 * Shows a dialog for editing a server address. A switch writes one of two preset hosts into an
 * editable field, which the user may still change. Confirm passes the field's text and the switch
 * state to the listener without dismissing, and cancel dismisses. setSwitchChecked and
 * setMessageText act on the views directly, so they need show() to have run onCreate first.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class SettingServerDialog extends Dialog {

    private Context context;
    private EditText messageEdit;
    private Button yesButton;
    private Button noButton;
    private TextView titleView;
    private SwitchButton productSwitch;

    private String yesText;
    private String noText;
    private String titleText;
    /**
     * Mirrors the switch and is sent as isProduct on confirm. It stays false until
     * setSwitchChecked or a toggle changes it.
     */
    private boolean switchChecked;
    private OnSettingConfirmListener yesClickListener;
    private DiscussTextDialog.CancelListener noClickListener;

    public void setNoOnclickListener(DiscussTextDialog.CancelListener onNoOnclickListener) {
        this.noClickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(OnSettingConfirmListener onYesOnclickListener) {
        this.yesClickListener = onYesOnclickListener;
    }

    public SettingServerDialog(Context context) {
        super(context, R.style.LecturerDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_setting_server, null);
        
        setContentView((layout));
        setCanceledOnTouchOutside(true);
        findViews();
        setTexts();

        bindListeners();
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (yesClickListener != null) {
                    String message = messageEdit.getText().toString();
                    // The text is sent untrimmed, so edits made after a toggle are kept, and
                    // isProduct is the last stored switch state.
                    yesClickListener.onConfirm(v, message, switchChecked);
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes the dialog itself rather than calling noClickListener.
                dismiss();
            }
        });
        productSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Switching on writes the first preset and switching off the second, and either
                // overwrites what the user typed.
                switchChecked = isChecked;
                if (isChecked) {
                    setMessageText("staging.example");
                }else {
                    setMessageText("learning.example");
                }
            }
        });

    }

    private void setTexts() {
        if (titleText != null) {
            titleView.setText(titleText);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        if (noText != null) {
            noButton.setText(noText);
        }
    }

    private void findViews() {
        messageEdit = (EditText) findViewById(R.id.message);
        titleView = (TextView) findViewById(R.id.title);
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        productSwitch = (SwitchButton)findViewById(R.id.btn_product);
    }

    public interface OnSettingConfirmListener {
        void onConfirm(View v, String comment, boolean isProduct);
    }

    /**
     * Updates the flag and the switch together. productSwitch is only set once onCreate has run
     * findViews, so call this after show().
     */
    public void setSwitchChecked(boolean switchChecked){
        this.switchChecked = switchChecked;
        productSwitch.setChecked(switchChecked);
    }

    /**
     * Overwrites the field but leaves the switch and switchChecked alone, so a typed host can go
     * out with either isProduct value.
     */
    public void setMessageText(String message) {
        messageEdit.setText(message);
    }



}
