/*
 * Builds the HTML pages and page addresses that the app's web views load, and maps server codes to
 * labels, icons and view states. The four page builders share one head: a script that shrinks
 * every image to the screen width once the page loads, plus header markup. The caller's body
 * markup goes after that head, and an optional block of attachment names can follow it before the
 * page is closed. The address builders join AppConfig hosts and prefixes with ids, and most add
 * the ';hideNav=1' matrix parameter. The remaining helpers show toasts, mark one outline item as
 * current, find the deepest checked category, and compare countdown times. Every member is static,
 * and no call order is needed.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dou361.ijkplayer.bean.VideoijkBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.AppConfig;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.CategoryTreeListBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.NotcieDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDetailBean;

/**
 * Static helpers for the in-app web views: HTML page templates, page URLs, and icon and label
 * lookups.
 */
public class WebContentHelper {
    /** 生成带标题和副标题的 HTML 页面，图片按屏幕宽度缩放 */
    public static String buildArticleHtml(Context activity, String author, String subject, String webDetailsContent) {
        // Rounded screen width in dp, less 16 for margins, used as the largest width an image may
        // take in the page. Example: 1080 px at density 3.0 gives 360 + 0.5, cast to 360, minus
        // 16, so 344.
        int digitWidth = (int) (ScreenUtils.getScreenWidth(activity) / activity.getResources().getDisplayMetrics().density + 0.5f) - 16;
        // The script caps every img at digitWidth wide and sets no height cap (0), keeping the
        // aspect ratio. Images already narrower are left at their own size. onload runs the sizing
        // after images have loaded. refreshImg(name) can be called later to reload and resize
        // images whose src contains name.
        String htmlHead = "<!DOCTYPE html>" + "<html> " + "<head>" + 
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\">" + 
            "<script type=\"text/javascript\">" +
            "function refreshImg(name){ var images=document.getElementsByTagName(\"img\"); " +
            "  if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){if(images[i].src.indexOf(name)>-1){ " +
            "images[i].src=images[i].src;AutoResizeImage(" + digitWidth + ",0,images[i]); " +
            "} }}}" + "function setImageAutoWith(){ " + " var images=document.getElementsByTagName(\"img\"); " +
            "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){ " + "AutoResizeImage(" + digitWidth +
            ",0,images[i]); " + "} }}" + "function AutoResizeImage(maxWidth,maxHeight,objImg){ " +
            "var img = new Image(); img = objImg; var hRatio; var wRatio;var Ratio = 1; var w = img.width; var h = img.height; " +
            "wRatio = maxWidth / w; hRatio = maxHeight / h; " +
            "if (maxWidth ==0 && maxHeight==0){Ratio = 1; " + "}else if (maxWidth==0){ if (hRatio<1) Ratio = hRatio; " +
            "}else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;" + "}else if (wRatio<1 || hRatio<1){ " +
            "Ratio = (wRatio<=hRatio?wRatio:hRatio); } if (Ratio<1){ w = w * Ratio; h = h * Ratio; } " +
            " objImg.height = h; objImg.width = w; }" + "</script></head>" +
            "<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">" +
            "<div style=\"margin-top:10px\"> " + "<strong> <span style=\"line-height:1;font-size:14pt;\">" + escapeHtml(author) +
            "</span></strong>" + "</div>" + "<div style=\"margin-top:10px\"> " +
            "<strong> <span span style=\"margin-top: 10px;color:#999999;font-size:11pt;\">" + escapeHtml(subject) +
            "</span></strong>" + "</div>" + "<div style=\"margin-top:5px\" style=\"display=\"flex\";justify-content=\"space-between\"> " +
            "<strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> " + "</div> " +
            "<div style=\"display: flex;justify-content: space-between;width: 100%\">\n " + " </div>" + "</div>" +
            "<div style=\"height:0px;padding-top:0px;\"></div>";
        // The body content is appended as raw markup; only author and subject are HTML-escaped
        // above.
        return htmlHead + webDetailsContent + "</body></html>";
    }

    /** 同上，并在正文后列出附件名 */
    public static String buildArticleHtmlWithAttachments(Context activity, String author, String subject, String webDetailsContent,
            List<NotcieDetailsBean.AttachementsBean> attachements) {
        // The width is computed the same way as in buildArticleHtml. For example, 1440 px at
        // density 3.5 gives 411.43 + 0.5 = 411.93, which is cast to 411, minus 16, so 395. The
        // script then uses this as the largest image width.
        int digitWidth = (int) (ScreenUtils.getScreenWidth(activity) / activity.getResources().getDisplayMetrics().density + 0.5f) - 16;
        // This head matches buildArticleHtml's character for character, including the author and
        // subject lines. Changing the resize script or the header in one builder leaves the other
        // builders' pages as they were, so each copy must be edited to keep the pages alike.
        String htmlHead = "<!DOCTYPE html>" + "<html> " + "<head>" + 
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\">" + 
            "<script type=\"text/javascript\">" +
            "function refreshImg(name){ var images=document.getElementsByTagName(\"img\"); " +
            "  if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){if(images[i].src.indexOf(name)>-1){ " +
            "images[i].src=images[i].src;AutoResizeImage(" + digitWidth + ",0,images[i]); " +
            "} }}}" + "function setImageAutoWith(){ " + " var images=document.getElementsByTagName(\"img\"); " +
            "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){ " + "AutoResizeImage(" + digitWidth +
            ",0,images[i]); " + "} }}" + "function AutoResizeImage(maxWidth,maxHeight,objImg){ " +
            "var img = new Image(); img = objImg; var hRatio; var wRatio;var Ratio = 1; var w = img.width; var h = img.height; " +
            "wRatio = maxWidth / w; hRatio = maxHeight / h; " +
            "if (maxWidth ==0 && maxHeight==0){Ratio = 1; " + "}else if (maxWidth==0){ if (hRatio<1) Ratio = hRatio; " +
            "}else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;" + "}else if (wRatio<1 || hRatio<1){ " +
            "Ratio = (wRatio<=hRatio?wRatio:hRatio); } if (Ratio<1){ w = w * Ratio; h = h * Ratio; } " +
            " objImg.height = h; objImg.width = w; }" + "</script></head>" +
            "<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">" +
            "<div style=\"margin-top:10px\"> " + "<strong> <span style=\"line-height:1;font-size:14pt;\">" + escapeHtml(author) +
            "</span></strong>" + "</div>" + "<div style=\"margin-top:10px\"> " +
            "<strong> <span span style=\"margin-top: 10px;color:#999999;font-size:11pt;\">" + escapeHtml(subject) +
            "</span></strong>" + "</div>" + "<div style=\"margin-top:5px\" style=\"display=\"flex\";justify-content=\"space-between\"> " +
            "<strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> " + "</div> " +
            "<div style=\"display: flex;justify-content: space-between;width: 100%\">\n " + " </div>" + "</div>" +
            "<div style=\"height:0px;padding-top:0px;\"></div>";

        // The closing body and html tags are held back until the end, so that the attachment
        // block, when present, still lands inside the body after the content.
        String html = htmlHead + webDetailsContent;
        // The attachment block is added only for a non-null, non-empty list. Blank names are
        // skipped, but the header and the trailing note still appear even if every name is blank.
        if (attachements != null && attachements.size() > 0) {
            // The block is built on a copy that starts from html, and it replaces html only after
            // the trailing note is added. A caller therefore never gets a half-built attachment
            // list.
            String s = html + "<br>" + "<div>" + "<span style=\"line-height:1;font-size:10pt;\">附件</span><br>";
            for (NotcieDetailsBean.AttachementsBean attachement : attachements) {
                // Each name is HTML-escaped before insertion, so a file name that holds '<' or '&'
                // shows as text instead of being read as markup.
                if (!CommonUtils.isBlank(attachement.getOriginFileName())) {
                    s += "<span style=\"line-height:1;font-size:12pt;\"><font color=\"red\";>" + escapeHtml(attachement.getOriginFileName())
                            + "</font></span><br>";
                }
            }
            // The download note closes the div opened with the header. Both are emitted together
            // whenever the list is non-empty.
            s += "<span style=\"line-height:1;font-size:10pt;\"><font color=\"red\";>(可在电脑端下载)</font></span>" + "</div>";
            html = s;
        }
        // Both branches end here, so the page is closed exactly once, whether or not attachments
        // were added.
        return html + "</body></html>";
    }

    /** 生成正文 HTML 页面，并列出文档附件名 */
    public static String buildDocumentHtml(Context activity, String content, List<InfoDetailBean.DocumentInfosBean> infoList) {
        // The width is computed as in the other builders, so images in this page get the same
        // maximum width for the same screen.
        int digitWidth = (int) (ScreenUtils.getScreenWidth(activity) / activity.getResources().getDisplayMetrics().density + 0.5f) - 16;
        // Unlike the article builders, this head has no author or subject lines, and its first div
        // has margin-top 0. The resize script is the same, and so is digitWidth.
        String htmlHead = "<!DOCTYPE html>" + "<html> " + "<head>" + 
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\">" + 
            "<script type=\"text/javascript\">" +
            "function refreshImg(name){ var images=document.getElementsByTagName(\"img\"); " +
            "  if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){if(images[i].src.indexOf(name)>-1){ " +
            "images[i].src=images[i].src;AutoResizeImage(" + digitWidth + ",0,images[i]); " +
            "} }}}" + "function setImageAutoWith(){ " + " var images=document.getElementsByTagName(\"img\"); " +
            "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){ " + "AutoResizeImage(" + digitWidth +
            ",0,images[i]); " + "} }}" + "function AutoResizeImage(maxWidth,maxHeight,objImg){ " +
            "var img = new Image(); img = objImg; var hRatio; var wRatio;var Ratio = 1; var w = img.width; var h = img.height; " +
            "wRatio = maxWidth / w; hRatio = maxHeight / h; " +
            "if (maxWidth ==0 && maxHeight==0){Ratio = 1; " + "}else if (maxWidth==0){ if (hRatio<1) Ratio = hRatio; " +
            "}else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;" + "}else if (wRatio<1 || hRatio<1){ " +
            "Ratio = (wRatio<=hRatio?wRatio:hRatio); } if (Ratio<1){ w = w * Ratio; h = h * Ratio; } " +
            " objImg.height = h; objImg.width = w; }" + "</script></head>" +
            "<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">" +
            "<div style=\"margin-top:0px\" style=\"display=\"flex\";justify-content=\"space-between\"> " +
            "<strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> " + "</div> " +
            "<div style=\"display: flex;justify-content: space-between;width: 100%\">\n " + " </div>" + "</div>" +
            "<div style=\"height:0px;padding-top:0px;\"></div>";

        // Here content is the page body and is inserted as raw markup, not escaped.
        String html = htmlHead + content;
        // A null or empty infoList leaves the page as head plus content with no attachment
        // section. If every name is blank, the header and note still appear with no names between
        // them.
        if (infoList != null && infoList.size() > 0) {
            String s = html + "<br>" + "<div>" + "<span style=\"line-height:1;font-size:10pt;\">附件</span><br>";
            // Names are listed in list order. A document whose origin file name is blank is
            // skipped without leaving an empty line.
            for (InfoDetailBean.DocumentInfosBean bean : infoList) {
                if (!CommonUtils.isBlank(bean.getOriginFileName())) {
                    s += "<span style=\"line-height:1;font-size:12pt;\"><font color=\"red\";>" + escapeHtml(bean.getOriginFileName())
                            + "</font></span><br>";
                }
            }
            // This note is appended once after the loop, however many names were listed.
            s += "<span style=\"line-height:1;font-size:10pt;\"><font color=\"red\";>(可在电脑端下载)</font></span>" + "</div>";
            html = s;
        }
        // The page is closed after the optional block, so the result is always a complete
        // document.
        return html + "</body></html>";
    }

    /** 生成正文 HTML 页面，并列出最多两个附件名 */
    public static String buildHtmlWithAttachmentNames(Context activity, String content, String name1, String name2) {
        // The same width rule applies: the rounded dp width less 16 sets the image limit for this
        // page.
        int digitWidth = (int) (ScreenUtils.getScreenWidth(activity) / activity.getResources().getDisplayMetrics().density + 0.5f) - 16;
        // This is the same head as buildDocumentHtml, with no author or subject lines. Only the
        // attachment logic below differs.
        String htmlHead = "<!DOCTYPE html>" + "<html> " + "<head>" + 
            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\">" + 
            "<script type=\"text/javascript\">" +
            "function refreshImg(name){ var images=document.getElementsByTagName(\"img\"); " +
            "  if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){if(images[i].src.indexOf(name)>-1){ " +
            "images[i].src=images[i].src;AutoResizeImage(" + digitWidth + ",0,images[i]); " +
            "} }}}" + "function setImageAutoWith(){ " + " var images=document.getElementsByTagName(\"img\"); " +
            "if(images!=null&&images.length>0){ for(var i=0;i<images.length;i++){ " + "AutoResizeImage(" + digitWidth +
            ",0,images[i]); " + "} }}" + "function AutoResizeImage(maxWidth,maxHeight,objImg){ " +
            "var img = new Image(); img = objImg; var hRatio; var wRatio;var Ratio = 1; var w = img.width; var h = img.height; " +
            "wRatio = maxWidth / w; hRatio = maxHeight / h; " +
            "if (maxWidth ==0 && maxHeight==0){Ratio = 1; " + "}else if (maxWidth==0){ if (hRatio<1) Ratio = hRatio; " +
            "}else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;" + "}else if (wRatio<1 || hRatio<1){ " +
            "Ratio = (wRatio<=hRatio?wRatio:hRatio); } if (Ratio<1){ w = w * Ratio; h = h * Ratio; } " +
            " objImg.height = h; objImg.width = w; }" + "</script></head>" +
            "<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">" +
            "<div style=\"margin-top:0px\" style=\"display=\"flex\";justify-content=\"space-between\"> " +
            "<strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> " + "</div> " +
            "<div style=\"display: flex;justify-content: space-between;width: 100%\">\n " + " </div>" + "</div>" +
            "<div style=\"height:0px;padding-top:0px;\"></div>";

        // content is inserted raw as page markup. Only the two attachment names below are escaped.
        String html = htmlHead + content;
        // One non-blank name is enough to emit the attachment block. Each name is listed only if
        // it is non-blank.
        if (!CommonUtils.isBlank(name1) || !CommonUtils.isBlank(name2)) {
            // Example: name1 "a.pdf" and name2 null give the header, one red line for a.pdf, and
            // the note. Both blank gives no block at all.
            String s = html + "<br>" + "<div>" + "<span style=\"line-height:1;font-size:10pt;\">附件</span><br>";
            if (!CommonUtils.isBlank(name1)) {
                // name1 is always listed before name2 when both are present.
                s += "<span style=\"line-height:1;font-size:12pt;\"><font color=\"red\";>" + escapeHtml(name1) + "</font></span><br>";
            }
            if (!CommonUtils.isBlank(name2)) {
                s += "<span style=\"line-height:1;font-size:12pt;\"><font color=\"red\";>" + escapeHtml(name2) + "</font></span><br>";
            }
            // The note and closing div are added only inside this branch, matching the div opened
            // with the header.
            s += "<span style=\"line-height:1;font-size:10pt;\"><font color=\"red\";>(可在电脑端下载)</font></span>" + "</div>";
            html = s;
        }
        // The closing tags go on whichever html was chosen above.
        return html + "</body></html>";
    }

    /**
     * Codes must match exactly and are case-sensitive, so "ii" or " II" with a space returns the
     * empty string, like any other unknown code.
     */
    public static String getDegreeName(String degree) {
        // A switch on a null String throws, hence the nullToEmpty wrapper. Unknown codes give an
        // empty string.
        switch (CommonUtils.nullToEmpty(degree)) {
            case "I":
                return "专科";
            case "II":
                return "本科";
            case "III":
                return "硕士";
            case "IV":
                return "博士";
            case "V":
                return "其他";
            default:
                return "";
        }
    }

    /**
     * Parameters are ';'-separated matrix parameters on the path, not a query string. Ids are
     * concatenated as given.
     */
    public static String buildSurveyUrl(int resourceId, int surveyId, int attemptId) {
        return "http://" + AppConfig.apiHost + "/mobile/surveys/" + resourceId + ";surveyId=" + surveyId
                + ";paperId=" + attemptId + ";hideNav=1";
    }

    public static String buildCommonDocumentUrl(String id) {
        // id is joined as given with no encoding, so a null id puts the text "null" into the path.
        return "http://" + AppConfig.apiHost + "/mobile/detail/common-document/" + id + ";hideNav=1";
    }

    public static String buildDocumentUrl(int id) {
        // The int id becomes one path segment, with hideNav added as a matrix parameter on it.
        return "http://" + AppConfig.apiHost + "/mobile/detail/document/" + id + ";hideNav=1";
    }

    public static String buildDynamicInfoUrl(String id) {
        // This follows the same pattern as buildCommonDocumentUrl under the dynamic-info path. A
        // String id is not encoded.
        return "http://" + AppConfig.apiHost + "/mobile/detail/dynamic-info/" + id + ";hideNav=1";
    }

    public static String buildCaseUrl(int id) {
        // Example: id 12 gives .../mobile/detail/case/12;hideNav=1.
        return "http://" + AppConfig.apiHost + "/mobile/detail/case/" + id + ";hideNav=1";
    }

    public static String buildOfferingCaseUrl(int offeringId, String caseId) {
        // Example: offeringId 3 and caseId "c9" give
        // .../mobile/detail/case/3;offeringId=c9;hideNav=1.
        return "http://" + AppConfig.apiHost + "/mobile/detail/case/" + offeringId + ";offeringId=" + caseId
                + ";hideNav=1";
    }

    public static String buildMyCaseUrl(String userId, int caseId) {
        // userId and caseId form two path segments in that order, and hideNav attaches to the last
        // one.
        return "http://" + AppConfig.apiHost + "/mobile/detail/my-case/" + userId + "/" + caseId + ";hideNav=1";
    }

    /**
     * url and pdfUrl are placed into the query unencoded. Values holding '&', '#' or spaces would
     * split or cut the query, so they must already be URL-safe.
     */
    public static String buildPdfViewerUrl(String url, String pdfUrl) {
        return "http://" + AppConfig.apiHost + "/lmsapi/pdf/cmi.html?content=" + url
                + "&viewMode=pdf" + "&watermarkText=" + pdfUrl;
    }

    public static String buildHomeUrl(String classId, String homeId) {
        // trainingClassMobilePrefixUrl is joined directly to classId, so any separator must come
        // from the prefix. classId "c1" and homeId "h2" give prefix + "c1/home/h2;hideNav=1".
        return AppConfig.trainingClassMobilePrefixUrl + classId + "/home/"
                + homeId + ";hideNav=1";
    }

    public static String buildAchievementsUrl(String classId, String nextId, String termId) {
        // url starts as the empty string, and that value is returned if the assignment inside the
        // try does not complete.
        String url = "";
        try {
            // The Chinese path segment is percent-encoded as UTF-8. The JVM always supports UTF-8,
            // so the catch is not reached in practice; if it were, the empty string would be
            // returned.
            url = AppConfig.trainingClassMobilePrefixUrl + classId + "/achievements/"
                    + URLEncoder.encode("班级成果", "UTF-8") + "/" + nextId + "/"
                    + termId + ";hideNav=1";
            Log.v("", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildResourceCenterUrl(String id) {
        String url = "";
        try {
            // The path has no leading slash, so the joined address relies on baseUrl ending in
            // '/'. This holds for every builder here that uses baseUrl.
            url = AppConfig.baseUrl + "mobile/resource/resource-center/" + id
                    + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildClassAchievementUrl(String id) {
        String url = "";
        try {
            // The path segment is used exactly as spelled. The id is appended unencoded, followed
            // by the hideNav matrix parameter.
            url = AppConfig.baseUrl + "mobile/resource/class-acthievement-details/" + id
                    + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildSubjectAchievementUrl(String id) {
        String url = "";
        try {
            // This is the same shape as the resource-center builder, under the subject
            // achievements path.
            url = AppConfig.baseUrl + "mobile/subject/achievements-detail/" + id
                    + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildClassMaterialUrl(String id) {
        String url = "";
        try {
            // id goes into the class material details path. An exception caught here leaves the
            // empty string as the result.
            url = AppConfig.baseUrl + "mobile/resource/class-material-details/" + id
                    + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildAssessUrl(String unionId, String paperId, String id) {
        return "http://" + AppConfig.apiHost + "/mobile/assess/" + unionId
                + ";assessId=" + paperId + ";paperId=" + id + ";hideNav=1";
    }

    public static String buildTrackReviewUrl(int reviewafterId, int trackId) {
        // Example: reviewafterId 4 and trackId 8 give baseUrl +
        // "archives/tracklist/4/review/8/mobile;hideNav=1". Here hideNav follows a fixed "mobile"
        // segment, not an id.
        return AppConfig.baseUrl
                + "archives/tracklist/" + reviewafterId + "/review/" + trackId
                + "/mobile;hideNav=1";
    }

    public static String buildMyMessageUrl(String id) {
        // id ends the path, and hideNav attaches to it as a matrix parameter.
        return AppConfig.baseUrl
                + "mobile/learning-center/my-message/" + id + ";hideNav=1";
    }

    /*
    获取讲师中心地址
     */
    public static String buildLecturerCenterUrl() {
        String url = "";
        try {
            // This page takes a query parameter isApp=1 instead of the ';hideNav=1' matrix
            // parameter used by the detail pages.
            url = AppConfig.baseUrl + "mobile/resource/lecturer-center?isApp=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildWoAnswerHomeUrl() {
        String url = "";
        try {
            // This uses the same isApp=1 query form as the lecturer center, under baseUrl.
            url = AppConfig.baseUrl + "mobile/wo-answer/home?isApp=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildJobCenterUrl() {
        String url = "";
        try {
            // This is built from apiHost with an http scheme, not from baseUrl, and it also
            // carries isApp=1 as a query.
            url = "http://" + AppConfig.apiHost + "/mobile/job-center?isApp=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildCourseDetailUrl(int courseId) {
        String url = "";
        try {
            // Share addresses use the isAppShare=1 query instead of hideNav. Example: courseId 10
            // gives baseUrl + "mobile/course/detail/10?isAppShare=1".
            url = AppConfig.baseUrl + "mobile/course/detail/" + courseId + "?isAppShare=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildCourseShareUrl(int courseId) {
        String url = "";
        try {
            // ugcChapterDownloadUrl is joined directly with courseId, so the prefix must end where
            // the id belongs.
            url = AppConfig.ugcChapterDownloadUrl + courseId + "?isAppShare=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildWorksUrl(String id, String worksId) {
        String url = "";
        try {
            // The worksId matrix parameter comes before the query. For example, id "1" and worksId
            // "2" give prefix + "1;worksId=2?isAppShare=1".
            url = AppConfig.ugcPlayerPrefixUrl + id + ";worksId="
                    + worksId + "?isAppShare=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildMessageDetailUrl(String id) {
        String url = "";
        try {
            // id is placed under the message-center word-detail path, followed by hideNav.
            url = AppConfig.baseUrl + "mobile/message-center/word-detail/"
                    + id + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildMinutiaUrl(String unionId) {
        String url = "";
        try {
            // type=micro is fixed here and is not taken from a parameter. unionId is the only
            // variable part.
            url = "http://" + AppConfig.apiHost + "/mobile/ugc/minutia/" + unionId + ";type=micro;hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildMicroMinutiaUrl(String unionId) {
        String url = "";
        try {
            url = "http://" + AppConfig.apiHost + "/mobile/ugc/minutia/" + unionId + ";type=micro;hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildUgcCaseDetailUrl(String id, String worksId) {
        String url = "";
        try {
            // Example: id "7" and worksId "w" give
            // .../mobile/ugc/case-detail/7;worksId=w;hideNav=1.
            url = "http://" + AppConfig.apiHost + "/mobile/ugc/case-detail/" + id + ";worksId="
                    + worksId + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildUgcWordDetailUrl(String id, String worksId) {
        String url = "";
        try {
            // This has the same parameter layout as buildUgcCaseDetailUrl, under the word-detail
            // path.
            url = "http://" + AppConfig.apiHost + "/mobile/ugc/word-detail/" + id + ";worksId="
                    + worksId + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String buildPrivacyPolicyUrl() {
        // This starts as null, unlike the other builders, which start from the empty string.
        String url = null;
        try {
            url = "https://eschool.example/content/privacy/android.html";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String getTeacherLevelName(String teacherLevel) {
        // Null, empty or unknown levels all map to the no-level label.
        switch (CommonUtils.nullToEmpty(teacherLevel)) {
            // Codes are matched exactly, so lower-case "middle" falls to the default label.
            case "MIDDLE":
                return "特聘讲师";
            case "HIGHER":
                return "特聘高级讲师";
            case "LOWER":
                return "普通讲师";
            default:
                return "暂无级别";
        }
    }

    /**
     * fileName is an extension, not a full name. Only all-lower or all-upper case spellings match,
     * so "Pdf" falls through to file_other.
     */
    public static int getFileIconRes(String fileName) {
        switch (CommonUtils.nullToEmpty(fileName)) {
            case "doc":
            case "DOC":
            case "docx":
            case "DOCX":
                return R.mipmap.file_word;

            case "pdf":
            case "PDF":
                return R.mipmap.file_pdf;

            case "xls":
            case "XLS":
            case "xlsx":
            case "XLSX":
                return R.mipmap.file_xls;

            case "ppt":
            case "PPT":
            case "pptx":
            case "PPTX":
                return R.mipmap.file_ppt;

            case "txt":
            case "TXT":
                return R.mipmap.file_txt;

            case "zip":
            case "ZIP":
                return R.mipmap.file_zip;

            default:
                return R.mipmap.file_other;
        }
    }

    /**
     * Unlike getFileIconRes, this returns the rect icon set.
     */
    public static int getFileRectIconRes(String fileName) {
        // Lower-casing first lets any letter case match. Unknown types share the non-rect
        // file_other icon.
        switch (CommonUtils.nullToEmpty(fileName).toLowerCase()) {
            case "doc":
            case "docx":
                return R.mipmap.file_word_rect;

            case "pdf":
                return R.mipmap.file_pdf_rect;

            case "xls":
            case "xlsx":
                return R.mipmap.file_excel_rect;

            case "ppt":
            case "pptx":
                return R.mipmap.file_ppt_rect;

            case "txt":
                return R.mipmap.file_txt_rect;

            case "zip":
                return R.mipmap.file_zip_rect;

            default:
                return R.mipmap.file_other;
        }
    }

    /**
     * Unknown or null platform names hide the view with GONE, so it takes no layout space.
     */
    public static void setPlatformIcon(ImageView imageView, String pname) {
        switch (CommonUtils.nullToEmpty(pname)) {
            case "PC":
                // VISIBLE is set explicitly, so a view hidden by an earlier call with an unknown
                // name shows again when reused.
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.platform_pc);
                break;

            case "MB":
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.platform_phone);
                break;

            default:
                imageView.setVisibility(View.GONE);
                break;
        }
    }

    /** 追加 ;hideNav */
    public static String appendHideNav(String url) {
        String detailsUrl = url;
        if (!CommonUtils.isBlank(detailsUrl)) {
            // Addresses that do not start with "http" are returned as given. Blank input, null
            // included, also goes straight to the final return.
            if (detailsUrl.startsWith("http")) {
                if (-1 != detailsUrl.indexOf("http://")) {
                    // The scheme is stripped only from the working copy, and only to test for a
                    // '/'. Every return uses the untouched url.
                    detailsUrl = detailsUrl.replace("http://", "");
                } else if (-1 != detailsUrl.indexOf("https://")) {
                    detailsUrl = detailsUrl.replace("https://", "");
                }
                // Without a '/' after the scheme there is no path, so nothing is added.
                if (detailsUrl.indexOf("/") != -1) {
                    // A url that already has the marker comes back unchanged, so calling this
                    // twice does not add it twice.
                    if (detailsUrl.indexOf(";hideNav=1") == -1) {
                        return url + ";hideNav=1";
                    } else {
                        return url;
                    }
                } else {
                    return url;
                }
            } else {
                return url;
            }
        }
        return url;
    }

    /**
     * sources must not be null, since the for-each would throw. Order is kept, each label becomes
     * the stream name, and each src is made absolute.
     */
    public static ArrayList<VideoijkBean> toVideoItems(List<RocPlayInfoBean.SourcesBean> sources) {
        // An empty sources list gives an empty, non-null result.
        ArrayList<VideoijkBean> videoList = new ArrayList<>();
        for (RocPlayInfoBean.SourcesBean item : sources) {
            VideoijkBean m = new VideoijkBean();
            m.setStream(item.getLabel());
            m.setUrl(CommonUtils.toAbsoluteUrl(item.getSrc()));
            videoList.add(m);
        }
        return videoList;
    }

    /**
     * price is an index into outLineList and must be in range, or get() throws. Other items are
     * cleared only when the target is not already current; otherwise the list is left untouched.
     */
    public static void selectOutlineItem(List<OutLineTreeBean> outLineList, int price) {
        // Example: the item at 2 is current and price is 0. Every item is cleared, then item 0 is
        // set, so exactly one stays current.
        if (!outLineList.get(price).isCurrent()) {
            for (OutLineTreeBean bean : outLineList)
                bean.setCurrent(false);
            // The target is set after the loop, because the loop clears the target too.
            outLineList.get(price).setCurrent(true);
        }
    }

    /**
     * Returns the flag unchanged, so callers can use it as a guard. The message is shown only when
     * the flag is false.
     */
    public static boolean showToastIfFalse(boolean rocEnabled, String rocUnavailableMsg) {
        // Only a false flag triggers the toast, so a true flag passes straight through.
        if (!rocEnabled) {
            ToastUtils.showToast(rocUnavailableMsg);
        }
        return rocEnabled;
    }

    /**
     * Levels are scanned from last to first. The result is the id of the first checked status in
     * the deepest level that has one, or "" if none is checked. Any exception, such as a null list
     * or null statuses, is swallowed, and whatever was found so far is returned.
     */
    public static String getLastCheckedId(List<CategoryTreeListBean> categories) {
        // The empty string doubles as the "nothing found" marker, which the blank check below
        // relies on.
        String parentId = "";
        try {
            // Counting down from size() - 1 makes the deepest level win. With levels 0 and 1 both
            // checked, level 1's id is returned.
            for (int i = categories.size() - 1; i >= 0; i--) {
                // Within one level, the first checked status in list order wins.
                for (CategoryTreeBean status : categories.get(i).getStatuses()) {
                    if (status.isCheck()) {
                        parentId = String.valueOf(status.getId());
                        // Leaves only the inner loop; the blank check below ends the outer one.
                        break;
                    }
                }

                // A non-blank id means this level had a checked status, so shallower levels are
                // not looked at.
                if (!CommonUtils.isBlank(parentId))
                    break;
            }
        } catch (Exception e) {
            // 出错时返回已找到的值
        }
        // For a null or empty categories list, the result is "".
        return parentId;
    }

    public static void showToast(String errMsg) {
        // Blank messages are dropped rather than shown as an empty toast.
        if (!CommonUtils.isBlank(errMsg)) {
            // Non-blank messages go to ToastUtils unchanged.
            ToastUtils.showToast(errMsg);
        }
    }

    public static boolean isLiveCenterDetail(String liveCode) {
        // Matches the marker anywhere in the string, not only as a path prefix. Blank input is
        // false.
        return !CommonUtils.isBlank(liveCode) && -1 != liveCode.indexOf("live-center/detail");
    }

    /**
     * An endTime of 0 means no end, so the result is then always false. Otherwise the end is
     * reached once countUpTime >= endTime: end 100, count 100 gives true.
     */
    public static boolean isEndReached(long countUpTime, long endTime) {
        // Example: end 100 and count 40 give 60, which is not <= 0, so the result is false.
        return (endTime - countUpTime <= 0 && endTime != 0);
    }

    /**
     * True when countUpTime has not passed cancelTime, equal included. There is no zero check
     * here, unlike isEndReached.
     */
    public static boolean isNotAfter(long cancelTime, long countUpTime) {
        // Example: cancel 100 and count 100 give 0, so true. Count 101 gives 1, so false.
        return (countUpTime - cancelTime <= 0);
    }

    /**
     * A null stays null, and Java string concatenation then writes the text "null" into the page.
     */
    private static String escapeHtml(String text) {
        // Non-null text has its HTML special characters encoded; for example, "a<b" becomes
        // "a&lt;b", so names show as text in the page.
        return text == null ? null : TextUtils.htmlEncode(text);
    }

}
