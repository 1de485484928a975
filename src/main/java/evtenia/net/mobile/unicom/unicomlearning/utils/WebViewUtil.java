/*
 * Holds WebView helpers: custom URL scheme strings for going back, going home, the exam list and
 * exam timeout, a cache cleanup that deletes two WebView database files, and a builder that wraps
 * article HTML in a full page. The page embeds scripts that shrink images to the screen's CSS
 * width, which is computed in Java from the display density. It then adds a title, a date, the
 * content and an optional attachment list.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.model.template.TemplateArticleBean;

/**
 * 描述: WebView工具类
 */

public class WebViewUtil {

    //返回上一页
    public static final String GO_BACK = "goback://";

    //回到首页
    public static final String GO_HOME = "gohome://";

    //跳转到考试列表
    public static final String EXAM_LIST = "examlist://";

    //考试超时
    public static final String TIME_OUT = "timeout://";
    /**
     * 清除WebView缓存
     *
     * @param context
     */
    public static void clearWebViewCache(Context context) {
        //清理Webview缓存数据库
        try {
            // A missing file makes deleteDatabase return false rather than throw, and any
            // exception from either call is printed and ignored.
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成带标题、日期和附件列表的文章详情HTML
     *
     * @param content
     * @return
     */
    public static String getArticleContentWithAttachment(Context context, String title, String articleDate,
                                                         String content, List<TemplateArticleBean.ContentBean.AttachementsBean>
                                                                 attachment) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Converts the screen width from pixels to CSS pixels, rounding to the nearest value, then
        // subtracts 16: 1080 px at density 3.0 gives 360.5, which truncates to 360, minus 16 is
        // 344.
        int width = ((int) ((ScreenUtils.getScreenWidth(context) / scale) + 0.5f)) - 16;

        // The script calls AutoResizeImage with maxHeight 0, so only width limits images: a
        // 688-wide image gets ratio 344/688 = 0.5 and shrinks to half its width and height, while
        // an image narrower than the limit keeps its size. refreshImg reassigns src on images
        // whose src contains the given name and resizes them again, and setImageAutoWith runs on
        // body load.
        String html = "<!DOCTYPE html><html>" +
                " <head>" +
                "<meta name=\"viewport\" content=\"width=device-width," +
                "initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\">" +
                "<script type=\"text/javascript\">" +
                "function refreshImg(name){ " +
                "var images=document.getElementsByTagName(\"img\");   " +
                "if(images!=null&&images.length>0){ " +
                "for(var i=0;i<images.length;i++){" +
                "if(images[i].src.indexOf(name)>-1){ " +
                "images[i].src=images[i].src;" +
                "AutoResizeImage(" + width + ",0,images[i]); " +
                "} }}}" +
                "function setImageAutoWith(){" +
                "  var images=document.getElementsByTagName(\"img\"); " +
                "if(images!=null&&images.length>0){ " +
                "for(var i=0;i<images.length;i++){ " +
                "AutoResizeImage(" + width + ",0,images[i]); " +
                "} }}" +
                "function AutoResizeImage(maxWidth,maxHeight,objImg){ " +
                "var img = new Image(); " +
                "img = objImg; var hRatio; " +
                "var wRatio;var Ratio = 1; " +
                "var w = img.width; " +
                "var h = img.height; " +
                "wRatio = maxWidth / w; " +
                "hRatio = maxHeight / h; " +
                "if (maxWidth ==0 && maxHeight==0){" +
                "Ratio = 1; " +
                "}else if (maxWidth==0){ " +
                "if (hRatio<1) Ratio = hRatio; " +
                "}else if (maxHeight==0){ " +
                "if (wRatio<1) Ratio = wRatio;}" +
                "else if (wRatio<1 || hRatio<1){ " +
                "Ratio = (wRatio<=hRatio?wRatio:hRatio);" +
                " } " +
                "if (Ratio<1){ " +
                "w = w * Ratio; " +
                "h = h * Ratio; " +
                "}  " +
                "objImg.height = h; " +
                "objImg.width = w; " +
                "}" +
                "</script>" +
                "</head>" +
                "<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">";

        // Title and date are inserted as given, without HTML escaping, unlike the attachment names
        // below.
        html += "<div style=\"margin-top:10px\"> <strong> <span style=\"line-height:1;font-size:14pt;\">"
                + title + "</span></strong></div>";

        html += "<div style=\"margin-top:10px\"> <strong> <span span style=\"margin-top: 10px;color:#999999;" +
                "font-size:11pt;\">" + articleDate + "</span></strong></div>";

        html += "<div style=\"margin-top:5px\" style=\"display=\"flex\";justify-content=\"space-between\"> <strong> " +
                "<span style=\"line-height:1;font-size:14pt;\"></span></strong>" +
                " </div>" +
                " <div style=\"display: flex;justify-content: space-between;width: 100%\">\n" +
                "  </div></div>" +
                "<div style=\"height:0px;padding-top:0px;\"></div>";

        // content is raw HTML placed straight into the body.
        html += content;

        // The attachment block appears only for a non-empty list. Entries with an empty original
        // file name are skipped, but the header and the closing download hint are still written
        // even if every entry is skipped.
        if (attachment != null && attachment.size() > 0) {
            html += "<br><div><span style=\"line-height:1;font-size:10pt;\">附件</span><br>";
            for (TemplateArticleBean.ContentBean.AttachementsBean bean : attachment) {
                if (!StringUtils.isEmpty(bean.getOriginFileName())) {
                    // Names are HTML-escaped, so characters such as < and & show as text.
                    String name = TextUtils.htmlEncode(bean.getOriginFileName());
                    html += "<span style=\"line-height:1;font-size:12pt;\"><font color=\"red\";>" + name +
                            "</font></span><br>";
                }
            }
            html += "<span style=\"line-height:1;font-size:10pt;\"><font color=\"red\";>" +
                    "(可在电脑端下载)</font></span></div>";
        }
        html += "</body></html>";
        return html;
    }
}
