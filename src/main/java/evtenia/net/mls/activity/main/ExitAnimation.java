package evtenia.net.mls.activity.main;

import android.view.animation.AlphaAnimation;

/**
 * 退出应用时主界面淡出
 */
public class ExitAnimation extends AlphaAnimation {

    public ExitAnimation() {
        super(1.0f, 0.0f);
        setDuration(500);
        setFillAfter(true);
    }
}
