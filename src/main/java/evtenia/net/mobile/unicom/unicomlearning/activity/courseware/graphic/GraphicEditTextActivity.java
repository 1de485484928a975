/*
 * Single-field text editor for a chapter paragraph or title. readIntentExtras stores the caller's
 * position and isAdd. The save control returns the typed text together with those two values
 * unchanged, which lets GraphicActivity decide where the text goes. The back control finishes
 * without setting a result.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.graphic;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;

public class GraphicEditTextActivity extends BaseActivity{



    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.screen_layout)
    LinearLayout screen_layout;
    @BindView(R.id.edit_text)
    EditText edit_text;

    /**
     * List index from the caller, or -2 for the chapter title; -1 stays when the extra is absent,
     * and the caller then ignores the result.
     */
    private int position = -1;
    private boolean isAdd = false;


    @Override
    @OnClick()
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                // No setResult call here, so the caller receives RESULT_CANCELED and changes
                // nothing.
                finish();
                break;
            case R.id.screen_layout:

                // Returns the text as typed, untrimmed and possibly empty, along with the
                // unchanged position and isAdd.
                Intent intent = new Intent();
                intent.putExtra("content",edit_text.getText().toString());
                intent.putExtra("position",position);
                intent.putExtra("isAdd",isAdd);

                setResult(RESULT_OK,intent);
                finish();

                break;
        }
    }

    @Override
    public void onLoad() {
        setTexts();
    }

    /**
     * 标题
     */
    private void setTexts() {
        title_right.setText(getResources().getString(R.string.finish));
        title_tv.setText(getResources().getString(R.string.editText));
    }

    @Override
    public void onLoadData() {
        readIntentExtras();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_graphicedit;
    }

    /**
     * Falls back to position -1 and isAdd false when the extras are missing.
     */
    public void readIntentExtras() {

        Intent intent = getIntent();
        if(intent==null){
            return;
        }

        position = intent.getIntExtra("position",-1);
        isAdd = intent.getBooleanExtra("isAdd",false);
    }

}
