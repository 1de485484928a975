/*
 * Shows the HTML body of one message. onLoad reads the message id and title from the launching
 * Intent and configures the WebView. onLoadData then requests the detail by id, and the handler
 * passes the body (code 24) to loadContent. loadContent wraps the body in a page whose script
 * scales images down to the view width, then loads it against the app's base URL.
 */
package evtenia.net.mobile.unicom.unicomlearning.activity.mine.message;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.base.BaseActivity;
import evtenia.net.mobile.unicom.unicomlearning.model.MessageDetailBean;
import evtenia.net.mobile.unicom.unicomlearning.utils.request.ApiRequests;

/**
 * 消息详情
 */

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * MIME type and charset passed to loadDataWithBaseURL together with the built page.
     */
    private final String mimeType = "text/html";
    private final String encoding = "utf-8";
    /**
     * Stays 0 when the Intent lacks the extra, and is then sent as "0".
     */
    private int messageId = 0;
    /**
     * getStringExtra returns null when the extra is absent, replacing this empty default; TextView
     * shows null text as empty.
     */
    private String messageTitle = "";

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code 0 shows msg.obj as a toast; the page is left unloaded.
                case 0:
                    showToast(msg.obj);
                    break;
                case 24:
                    // Assumes msg.obj for code 24 is a MessageDetailBean.
                    MessageDetailBean bean = (MessageDetailBean) msg.obj;
                    String content = bean.getInnerMessageContent();
                    // If the body is null, StringBuilder.append writes the text "null" into the
                    // page.
                    loadContent(content);
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void onLoad() {
        Intent intent = getIntent();
        // Without an Intent the id stays 0 and the title stays empty.
        if (intent != null) {
            this.messageId = intent.getIntExtra("messageId", 0);
            this.messageTitle = intent.getStringExtra("messageTitle");
        }
        titleText.setText(messageTitle);
        // Must run before the detail reply so the settings below are in place when loadContent
        // loads the page.
        initWebView();
    }

    @Override
    public void onLoadData() {
        loadMessageDetail();
    }

    private void initWebView() {
        WebSettings settings = webview.getSettings();
        // JavaScript must be on for the body onload handler setImageAutoWith in loadContent to
        // run.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.setInitialScale(1);
        // 设置出现水平滚动条
        webview.setHorizontalScrollBarEnabled(true);
        webview.setHorizontalScrollbarOverlay(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        WebSettings webSettings = webview.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        webSettings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
        webSettings.setDatabaseEnabled(true);   //开启 database storage API 功能
        webSettings.setAppCacheEnabled(true);//开启 Application Caches 功能

    }

    public void loadContent(String content) {

        // Converts the view width from pixels to dp, rounding half up. For example, 1080 px at
        // density 3.0 gives 360.5, which truncates to 360, so the script's maximum image width is
        // 344.
        int width = (int) (webview.getWidth() / getResources().getDisplayMetrics().density + 0.5F);
        StringBuilder sb = new StringBuilder();
        // AutoResizeImage treats a 0 limit as no limit. setImageAutoWith passes (width - 16, 0),
        // so only width constrains. For example, a 688x400 image with max 344 gets wRatio 0.5 and
        // is set to 344x200. An image already narrower keeps its size, because the ratio is
        // applied only when below 1. refreshImg re-assigns the src of images whose src contains
        // the given name, then resizes them the same way.
        sb.append("<!DOCTYPE html><html>")
                .append(" <head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\">")
                .append("<script type=\"text/javascript\">")
                .append("function refreshImg(name){")
                .append(" var images=document.getElementsByTagName(\"img\");")
                .append("   if(images!=null&&images.length>0){")
                .append(" for(var i=0;i<images.length;i++){")
                .append("if(images[i].src.indexOf(name)>-1){ images[i].src=images[i].src;AutoResizeImage(")
                .append(width - 16)
                .append(",0,images[i]); }")
                .append(" }}}")
                .append("function setImageAutoWith(){")
                .append("  var images=document.getElementsByTagName(\"img\"); ")
                .append("if(images!=null&&images.length>0){")
                .append(" for(var i=0;i<images.length;i++){")
                .append(" AutoResizeImage(")
                .append(width - 16) //width是WebView的宽度(dp)
                .append(",0,images[i]);")
                .append(" } }}")
                .append("function AutoResizeImage(maxWidth,maxHeight,objImg){")
                .append(" var img = new Image(); img = objImg;")
                .append(" var hRatio; var wRatio;var Ratio = 1; var w = img.width; var h = img.height;")
                .append(" wRatio = maxWidth / w;")
                .append(" hRatio = maxHeight / h;")
                .append(" if (maxWidth ==0 && maxHeight==0){Ratio = 1;")
                .append(" }else if (maxWidth==0){")
                .append(" if (hRatio<1) Ratio = hRatio;")
                .append(" }else if (maxHeight==0){")
                .append(" if (wRatio<1) Ratio = wRatio;")
                .append("}else if (wRatio<1 || hRatio<1){")
                .append(" Ratio = (wRatio<=hRatio?wRatio:hRatio); }")
                .append(" if (Ratio<1){ w = w * Ratio; h = h * Ratio; } ")
                .append(" objImg.height = h; objImg.width = w; }")
                .append("</script>")
                .append("</head>")
                .append("<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">")
                .append("<div style=\"margin-top:10px\" style=\"display=\"flex\";justify-content=\"space-between\"> <strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> </div> <div style=\"display: flex;justify-content: space-between;width: 100%\">\n");
        // The body is inserted as-is, so its markup renders as HTML inside the wrapper.
        sb.append(content);
        sb.append("</body></html>");
        //此处的BASE_URL用来处理加载的HTML中带文件URL（如CSS，JS，IMG等）的相对路径
        webview.loadDataWithBaseURL(AppConfig.baseUrl, sb.toString(), mimeType, encoding, null);
    }

    @Override
    public void onClick(View v) {

    }

    private void loadMessageDetail() {
        // The id is sent as a string, and the reply comes back on the handler as code 0 or 24.
        ApiRequests.loadMessageDetail(activity, handler, String.valueOf(messageId));
    }
}
