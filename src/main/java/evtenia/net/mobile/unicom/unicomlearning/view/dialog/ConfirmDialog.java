/*
 * Shows a yes/no confirmation that cannot be cancelled by the user. Its message and button labels
 * come from setters, and onCreate copies them into the views only once, so the setters must be
 * called before the dialog is first shown. onCreate finds the views, applies any non-null texts
 * and then wires both buttons to their listeners. Neither button closes the dialog by itself, so
 * the listener has to call dismiss.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;

public class ConfirmDialog extends Dialog {
    private TextView contentView;
    private String titleText;
    private String yesText;
    private Button yesButton;
    private Button noButton;
    private String noText;
    private LinearLayout contentLayout;

    private CancelListener noListener;

    public void setNoOnclickListener(CancelListener noQuitListener) {
        this.noListener = noQuitListener;
    }

    public void setYesOnclickListener(ConfirmListener yesQuitListener) {
        this.yesListener = yesQuitListener;
    }

    private ConfirmListener yesListener;

    private Context context;

    public ConfirmDialog(Context context) {
        // R.style.DropsDialog supplies the window appearance.
        super(context, R.style.DropsDialog);
        this.context = context;

    }

    /**
     * Runs when the dialog is first shown. The order matters because applyTexts and bindListeners
     * both use the views that findViews assigns.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_dialog_layout);
        // The back key and taps outside cannot close the dialog; only a listener that calls
        // dismiss can.
        setCancelable(false);
        findViews();
        applyTexts();
        bindListeners();
    }

    private void bindListeners() {

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, the tap does nothing and the dialog stays open.
                if (yesListener != null) {
                    yesListener.onConfirm();
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noListener != null) {
                    noListener.onCancel();
                }
            }
        });

    }


    private void applyTexts() {
        if (titleText != null) {
            contentView.setText(titleText);
        }
        if (yesText != null) {
            yesButton.setText(yesText);
        }
        if (noText != null) {
            noButton.setText(noText);
        }
    }

    private void findViews() {
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        contentView = (TextView) findViewById(R.id.content_text);
        contentLayout = (LinearLayout) findViewById(R.id.my_layout);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }


    /**
     * Overrides Dialog.setTitle. Instead of setting a window title, it stores the resolved string,
     * which is later shown in the content_text view, the same as setTitleText.
     */
    @Override
    public void setTitle(int resId) {
        this.titleText = context.getResources().getString(resId);
    }

    public void setTitleText(String text) {
        titleText = text;
    }
    public void setYesText(String text) {
        yesText = text;
    }

    public void setNoText(String text) {
        noText = text;
    }

}
