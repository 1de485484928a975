/*
 * Builds one self-contained HTML page for an article detail WebView and clears WebView cache
 * databases. buildArticleHtml joins a fixed head with inline scripts, an escaped title and date,
 * the content markup and an optional attachment list into a single string; the scripts shrink
 * images to a width computed here from the screen size.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.model.article.NewsArticleDetailBean;

public class ArticleHtmlUtils {
    public static void clearWebViewCache(Context context) {
        // Both databases are deleted by name; any exception is printed and swallowed, so callers
        // never see a failure.
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 封装资讯详情html模板
     *
     * @param context
     * @param title
     * @param date
     * @param content
     * @param attachements
     * @return
     */
    public static String buildArticleHtml(Context context, String title, String date, String content, List<NewsArticleDetailBean.AttachementsBean> attachements) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts the screen width from pixels to density-independent units with rounding, then
        // keeps 16 as margin: a 1080 px wide screen at density 3 gives 360, so images are capped
        // at 344.
        int webviewSize = (int) (0.5f + ScreenUtils.getScreenWidth(context) / scale);
        int maxWidth = webviewSize - 16;
        // Title and date are HTML-escaped, while content is appended as markup; a null title or
        // date stays null and concatenation writes it as the text null.
        title = escapeText(title);
        date = escapeText(date);
        // On load, setImageAutoWith runs AutoResizeImage on every img with maxWidth and height
        // limit 0, which scales an image only when it is wider than maxWidth and keeps its aspect
        // ratio; refreshImg(name) reassigns the src of images whose URL contains name and resizes
        // them again.
        String originContent = "<!DOCTYPE html><html> <head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\"><script type=\"text/javascript\">function refreshImg(name){ var images=document.getElementsByTagName(\"img\");   if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){if(images[i].src.indexOf(name)>-1){ images[i].src=images[i].src;AutoResizeImage(" + maxWidth + ",0,images[i]); } }}}function setImageAutoWith(){  var images=document.getElementsByTagName(\"img\"); if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){ AutoResizeImage(" + maxWidth + ",0,images[i]); } }}function AutoResizeImage(maxWidth,maxHeight,objImg){ var img = new Image(); img = objImg; var hRatio; var wRatio;var Ratio = 1; var w = img.width; var h = img.height; wRatio = maxWidth / w; hRatio = maxHeight / h; if (maxWidth ==0 && maxHeight==0){Ratio = 1; }else if (maxWidth==0){ if (hRatio<1) Ratio = hRatio; }else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;}else if (wRatio<1 || hRatio<1){ Ratio = (wRatio<=hRatio?wRatio:hRatio); } if (Ratio<1){ w = w * Ratio; h = h * Ratio; }  objImg.height = h; objImg.width = w; }</script></head><body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\"><div style=\"margin-top:10px\"> <strong> <span style=\"line-height:1;font-size:14pt;\">" + title + "</span></strong></div><div style=\"margin-top:10px\"> <strong> <span span style=\"margin-top: 10px;color:#999999;font-size:11pt;\">" + date + "</span></strong></div><div style=\"margin-top:5px\" style=\"display=\"flex\";justify-content=\"space-between\"> <strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> </div> <div style=\"display: flex;justify-content: space-between;width: 100%\">\n  </div></div><div style=\"height:0px;padding-top:0px;\"></div>";
        originContent += content;

        // The attachment heading, the list and the download note appear only for a non-empty list;
        // entries with blank original file names are skipped and the rest are escaped.
        if (attachements != null && attachements.size() > 0) {
            originContent += "<br><div><span style=\"line-height:1;font-size:10pt;\">附件</span><br>";
            for (NewsArticleDetailBean.AttachementsBean attachement : attachements) {
                if (!CommonUtils.isBlank(attachement.getOriginFileName())) {
                    originContent += "<span style=\"line-height:1;font-size:12pt;\"><font color=\"red\";>" + escapeText(attachement.getOriginFileName()) + "</font></span><br>";
                }
            }
            originContent += "<span style=\"line-height:1;font-size:10pt;\"><font color=\"red\";>" + "(可在电脑端下载)" + "</font></span></div>";
        }

        originContent += "</body></html>";

        return originContent;
    }

    private static String escapeText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

}
