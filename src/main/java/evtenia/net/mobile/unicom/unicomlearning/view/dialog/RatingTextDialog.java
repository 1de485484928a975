/*
 * Shows a star-rating dialog with a free-text comment box. Confirm reads the current star step and
 * the typed text and hands both to the yes listener without dismissing. Cancel dismisses directly
 * and calls no listener.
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

public class RatingTextDialog extends Dialog {

    private Context context;
    private MyRatingBar ratingBar;
    private EditText messageEdit;
    private Button yesButton;
    private Button noButton;
    private TextView titleView;

    private String yesText;
    private String noText;
    private String titleText;
    private OnYesClickListener yesClickListener;
    private OnNoClickListener noClickListener;

    public void setNoOnclickListener(OnNoClickListener onNoOnclickListener) {
        this.noClickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(OnYesClickListener onYesOnclickListener) {
        this.yesClickListener = onYesOnclickListener;
    }

    public RatingTextDialog(Context context) {
        super(context, R.style.LecturerDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.rating_text_dialog, null);
        
        setContentView(layout);
        // A tap outside also closes the dialog without notifying any listener.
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
                    // The star step goes out unscaled, unlike the doubled score RatingDialog shows
                    // in its label.
                    float rate = ratingBar.getStarStep();
                    // The text is sent untrimmed and may be empty, and any checking is up to the
                    // listener.
                    String message = messageEdit.getText().toString();
                    yesClickListener.onConfirm(v, rate, message);
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel closes the dialog itself rather than calling a listener.
                dismiss();
            }
        });

    }

    /**
     * Only non-null texts replace the layout defaults.
     */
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
        ratingBar = (MyRatingBar) findViewById(R.id.course_appraise_ratingbar);
        // The id matches RatingDialog's label, but here the cast needs the layout to declare it as
        // an EditText.
        messageEdit = (EditText) findViewById(R.id.message);
        titleView = (TextView) findViewById(R.id.title);
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
    }

    public interface OnYesClickListener {
        void onConfirm(View v, float rate, String comment);
    }

    public interface OnNoClickListener {
    }

}
