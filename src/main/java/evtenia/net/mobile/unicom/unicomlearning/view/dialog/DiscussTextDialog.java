/*
 * Asks for a piece of discussion text and passes it to a YesListener when the yes button is
 * pressed; the no button only dismisses. onCreate inflates the layout, makes outside touches close
 * the dialog, then finds views, applies non-null labels and binds clicks, in that order. Each
 * later step depends on the views found in the first.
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

import evtenia.net.mobile.unicom.unicomlearning.R;

public class DiscussTextDialog extends Dialog {
    private EditText messageInput;
    private TextView titleView;
    private Button yesButton;
    private String titleText;
    private String yesText;
    private Button noButton;
    private String noText;

    private CancelListener noListener;

    public void setNoOnclickListener(CancelListener noQuitListener) {
        this.noListener = noQuitListener;
    }

    public void setYesOnclickListener(YesListener yesQuitListener) {
        this.yesListener = yesQuitListener;
    }

    private YesListener yesListener;

    private Context context;

    public DiscussTextDialog(Context context) {
        super(context, R.style.LecturerDialog);
        this.context = context;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent drops the root's layout_ attributes, so the LecturerDialog style governs
        // sizing.
        View v = inflater.inflate(R.layout.discuss_text_dialog, null);
        setContentView(v);
        this.setCanceledOnTouchOutside(true);
        findViews();
        applyTexts();
        bindListeners();
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a YesListener the tap is ignored and the dialog stays open.
                if (yesListener != null) {
                    // The text is read at tap time and passed on unchanged: an empty input arrives
                    // as "" and surrounding spaces are kept.
                    String msg = messageInput.getText().toString();
                    yesListener.onSubmit(view, msg);
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // noListener is never consulted; closing always happens.
                dismiss();
            }
        });
    }


    private void applyTexts() {
        // A null field keeps the label from the layout.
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
        messageInput = (EditText) findViewById(R.id.message);
        titleView = (TextView) findViewById(R.id.title);
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
    }


    public interface YesListener {
        void onSubmit(View view, String text);
    }

    public interface CancelListener {

    }
}
