/*
 * Collects a free-text appraisal in the discuss_text_dialog layout, with a rating bar that can be
 * shown or hidden. Creation follows the same order as the sibling dialogs: find views, apply
 * texts, bind listeners. The yes button hands the typed text to a YesListener, and the no button
 * always just dismisses. Tapping outside also closes the dialog.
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
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;

public class CourseAppraiseDialog extends Dialog {
    private EditText messageInput;
    private MyRatingBar ratingBar;
    private TextView titleView;
    private Button yesButton;
    private String titleText;
    private String yesText;
    private Button noButton;
    private String noText;
    private CancelListener noListener;

    private YesListener yesListener;

    public void setNoOnclickListener(CancelListener noQuitListener) {
        this.noListener = noQuitListener;
    }

    public void setYesOnclickListener(YesListener yesQuitListener) {
        this.yesListener = yesQuitListener;
    }

    private Context context;

    public CourseAppraiseDialog(Context context) {
        super(context, R.style.LecturerDialog);
        this.context = context;

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with a null parent, so the root's layout_ attributes are not
        // applied and the LecturerDialog style decides the window size.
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
                if (yesListener != null) {
                    // The text is read at the moment of the tap, so it holds whatever the input
                    // shows then; an empty field gives "".
                    String msg = messageInput.getText().toString();
                    yesListener.onSubmit(view, msg);
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes straight away without consulting noListener.
                dismiss();
            }
        });
    }


    private void applyTexts() {
        // Each label keeps the layout's default text when its field is null.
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
        ratingBar = (MyRatingBar) findViewById(R.id.course_appraise_ratingbar);
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
    }




    /**
     * ratingBar is only assigned in onCreate, so this must be called after the dialog has been
     * created, or it hits a null reference. GONE also removes the bar's space from the layout,
     * unlike INVISIBLE.
     */
    public void setRatingVisible(boolean visible){
        if(visible){
            ratingBar.setVisibility(View.VISIBLE);
        }else{
            ratingBar.setVisibility(View.GONE);
        }

    }

    public interface YesListener {
        void onSubmit(View view, String text);
    }

    public interface CancelListener {

    }


}
