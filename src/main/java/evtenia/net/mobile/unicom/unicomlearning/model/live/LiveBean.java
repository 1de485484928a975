package evtenia.net.mobile.unicom.unicomlearning.model.live;

import android.support.v4.app.Fragment;

public class LiveBean {
    private Fragment fragment;
    private Long time;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
