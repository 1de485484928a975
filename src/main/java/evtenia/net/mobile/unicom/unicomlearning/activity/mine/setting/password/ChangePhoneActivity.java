/*
 * Shows the change-phone screen. Its verify button starts a timer built with 60 that turns the
 * button label into a countdown and restores it when done. Timer callbacks post messages to the
 * handler, which is the only place the label is changed. The activity lifecycle pauses, resumes
 * and stops the timer.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.setting.password;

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
 * 更换手机号
 */
public class ChangePhoneActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.verify_btn)
    TextView verifyBtn;
    /**
     * Only one timer is kept: startCountdown replaces it and onDestroy stops it.
     */
    private CountdownTimer countdownTimer;
    private boolean canSend = true;

    @Override
    public void onLoad() {
        setTextRes(titleText, R.string.setting_change_phone);
    }

    @Override
    public void onLoadData() {

    }

    @OnClick({R.id.goBack, R.id.verify_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goBack:
                finish();
                break;
            case R.id.verify_btn:
                startCountdown();
                break;
        }
    }

    /**
     * Any earlier timer is stopped before the field is replaced, so tapping again restarts the
     * countdown instead of leaving the old timer posting ticks to the same label.
     */
    private void startCountdown() {
        cancelCountdown();
        countdownTimer = new CountdownTimer(60L);
        canSend = false;
        countdownTimer.setCountTimerListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                Message message = new Message();
                message.obj = millisUntilFinished;
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onFinish() {
                canSend = true;
                handler.sendEmptyMessage(1);
            }
        });
        countdownTimer.start();
    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.stop();
        }
    }

    /**
     * This only sets the timer's paused flag. onPause and onResume call this pair so the timer is
     * flagged paused while the screen is not in front.
     */
    private void pauseCountdown() {
        if (countdownTimer != null) {
            countdownTimer.paused = true;
        }
    }

    private void resumeCountdown() {
        if (countdownTimer != null) {
            countdownTimer.paused = false;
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
        cancelCountdown();
    }

    /**
     * what 0 writes the tick value with an "s" suffix, so an obj of 42 gives "42s". what 1 puts
     * back the send-code label.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    verifyBtn.setText(msg.obj + "s");
                    break;
                case 1:
                    verifyBtn.setText("发送验证码");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }
}
