/*
 * Registers trainees under the id from the "requiredConditionId" extra in two steps: checking the
 * typed names, then submitting the ones that passed. The verify button normalises the input and
 * sends it. Reply 235 then rebuilds selectedIds, selectedNames and failedNames and shows them in
 * place of the hint. The confirm button submits only selectedIds, so it refuses until a check has
 * accepted at least one user. Reply 236 closes the screen. ButterKnife binds the views and click
 * handlers in onCreate, after super.onCreate.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.train.assistant.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.manager.TmUserVerifyNameBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

public class TrainManagerRegisterActivity extends BaseActivity {
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.user_result_lyt)
    LinearLayout userResultLyt;
    @BindView(R.id.user_hint_tv)
    TextView userHintTv;
    @BindView(R.id.right_user)
    TextView rightUser;
    @BindView(R.id.wrong_user)
    TextView wrongUser;
    /**
     * Comma-separated results of the latest check. selectedIds stays empty until a reply accepts
     * at least one user.
     */
    private String selectedIds = "", selectedNames = "", failedNames = "";
    /**
     * Falls back to 0 when the extra is missing.
     */
    private long requiredConditionId;

    @Override
    public void onLoad() {
        readIntentExtras();
        titleText.setText("注册学员");
        userHintTv.setText(Html.fromHtml("请输入一组用户名/邮箱/HR编码后点击<font color='#e70014'>“开始校验”</font>，校验无误后点击<font color='#e70014'>“确定”</font>完成操作"));
    }

    private void readIntentExtras(){
        requiredConditionId = getIntent().getLongExtra("requiredConditionId", 0);
    }

    /**
     * Example: replies a (OK, id 5), b (failed) and c (OK, id 7) give selectedIds "5,7",
     * selectedNames "a,c" and failedNames "b". A null result counts as failed, because nullToEmpty
     * turns it into an empty string that does not equal "OK".
     */
    private void showVerifyResult(List<TmUserVerifyNameBean> list) {
        // Cleared first so each check replaces the previous outcome instead of adding to it.
        selectedIds = "";
        selectedNames = "";
        failedNames = "";
        for (TmUserVerifyNameBean bean : list) {
            if (CommonUtils.nullToEmpty(bean.getResult()).equals("OK")) {
                selectedIds += bean.getUserInfo().getId()+",";
                selectedNames += bean.getUsername()+",";
            } else {
                failedNames += bean.getUsername()+",";
            }
        }
        // Each name or id was appended with a trailing comma, and this removes the last one.
        selectedIds = CommonUtils.removeTrailingCharIfContains(selectedIds,",");
        selectedNames = CommonUtils.removeTrailingCharIfContains(selectedNames,",");
        failedNames = CommonUtils.removeTrailingCharIfContains(failedNames,",");
        userHintTv.setVisibility(View.GONE);
        userResultLyt.setVisibility(View.VISIBLE);
        rightUser.setText(selectedNames);
        wrongUser.setText(failedNames);
    }

    @OnClick({R.id.goBack, R.id.verify_btn, R.id.confirm_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.verify_btn:
                // Blank or whitespace-only input shows a prompt and sends no request.
                if(!CommonUtils.isBlank(content.getText().toString().trim())) {
                    String contentStr = content.getText().toString().trim();
                    // Semicolons and colons become commas, so "a;b:c" is sent as "a,b,c". Other
                    // separators such as spaces or line breaks are passed on unchanged.
                    if(contentStr.contains(";"))
                        contentStr = contentStr.replace(";",",");
                    if(contentStr.contains(":"))
                        contentStr = contentStr.replace(":",",");
                    verifyUsers(contentStr);
                }
                else
                    ToastUtils.showToast("请输入用户名/邮箱/HR编码");
                break;
            case R.id.confirm_btn:
                // Confirm needs at least one accepted id from a previous check.
                if(CommonUtils.isBlank(selectedIds)) {
                    ToastUtils.showToast("请选择要添加的用户");
                    return;
                }
                submitUsers(selectedIds);
                break;
        }
    }

    private void verifyUsers(String usernames){
        ApiRequests.verifyUserNames(activity, messageHandler, usernames);
    }

    private void submitUsers(String ids){
        ApiRequests.addTermUsers(activity, messageHandler, String.valueOf(requiredConditionId), ids);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and @OnClick handlers are usable only after this bind call.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadData() {

    }

    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // request failed
                case 0:
                    // A failed request only shows its message and leaves any earlier check result
                    // on screen.
                    showToast(msg.obj);
                    break;
                // user names verified
                case 235:
                    // The reply object is cast to the list of verification results without a
                    // check.
                    List<TmUserVerifyNameBean> list = (List<TmUserVerifyNameBean>) msg.obj;
                    showVerifyResult(list);
                    break;
                // users added
                case 236:
                    ToastUtils.showToast("添加成功");
                    // The screen closes once the users are added.
                    finish();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_manager_register;
    }
}
