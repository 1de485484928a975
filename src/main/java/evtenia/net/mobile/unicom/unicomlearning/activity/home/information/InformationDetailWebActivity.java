/*
 * Shows one information item. It reads the item's id and type from the launching intent,
 * configures the web view and syncs cookies, requests the item's detail, and renders the reply as
 * a title, category, date and HTML body. The type chooses which ApiRequests call is made and, when
 * the reply arrives, which date and which HTML builder are used. Requests answer through the
 * shared handler, whose messages carry either an error text for a toast or an InfoDetailBean for
 * showDetail(). itemType is written in onLoad() and read by both loadDetail() and showDetail(), so
 * it must be set before either of them runs.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.home.information;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.apache.http.cookie.Cookie;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.CommonUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.CookieUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.WebContentHelper;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.Html5Webview;
import evtenia.net.mobile.unicom.unicomlearning.view.webview.ProgressView;

public class InformationDetailWebActivity extends BaseActivity {


    @BindView(R.id.info_title)
    TextView infoTitle;
    @BindView(R.id.category)
    TextView category;
    @BindView(R.id.start_date)
    TextView startDate;

    @BindView(R.id.webView)
    Html5Webview webView;

    @BindView(R.id.progressView)
    ProgressView progressView;

    /**
     * MIME type and charset passed along with the built HTML string to loadDataWithBaseURL.
     */
    private final String htmlMimeType = "text/html";
    private final String encoding = "utf-8";
    Cookie cookie = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information_detail_web;
    }


    @Override
    public void onLoad() {
        Intent intent = getIntent();

        if (intent != null) {
            // Missing extras fall back to 0, which loadDetail() treats as type 0 with id 0.
            itemId = intent.getIntExtra("id", 0);
            itemType = intent.getIntExtra("type", 0);
        }
        setTextRes(titleText, R.string.info_detail_title);
        initWebSettings();
    }

    private int itemId;
    private int itemType;
    @BindView(R.id.title_text)
    TextView titleText;

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    private void initWebSettings() {

        // JavaScript and DOM storage are enabled for the loaded HTML body.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // A wide viewport plus an initial scale of 1 percent makes the page open zoomed out as far
        // as the view allows; built-in zoom lets the user zoom back in.
        webView.getSettings().setUseWideViewPort(true);
        webView.setInitialScale(1);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        // Cached copies are used even when stale; the network is used only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Downloads are handed to another app instead of being saved by the web view.
        webView.setDownloadListener(new ExternalDownloadListener());
        // setMixedContentMode exists only from API 21; compatibility mode lets an https page load
        // some http content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Cookies are synced as the last setup step, before the web view loads any detail.
        initWebSession();
    }

    private class ExternalDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String s1, String s2,
                                    String s3, long l) {
            // Only the URL is used; the other four arguments are ignored.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no installed app can open the URL, the exception is only logged, so the tap has
            // no visible effect.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadData() {
        loadDetail();
    }

    private void showDetail(InfoDetailBean infoDetailBean) {

        // The header views are filled first, then the progress view is attached to the web view
        // before the load starts so it can follow page progress.
        infoTitle.setText(infoDetailBean.getName());
        category.setText(String.format(getResources().getString(R.string.info_detail_category),
                infoDetailBean.getUserGroup().getName()));
        webView.setProgress(progressView);
        //不同类型走两种web加载逻辑
        if (itemType == 3) {
            startDate.setText(String.format(getResources().getString(R.string.info_detail_start_date),
                    CommonUtils.formatDate(infoDetailBean.getCreatedDate())));
            // The base URL lets relative links and resources in the built HTML resolve against the
            // app's server; no history URL is given.
            webView.loadDataWithBaseURL(AppConfig.baseUrl,
                    WebContentHelper.buildHtmlWithAttachmentNames(this.activity, infoDetailBean.getContent(), infoDetailBean.getDocumentInfoClassroomOriginFileName(), infoDetailBean
                            .getDocumentInfoBaseOriginFileName()), htmlMimeType,
                    encoding, null);

        } else {
            startDate.setText(String.format(getResources().getString(R.string.info_detail_start_date),
                    CommonUtils.formatDate(infoDetailBean.getStartDate())));
            webView.loadDataWithBaseURL(AppConfig.baseUrl, WebContentHelper.buildDocumentHtml(this.activity, infoDetailBean.getContent(), infoDetailBean
                    .getDocumentInfos()), htmlMimeType, encoding, null);
        }


    }

    /**
     * 同步 cookies
     */
    private void initWebSession() {

        CookieUtils.syncCookies(activity);
    }

    @OnClick(R.id.goBack)
    public void onClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
    }


    private void loadDetail() {
        // The type-to-request mapping is not in name order: 1 uses loadInfoDetailThree, 2 uses
        // Four and 3 uses Two. Any other type sends no request and so never reaches showDetail().
        switch (itemType) {
            case 0:
                requestDetailType0();
                break;
            case 1:
                requestDetailType1();
                break;
            case 2:
                requestDetailType2();
                break;
            case 3:
                requestDetailType3();
                break;
        }
    }

    private void requestDetailType0() {
        // The id is sent as a decimal string, for example 42 becomes "42"; the reply arrives on
        // handler.
        ApiRequests.loadInfoDetailOne(this.activity, this.handler, String.valueOf(itemId));
    }

    //----专门用于处理网络请求的handler
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InfoDetailBean infoDetailBean;
            // Code 0 carries an error for a toast. Codes 82 to 85 each carry an InfoDetailBean and
            // are rendered the same way, whichever request produced them. Other codes are ignored.
            switch (msg.what) {
                case 0:
                    showToast(msg.obj);
                    // 重置
                    isFlagged = false;
                    break;
                case 82:
                    infoDetailBean = (InfoDetailBean) msg.obj;
                    showDetail(infoDetailBean);
                    break;
                case 83:
                    infoDetailBean = (InfoDetailBean) msg.obj;
                    showDetail(infoDetailBean);
                    break;
                case 84:
                    infoDetailBean = (InfoDetailBean) msg.obj;
                    showDetail(infoDetailBean);
                    break;
                case 85:
                    infoDetailBean = (InfoDetailBean) msg.obj;
                    showDetail(infoDetailBean);
                    break;
            }
        }
    };

    private void requestDetailType3() {
        ApiRequests.loadInfoDetailTwo(this.activity, this.handler, String.valueOf(itemId));

    }

    private void requestDetailType1() {
        ApiRequests.loadInfoDetailThree(this.activity, this.handler, String.valueOf(itemId));

    }

    private void requestDetailType2() {
        ApiRequests.loadInfoDetailFour(this.activity, this.handler, String.valueOf(itemId));

    }
}
