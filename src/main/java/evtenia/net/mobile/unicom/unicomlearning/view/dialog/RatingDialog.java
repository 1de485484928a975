/*
 * Shows a star-rating dialog whose label shows twice the star value followed by 分. The rating
 * bar's change listener rewrites that label. Confirm passes the star step and the label text to
 * the yes listener, and cancel only notifies the no listener. Neither button dismisses the dialog.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.view.MyRatingBar;

public class RatingDialog extends Dialog {

    private Context context;
    private MyRatingBar ratingBar;
    private TextView messageView;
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

    public RatingDialog(Context context) {
        super(context, R.style.LecturerDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.rating_dialog, null);
        
        setContentView(layout);
        // A tap outside cancels without notifying either listener.
        setCanceledOnTouchOutside(true);
        findViews();
        setTexts();
        
        bindListeners();
        // Fills the label from the bar's starting value before any change. It must come after
        // findViews, which sets ratingBar and messageView.
        messageView.setText(ratingBar.getStarStep() * 2 + "分");
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (yesClickListener != null) {
                    // rate is the raw star step, not the doubled score shown in the label.
                    float rate = ratingBar.getStarStep();
                    // The comment handed on is the label text, e.g. "7.0分", since this dialog has
                    // no input field.
                    String message = messageView.getText().toString();
                    yesClickListener.onConfirm(v, rate, message);
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (noClickListener != null) {
                    noClickListener.onCancel(v);
                }
            }
        });
        ratingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float mCount) {
                // mCount is a float, so 3.5 stars shows "7.0分" and 4 stars "8.0分".
                messageView.setText(mCount * 2 + "分");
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
        messageView = (TextView) findViewById(R.id.message);
        titleView = (TextView) findViewById(R.id.title);
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
    }

    public interface OnYesClickListener {
        void onConfirm(View v, float rate, String comment);
    }

    public interface OnNoClickListener {
        void onCancel(View v);
    }

}
