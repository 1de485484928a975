/*
 * Runs the forgot-password screen, where tapping the verify button starts a countdown that is
 * shown on that same button. startCountdown builds a CountdownTimer whose tick and finish
 * callbacks post messages to handler, and handleMessage then rewrites the button text: what 0
 * carries the remaining count and what 1 restores the label. onPause and onResume flip the timer's
 * paused flag and onDestroy stops it, so every lifecycle hook acts on the single countDownTimer
 * field.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.login;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.utils.CountdownTimer;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    /**
     * Replaced on every restart of the countdown; any previous one is stopped first in
     * startCountdown so only one timer posts ticks.
     */
    private CountdownTimer countDownTimer;
    /**
     * Set to false when a countdown starts and back to true in onFinish.
     */
    private boolean canSendCode = true;// 是否可以发送验证码
    @BindView(R.id.title_text)
    TextView titleText;// 标题
    @BindView(R.id.verify_btn)
    TextView verifyBtn;// 获取验证码


    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.forget_password);
    }

    @Override
    public void onLoadData() {

    }

    @OnClick
    @Override
    public void onClick(View v) {
        // goBack closes the screen, and verify_btn restarts the countdown on every tap.
        switch (v.getId()) {
            case R.id.goBack: {
                finish();
            }
            break;
            case R.id.verify_btn: {//获取验证码
                startCountdown();
            }
            break;
        }
    }


    /**
     * 启动验证码倒计时
     */
    private void startCountdown() {
        // The old timer is stopped before the field is overwritten; otherwise it would keep
        // posting ticks that nothing can stop any more.
        stopCountdown();
        countDownTimer = new CountdownTimer(60L);
        canSendCode = false;
        countDownTimer.setCountTimerListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long distance) {
                Message message = new Message();
                message.obj = distance;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onFinish() {
                canSendCode = true;
                handler.sendEmptyMessage(1);
            }
        });
        countDownTimer.start();
    }

    /**
     * Created with the activity on the main thread, so text updates sent from the timer callbacks
     * run where views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Object obj = msg.obj;
                    // A tick carrying 42 shows "42s".
                    verifyBtn.setText(obj + "s");
                    break;
                case 1:
                    verifyBtn.setText("发送验证码");
                    break;
            }
        }
    };

    /**
     * The null check covers lifecycle calls made before the first countdown has started.
     */
    private void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    private void pauseCountdown() {
        if (countDownTimer != null) {
            countDownTimer.paused = true;
        }
    }

    private void resumeCountdown() {
        if (countDownTimer != null) {
            countDownTimer.paused = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCountdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }
}
