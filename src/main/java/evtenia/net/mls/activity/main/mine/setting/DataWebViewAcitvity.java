package evtenia.net.mls.activity.main.mine.setting;

import android.os.Bundle;

import evtenia.net.mls.activity.main.base.UrlWebActivity;

/**
 * 在网页中显示资料或帮助页；地址在"url"，"help"为"1"时标题为帮助
 */
public class DataWebViewAcitvity extends UrlWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("1".equals(getIntent().getStringExtra("help")) ? "帮助" : "资料");
    }

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
