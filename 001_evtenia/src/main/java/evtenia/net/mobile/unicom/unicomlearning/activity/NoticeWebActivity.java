package evtenia.net.mobile.unicom.unicomlearning.activity;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;

/**
 * 公告详情: the notice page of the given "noticeId", shown like every other web page.
 */
public class NoticeWebActivity extends DateWebActivity {

    @Override
    public void onLoad() {
        String noticeId = getIntent().getStringExtra("noticeId");
        if (noticeId != null && getIntent().getStringExtra("dataUrl") == null) {
            getIntent().putExtra("dataUrl", AppConfig.mobileNoticePrefixUrl + noticeId);
        }
        super.onLoad();
    }
}
