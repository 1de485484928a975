/*
 * Adds a new notice to a notice box or edits an existing one. onLoad reads the intent extras,
 * prefills the form in edit mode and marks both fields as required. Confirming runs validation,
 * builds or updates a NoticeAddBean from the trimmed input, and sends it through
 * ApiRequests.saveNotice or updateNotice with handler as the reply target. isEdit is read once
 * from the intent and steers the title, the prefill, the bean building and which request is sent.
 * A success message finishes the page with RESULT_OK, while a failure only shows a toast.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.NoticeAddBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 *
 * 培训管理-公告管理-添加、编辑
 */
public class TmAddNoticeActivity extends BaseActivity {

    /** 公告名称标题 */
    @BindView(R.id.title_title)
    TextView titleTitle;
    /** 公告内容标题 */
    @BindView(R.id.content_title)
    TextView contentTitle;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.content)
    EditText content;
    /** 页面标题 */
    @BindView(R.id.title_text)
    TextView titleText;

    /** 是否编辑 */
    private boolean isEdit;
    /** 公告信息类 用于接收intent传进来的对象 */
    private NoticeAddBean notice;
    /** 公告箱ID */
    private long noticeBoxId;



    /**
     * 238 arrives after adding and 256 after editing. Both finish with RESULT_OK, so the notice
     * list page, which waits on request code 1, reloads.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A failure keeps the activity open with the entered text, so the user can submit
                // again.
                case 0://请求失败
                    showToast(msg.obj);
                    break;
                case 238://班级公告新增成功
                    ToastUtils.showToast("添加成功");

                    finishWithResult();
                    break;
                case 256://编辑公告成功
                    ToastUtils.showToast("编辑成功");

                    finishWithResult();
                    break;
            }
        }
    };

    /**
     * loadIntentData must run first because it sets isEdit, which the title text below depends on.
     */
    @Override
    public void onLoad() {
        //初始化数据
        loadIntentData();

        //编辑-添加字样
        if(isEdit){
            titleText.setText("编辑公告");
        }else{
            titleText.setText("添加公告");
        }

        //标题必填样式
        setRequiredTitles();
    }

    /**
     * 初始化数据
     */
    private void loadIntentData(){
        //获取上一页面传过来的有关培训的参数 如公告ID 公告箱ID
        Intent intent = getIntent();
        //公告箱ID
        noticeBoxId = intent.getLongExtra("noticeBoxId",0);
        //是否是编辑
        isEdit = intent.getBooleanExtra("noticeIdEdit",false);
        //获取公告对象
        notice = intent.getParcelableExtra("noticeBean");

        //填充表单
        if(isEdit){
            // In edit mode the noticeBean extra must be present, because fillEditForm and
            // buildNotice use notice directly. The stored content goes through
            // CommonUtils.stripHtml before it is shown, so the plain text is what gets saved back
            // on submit.
            fillEditForm();
        }
    }

    /**
     * 设置标题必填样式
     */
    private void setRequiredTitles(){
        // Html.fromHtml renders the font tag, so the asterisk in front of each label appears in
        // the given color to mark the field as required.
        titleTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>名称："));
        contentTitle.setText(Html.fromHtml("<font color='#e70014'>*</font>内容："));
    }

    /**
     * 填充表单
     */
    private void fillEditForm(){
        //名称
        title.setText(notice.getTitle());
        //内容
        content.setText(CommonUtils.stripHtml(notice.getContent()));
    }

    /**
     * 提交表单
     */
    private void submit(){
        // validateInput returns false after toasting the first empty field, so nothing is built or
        // sent until both fields have text.
        if(validateInput()){
            buildNotice(isEdit);
            //新增 或 编辑请求
            if(isEdit){
                updateNotice();
            }else{
                addNotice();
            }
        }
    }

    /**
     * 输入验证
     */
    private boolean validateInput(){
        if(CommonUtils.isBlank(title.getText().toString())){
            ToastUtils.showToast("请填写名称");
            return false;
        }
        // The title is checked first, so when both fields are empty only the name prompt is shown.
        if(CommonUtils.isBlank(content.getText().toString())){
            ToastUtils.showToast("请填写内容");
            return false;
        }

        return true;
    }

    /**
     * 构造公告对象
     */
    private void buildNotice(boolean isEdit){
        // Editing changes the bean received from the intent in place, so any other fields it
        // carried go back unchanged in the update request.
        if(isEdit){
            notice.setTitle(title.getText().toString().trim());
            notice.setContent(content.getText().toString().trim());
        }else{
            // A new notice starts unpublished and is tied to the notice box from the intent, with
            // type SYSTEM.
            notice = new NoticeAddBean();
            notice.setTitle(title.getText().toString().trim());
            notice.setContent(content.getText().toString().trim());
            notice.setIsPublished(false);
            NoticeAddBean.NoticeBoxBean noticeBox = new NoticeAddBean.NoticeBoxBean();
            // The cast narrows the long noticeBoxId to int, so only ids within int range keep
            // their value.
            noticeBox.setId((int) noticeBoxId);
            noticeBox.setType("SYSTEM");
            notice.setNoticeBox(noticeBox);
        }

    }

    /**
     * 添加
     */
    private void addNotice(){
        //网络请求
        ApiRequests.saveNotice(activity,
                handler,
                notice);
    }

    /**
     * 编辑
     */
    private void updateNotice(){
        //网络请求
        ApiRequests.updateNotice(activity,
                handler,
                notice);
    }

    /**
     * 触发点击
     *
     * @param view 视图
     */
    @Override
    @OnClick({R.id.goBack, R.id.cancel_btn, R.id.confirm_btn})
    public void onClick(View view) {
        // goBack and cancel_btn both close without setResult, so the caller gets RESULT_CANCELED
        // and nothing is saved.
        switch (view.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.confirm_btn:
                submit();
                break;
        }
    }

    /**
     * Does nothing, because the page takes its data from intent extras in onLoad rather than
     * loading it over the network.
     */
    @Override
    public void onLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tm_add_notice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs, so any access to those views must
        // come after it.
        ButterKnife.bind(this);
    }

    /**
     * Shared by both success cases, so adding and editing report the same result to the caller.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }
}
