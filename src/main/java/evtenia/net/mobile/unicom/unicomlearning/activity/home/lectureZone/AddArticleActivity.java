/*
 * Screen for adding a new article or editing an existing one. onLoad reads the teacher and article
 * ids from the intent, and a non-blank article id switches to edit mode, which fills in the title,
 * content and both option groups from extras. The readOption and observer fields follow the two
 * radio groups. The red action in the title bar checks that title and content are not blank, then
 * submitArticle builds a JSON body and sends it through ApiRequests.updateArticle with
 * resultHandler. When that handler receives message 109, the screen returns RESULT_OK to its
 * caller and closes.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.lectureZone;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class AddArticleActivity extends BaseActivity {

    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.title_et)
    EditText titleEt;
    @BindView(R.id.text_length)
    TextView        lengthTextView;
    @BindView(R.id.title_right)
    TextView        titleRight;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.setting_img)
    ImageView       setting_img;
    @BindView(R.id.setting_layout)
    LinearLayout    setting_layout;
    @BindView(R.id.read_rg)
    RadioGroup   read_rg;
    @BindView(R.id.comments_rg)
    RadioGroup comments_rg;
    @BindView(R.id.reading_rb1)
    RadioButton reading_rb1;
    @BindView(R.id.reading_rb2)
    RadioButton reading_rb2;
    @BindView(R.id.comments_rb1)
    RadioButton comments_rb1;
    @BindView(R.id.comments_rb2)
    RadioButton comments_rb2;
    /**
     * onLoad sets teacherId and articleId from the intent. An empty articleId means create mode. A
     * non-empty one means edit mode, and submitArticle then sends it as "id".
     */
    private String teacherId = "";
    private String articleId = "";
    private String title = "";
    private String content = "";
    /**
     * These defaults are sent if the user never touches the radio groups. The listeners in onLoad
     * overwrite readOption with "EveryOne" or "Self", and observer with "User" or "Forbidden".
     */
    private String readOption = "Self";
    private String observer ="Forbidden";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    /**
     * The binding class routes both ids here. Back closes the screen without setting a result, and
     * setting_img toggles setting_layout between VISIBLE and GONE.
     */
    @Override
    @OnClick({R.id.back, R.id.setting_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.setting_img:
                if (setting_layout.getVisibility()==View.VISIBLE){
                    setting_layout.setVisibility(View.GONE);
                }else{
                    setting_layout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onLoadData() {

    }

    @Override
    public void onLoad() {
        titleTv.setText("添加文章");
        Intent intent = getIntent();
        if (intent != null) {
            teacherId = intent.getStringExtra("teacherId");
            articleId = intent.getStringExtra("articleId");
        }
        // Only a non-blank articleId enters edit mode. Otherwise the form keeps its empty defaults
        // and the add-mode title.
        if (!CommonUtils.isBlank(articleId)) {
            titleTv.setText("编辑文章");
            title = intent.getStringExtra("title");
            content = intent.getStringExtra("content");
            if (!CommonUtils.isBlank(title)) {
                titleEt.setText(title);
            }
            if (!CommonUtils.isBlank(content)) {
                contentEt.setText(content);
            }
            // Any value other than "EveryOne" or "Self" falls back to "Self" with reading_rb2
            // checked, so readOption always holds a value the radio group can produce.
            if(!CommonUtils.isBlank(intent.getStringExtra("readOption"))){
                readOption=intent.getStringExtra("readOption");
                switch (readOption){
                     case "EveryOne"://所有人看
                         reading_rb1.setChecked(true);
                         break;
                     case "Self"://仅自己看
                         reading_rb2.setChecked(true);
                         break;
                     default:
                         readOption="Self";
                         reading_rb2.setChecked(true);
                         break;
                 }
            }
            // Uses the same fallback as readOption: anything other than "Forbidden" or "User"
            // becomes "Forbidden" with comments_rb2 checked.
            if(!CommonUtils.isBlank(intent.getStringExtra("observer"))){
                observer=intent.getStringExtra("observer");
                 switch (observer){
                     case "Forbidden"://禁止评论
                         comments_rb2.setChecked(true);
                         break;
                     case "User"://允许评论
                         comments_rb1.setChecked(true);
                         break;
                     default:
                         observer="Forbidden";
                         comments_rb2.setChecked(true);
                         break;
                 }
            }
        }
        // The watcher is registered after the prefill above, so the counter first changes on the
        // user's next edit of the title.
        titleEt.addTextChangedListener(lengthWatcher);
        titleRight.setTextColor(getResources().getColor(R.color.red));
        titleRight.setText("发表");
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The blank checks run on trimmed text, so a title or body of only whitespace
                // shows a toast and nothing is sent. The trimmed values are what get submitted.
                if (CommonUtils.isBlank(titleEt.getText().toString().trim())) {
                    ToastUtils.showToast("文章标题不能为空");
                    return;
                }
                if (CommonUtils.isBlank(contentEt.getText().toString().trim())) {
                    ToastUtils.showToast("文章内容不能为空");
                    return;
                }
                String name = titleEt.getText().toString().trim();
                String content = contentEt.getText().toString().trim();
                // Sends the current readOption and observer fields, which the radio listeners
                // below keep in step with the checked buttons.
                submitArticle(name, readOption, observer, content);
            }
        });
        // The setChecked calls in the prefill run before this listener is attached, so they don't
        // reach it. That is why the prefill sets the fields directly as well.
        read_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                  switch (checkedId){
                      case R.id.reading_rb1:
                          readOption="EveryOne";
                          break;
                      case R.id.reading_rb2:
                          readOption= "Self";
                          break;

                  }
            }
        });
        comments_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.comments_rb1:
                        observer="User";
                        break;
                    case R.id.comments_rb2:
                        observer="Forbidden";
                        break;

                }
            }
        });
    }

    /**
     * Shows the title length out of 30. onTextChanged keeps the latest text and afterTextChanged
     * writes the count, so a 12-character title shows "12/30". It only displays the count and
     * doesn't limit input.
     */
    TextWatcher lengthWatcher = new TextWatcher() {

        private CharSequence text;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            text = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            lengthTextView.setText(text.length() + "/30");
        }
    };

    /**
     * Receives the result of updateArticle. Only message 109 is acted on: it sets RESULT_OK for
     * the calling activity and finishes. Any other what value is ignored.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 109:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    };

    /**
     * Builds a body shaped like
     * {"teacher":{"id":...},"name":...,"readOption":...,"observer":...,"content":...}. The same
     * updateArticle call serves both create and edit, which differ only in whether "id" is
     * present.
     */
    private void submitArticle(String name, String readOption, String observer, String content) {
        JSONObject object = new JSONObject();
        JSONObject teacher = new JSONObject();
        try {
            teacher.put("id", teacherId);
            object.put("teacher", teacher);
            object.put("name", name);
            object.put("readOption", readOption);
            object.put("observer", observer);
            object.put("content", content);
            if (articleId != null && !"".equals(articleId)) {
                object.put("id", articleId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String param = object.toString();
        ApiRequests.updateArticle(activity, resultHandler, param);
    }
}
