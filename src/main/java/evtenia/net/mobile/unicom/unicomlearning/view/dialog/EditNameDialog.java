/*
 * Shows a name-editing dialog with one text field plus confirm and cancel buttons, which only
 * notify listeners and never dismiss it. The host reads the entry with getTitle, prefills it with
 * setTitle and caps it with setMaxLength. All three use titleEdit directly, so they work only
 * after show() has run onCreate and findViews.
 */
package evtenia.net.mobile.unicom.unicomlearning.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class EditNameDialog extends Dialog {

    private Context context;
    private EditText titleEdit;
    private Button yesButton;
    private Button noButton;
    private TextView titleView;

    private String yesText;
    private String noText;
    private String title;
    private OnYesClickListener yesClickListener;
    private OnNoClickListener noClickListener;

    public void setNoOnclickListener(OnNoClickListener onNoOnclickListener) {
        this.noClickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(OnYesClickListener onYesOnclickListener) {
        this.yesClickListener = onYesOnclickListener;
    }

    public EditNameDialog(Context context) {
        super(context, R.style.DropsDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_tm_edit_name, null);
        setContentView((layout));
        // A tap outside cancels the dialog without calling either listener.
        setCanceledOnTouchOutside(true);
        findViews();
        setTexts();
        // bindListeners follows findViews because it attaches handlers to the buttons found there.
        bindListeners();
    }

    private void bindListeners() {
        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (yesClickListener != null) {
                    yesClickListener.onConfirm();
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (noClickListener != null) {
                    noClickListener.onCancel();
                }
            }
        });

    }

    /**
     * Each text replaces the layout default only when non-null.
     */
    private void setTexts() {
        if (title != null) {
            titleView.setText(title);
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
        titleView = (TextView) findViewById(R.id.title);
        titleEdit = (EditText) findViewById(R.id.title_content);
    }

    public interface OnYesClickListener {
        void onConfirm();
    }

    public interface OnNoClickListener {
        void onCancel();
    }

    /**
     * Returns the raw text, untrimmed and possibly empty.
     */
    public String getTitle() {
        return titleEdit.getText().toString();
    }

    /**
     * When CommonUtils.isBlank accepts the value the field is left as it was, not cleared.
     * Otherwise the cursor is put after the last character, e.g. "abc" places it at 3.
     */
    public void setTitle(String title) {
        if (!CommonUtils.isBlank(title)) {
            titleEdit.setText(title);
            titleEdit.setSelection(title.length());
        }
    }

    /**
     * Replaces every existing input filter on the field with this single length limit.
     */
    public void setMaxLength(int maxLength) {
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

}
