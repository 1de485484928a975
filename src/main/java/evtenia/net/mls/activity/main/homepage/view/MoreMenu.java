package evtenia.net.mls.activity.main.homepage.view;

import android.content.Context;
import android.view.View;

import evtenia.net.mls.R;
import evtenia.net.mls.view.OptionPopup;

/**
 * 首页的更多菜单：扫一扫签到、刷新、微信分享
 */
public class MoreMenu extends OptionPopup {

    public MoreMenu(Context context, View.OnClickListener listener) {
        super(context, listener);
        addOption(R.id.option_signin_layout, "扫一扫签到");
        addOption(R.id.option_refresh_layout, "刷新");
        addOption(R.id.option_weather_layout, "分享给微信好友");
    }
}
