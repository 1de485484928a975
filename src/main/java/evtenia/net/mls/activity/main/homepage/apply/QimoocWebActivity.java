package evtenia.net.mls.activity.main.homepage.apply;

import evtenia.net.mls.activity.main.base.UrlWebActivity;

/**
 * 应用中心里的网页应用，地址在"url"
 */
public class QimoocWebActivity extends UrlWebActivity {

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
