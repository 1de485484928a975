/*
 * Lets the signed-in user change their password. The confirm button runs local checks on the three
 * fields and the stored user, and only when all of them pass does it send the change request with
 * the user id read in onLoadData. The request reports back through the handler. Its success branch
 * copies the new password onto the stored user, so later checks compare against it.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.password;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.old_password)
    EditText oldPassword;

    @BindView(R.id.new_password)
    EditText newPassword;

    @BindView(R.id.confirm_password)
    EditText confirmPassword;

    /**
     * Read from the current user in onLoadData and sent as a string with the change request.
     */
    private long userId;

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.setting_change_password);
    }

    @Override
    public void onLoadData() {
        userId = getMlsApplication().getCurrentUser().getUserId();
    }


    /**
     * Checks run in a fixed order so one toast names the first problem: all three fields filled,
     * the old entry equal to the stored password, new equal to confirm, then the password format.
     * For example, a correct old password with new and confirm both "abc123" still stops at the
     * format toast.
     */
    private void validateAndChangePassword() {
        String oldPasswordValue = app.getCurrentUser().getPassword();
        String oldPwd = oldPassword.getText().toString();
        String newPwd = newPassword.getText().toString();
        String confirmPwd = confirmPassword.getText().toString();
        if (!CommonUtils.isBlank(oldPwd) && !CommonUtils.isBlank(newPwd) && !CommonUtils.isBlank(confirmPwd)) {
            if (oldPasswordValue.equals(oldPwd)) {
                if (newPwd.equals(confirmPwd)) {
                    if (CommonUtils.isValidPassword(newPwd) && CommonUtils.isValidPassword(confirmPwd)){
                        changePassword(oldPwd, newPwd);
                    }else {
                        ToastUtils.showToast("请输入8-16位数字和字母组成的密码!");
                    }
                } else {
                    ToastUtils.showToast("两次输入的密码不一致");
                }
            } else {
                ToastUtils.showToast("原密码错误");
            }
        } else {
            // With any field blank, the old password is still checked first, so a wrong old entry
            // is reported before a blank new or confirm field.
            if (!CommonUtils.isBlank(oldPwd)) {
                if (!oldPasswordValue.equals(oldPwd)) {
                    ToastUtils.showToast("原密码错误");
                } else if (CommonUtils.isBlank(newPwd)) {
                    ToastUtils.showToast("请输入新密码");
                } else if (CommonUtils.isBlank(confirmPwd)) {
                    ToastUtils.showToast("请再次输入密码");
                }
            } else {
                ToastUtils.showToast("请输入旧密码");
            }
        }
    }

    private void changePassword(String oldPwd, String newPwd) {
        ApiRequests.changePassword(activity, handler, String.valueOf(userId), oldPwd, newPwd);
    }

    /**
     * what 0 shows msg.obj as a toast and clears isFlagged. what 185 stores the current text of
     * the new-password field on the current user.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    isFlagged = false;
                    break;
                case 185: //请求成功
                    ToastUtils.showToast("修改密码成功");
                    app.getCurrentUser().setPassword(newPassword.getText().toString());
                    break;
            }
        }
    };

    @OnClick({R.id.goBack, R.id.confirm_btn})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.confirm_btn:
                validateAndChangePassword();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }
}
