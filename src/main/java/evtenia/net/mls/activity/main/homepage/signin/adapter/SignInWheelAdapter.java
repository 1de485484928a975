package evtenia.net.mls.activity.main.homepage.signin.adapter;

import android.content.Context;

import evtenia.net.mls.view.timepick.YearWheelAdapter;

/**
 * 签到日期滚轮的数据：从min到max
 */
public class SignInWheelAdapter extends YearWheelAdapter {

    /**
     * @param current 当前值（滚轮位置由调用者设置）
     */
    public SignInWheelAdapter(Context context, int min, int max, int current) {
        super(context, min, max);
    }
}
