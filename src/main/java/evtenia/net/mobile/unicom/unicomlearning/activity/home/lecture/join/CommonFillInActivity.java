/*
 * Single-field editor screen. A caller passes a title, an optional starting text and a fillInType
 * code; the user edits one EditText, and the confirm icon returns the trimmed text under
 * "contentText". onLoad reads the extras first, then initViews sets up the title bar, and
 * setupInput configures the keyboard and prefill. Both of these depend on the fields read from the
 * intent, so that order matters.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lecture.join;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;

public class CommonFillInActivity extends BaseActivity {

    @BindView(R.id.base_title_left_icon)
    ImageView baseTitleLeftIcon;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.input_edit)
    EditText inputEdit;
    @BindView(R.id.max_num)
    TextView maxNum;
    @BindView(R.id.right_icon)
    ImageButton rightIcon;
    private String title;
    private String content;
    /**
     * Keyboard kind chosen by the caller. 0, which is also the value when the extra or the whole
     * intent is absent, keeps the layout's own input type, as does any code outside 1 to 5.
     */
    private int fillInType;

    @Override
    public void onLoad() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("titleText");
            fillInType = intent.getIntExtra("fillInType", 0);
            content = intent.getStringExtra("contentText");
        }
        initViews();
        setupInput();
    }

    private void setupInput() {
        switch (fillInType) {
            case 0:
                break;
            case 1:
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                inputEdit.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 3:
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 4:
                inputEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                break;
            case 5:
                inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
        // Only non-blank starting text is prefilled. The cursor is then placed after its last
        // character; for "abc" the selection is 3, so typing appends.
        if (!CommonUtils.isBlank(this.content)) {
            inputEdit.setText(content);
            inputEdit.setSelection(content.length());
        }
    }

    public void initViews() {
        if (titleText != null) {
            titleText.setText(title);
        }
        // The left and right icons are swapped to cancel and confirm images, and the confirm
        // button is made visible.
        baseTitleLeftIcon.setImageResource(R.mipmap.icon_cancel_black);
        rightIcon.setImageResource(R.mipmap.icon_confirm_black);
        rightIcon.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.goBack, R.id.right_icon})
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // goBack finishes without setting a result.
        if (i == R.id.goBack) {
            this.finish();

        } else if (i == R.id.right_icon) {
            saveAndFinish();

        }
    }

    /**
     * Both branches finish. Only non-blank trimmed input sets RESULT_OK with contentText; for
     * example, "  hi " returns "hi". Blank input leaves the default RESULT_CANCELED, so the caller
     * receives no text.
     */
    private void saveAndFinish() {
        if (!CommonUtils.isBlank(inputEdit.getText().toString().trim())) {
            Intent intent = new Intent();
            intent.putExtra("contentText", inputEdit.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_fill_in;
    }
}
