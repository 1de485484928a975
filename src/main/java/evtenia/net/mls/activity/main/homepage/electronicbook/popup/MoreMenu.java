package evtenia.net.mls.activity.main.homepage.electronicbook.popup;

import android.content.Context;
import android.view.View;

import evtenia.net.mls.R;
import evtenia.net.mls.view.OptionPopup;

/**
 * 培训班详情的更多菜单：刷新、签到管理、扫码签到、地图
 */
public class MoreMenu extends OptionPopup {

    /**
     * @param courseTotal 培训班的课程数
     */
    public MoreMenu(Context context, View.OnClickListener listener, String courseTotal) {
        super(context, listener);
        addOption(R.id.electronic_option_refresh, "刷新");
        addOption(R.id.electronic_option_signin_manager, "签到管理");
        addOption(R.id.electronic_option_signin, "扫二维码签到");
        addOption(R.id.electronic_option_map, "地图");
    }
}
