/*
 * Lets a reviewer approve or refuse an application and add a note. showReview preselects a radio
 * button and the previous reason from an existing status. The radio group keeps the status field
 * in step with the user's choice, and the yes button passes that status and the typed note to a
 * YesListener. Outside taps do not close the dialog, and neither button dismisses it on its own.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class ReviewDialog extends Dialog {
    private EditText contentInput;
    private RadioGroup statusGroup;
    private RadioButton enrolledRadio, refusedRadio;
    private TextView reasonView;
    private TextView titleView;
    private Button yesButton;
    private String titleText;
    private String yesText;
    private Button noButton;
    private String noText;
    private CancelListener noListener;
    private YesListener yesListener;
    /**
     * Holds the current decision: "ENROLLED" or "REFUSED" after a choice, otherwise whatever
     * showReview stored, which may be null.
     */
    private String status;
    private String reason;
    private Context context;

    public ReviewDialog(Context context) {
        super(context, R.style.LecturerDialog);
        this.context = context;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_my_review, null);
        setContentView(v);
        this.setCanceledOnTouchOutside(false);
        findViews();
        applyTexts();
        bindListeners();
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // status can still be null here if showReview was never called and no radio button
                // was picked.
                if (yesListener != null) {

                    yesListener.onSubmit(view, status, contentInput.getText().toString());
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noListener != null) {
                    noListener.onCancel(view);
                }

            }
        });


        // Registered in onCreate, so radio changes made later by showReview also pass through this
        // listener.
        statusGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                // Any other id leaves status unchanged.
                switch (checkedId) {
                    case R.id.enrolled:
                        status = "ENROLLED";
                        break;

                    case R.id.refused:
                        status = "REFUSED";
                        break;
                }
            }
        });

    }


    private void applyTexts() {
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
        titleView = (TextView) findViewById(R.id.title);
        contentInput = (EditText) findViewById(R.id.content);
        statusGroup = (RadioGroup) findViewById(R.id.status_radio_group);
        enrolledRadio = (RadioButton) findViewById(R.id.enrolled);
        refusedRadio = (RadioButton) findViewById(R.id.refused);
        reasonView = (TextView) findViewById(R.id.reason);

        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
    }

    public void setNoOnclickListener(CancelListener noQuitListener) {
        this.noListener = noQuitListener;
    }

    public void setYesOnclickListener(YesListener yesQuitListener) {
        this.yesListener = yesQuitListener;
    }


    public interface YesListener {
        void onSubmit(View view, String status, String content);
    }

    public interface CancelListener {
        void onCancel(View view);
    }

    /**
     * Needs the views found in onCreate, so call it only after the dialog has been created; before
     * that the radio buttons and reasonView are null.
     */
    public void showReview(String status, String reason) {
        this.status = status;
        this.reason = reason;
        // nullToEmpty guards the switch, because switching on a null String throws
        // NullPointerException. An unknown status checks no button and leaves reasonView's text as
        // it was.
        switch (CommonUtils.nullToEmpty(status)) {
            case "ENROLLED":
                enrolledRadio.setChecked(true);
                reasonView.setText("上次通过原因：" + reason);
                break;
            case "REFUSED":
                refusedRadio.setChecked(true);
                reasonView.setText("上次拒绝原因：" + reason);
                break;
            // An unprocessed application is presented with approval preselected.
            case "APPLIED":   //未处理
                enrolledRadio.setChecked(true);
                reasonView.setText("上次原因：" + reason);
                // Set explicitly because if enrolled was already checked, setChecked fires no
                // change and the listener would not update status.
                this.status = "ENROLLED";

                break;
        }
        // Example: showReview("REFUSED", "") checks refused and writes the label, but the blank
        // reason hides the line.
        if (CommonUtils.isBlank(reason)) {
            reasonView.setVisibility(View.GONE);
        } else {
            reasonView.setVisibility(View.VISIBLE);
        }

        // Clears any note left over from a previous review.
        contentInput.setText("");

    }


}
