package evtenia.net.mls.activity.main.homepage.signin.listener;

/**
 * 签到列表把签到率交给页面显示
 */
public interface RateDataListener {
    void updateRateData(String rate);
}
