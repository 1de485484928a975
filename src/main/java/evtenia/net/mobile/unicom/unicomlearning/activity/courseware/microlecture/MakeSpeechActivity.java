/*
 * Screen where the user types a statement and saves it as an image. On save, the typed text is
 * copied into meseage_text and meseage_layout is drawn into a bitmap and saved with BitmapSaver. A
 * loading dialog is then shown, and a delayed handler message closes the screen 1.5 seconds later.
 * loadingDialog is created in onLoad, and the handler and the save click both use it.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.courseware.microlecture;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.dialog.PictureDialog;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.BitmapSaver;

/*
 * 制作申明
 * */
public class MakeSpeechActivity extends BaseActivity {

    @BindView(R.id.meseage_layout)
    LinearLayout meseage_layout;
    @BindView(R.id.edit_layout)
    LinearLayout edit_layout;
    @BindView(R.id.edit_text)
    EditText edit_text;
    @BindView(R.id.meseage_text)
    TextView meseage_text;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.back)
    LinearLayout picture_left_back;

    @Override
    public void onLoad() {
        // Must exist before the save button is tapped; both onClick and the handler call it
        // without a null check.
        loadingDialog = new PictureDialog(this);
        initTitleBar();
        initEditListener();
    }

    private void initTitleBar() {
        title_tv.setText("");
        title_right.setText("保存");
    }

    //编辑的监听事件
    private void initEditListener() {
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onLoadData() {

    }

    protected PictureDialog loadingDialog;

    /**
     * Message -1 is the delayed close sent after saving: it finishes the activity and dismisses
     * the dialog.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                finish();
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a close message that is still pending, so it is not handled after the activity
        // has been destroyed.
        handler.removeMessages(-1);
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.title_right, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:  //返回
                finish();
                break;
            case R.id.title_right: //申明编辑框事件
                // edit_layout is hidden only while the bitmap is taken and shown again once the
                // save call returns.
                edit_layout.setVisibility(View.GONE);
                // The typed text is copied first, so the snapshot shows what the user entered.
                meseage_text.setText(edit_text.getText().toString());
                Bitmap bitmap = BitmapSaver.viewToBitmap(meseage_layout);
                //保存图片
                loadingDialog.show();
                BitmapSaver.saveBitmap(bitmap, context);
                edit_layout.setVisibility(View.VISIBLE);
                // Waits 1500 ms with the dialog showing, then the -1 message closes the screen.
                handler.sendEmptyMessageDelayed(-1, 1500);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.make_speech_activity;
    }
}
