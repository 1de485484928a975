/*
 * Turns server status codes into entry decisions and display labels, picks icon resources for file
 * types, builds web addresses for detail, survey, exam and share pages, and wraps server-supplied
 * markup in complete HTML pages. Every method is static and the class keeps no state of its own;
 * the only side effects are toasts and changes made to a passed-in ImageView or outline list. The
 * switch-based lookups pass their input through StringUtils.isStrEmpty before matching. The five
 * page builders repeat one script and one width calculation, so that images inside the inserted
 * markup are scaled down to the screen width once the page has loaded. Most address builders end
 * the path with ";hideNav=1", while the share and centre links add a query flag instead.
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

import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.model.course.NotcieDetailsBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.OutLineTreeBean;
import evtenia.net.mobile.unicom.unicomlearning.model.course.RocPlayInfoBean;
import evtenia.net.mobile.unicom.unicomlearning.model.information.InfoDetailBean;

/**
 * Static helpers for course screens: status checks, icon lookups, URL builders and HTML pages that
 * wrap server content with an image-resizing script.
 */
public class CourseUtil {
    //是否可以进入报名课程学习
    public static boolean isCanEnterDetail(String registrationStatus) {
        boolean isCanEnter = false;

        // A switch on a String throws NullPointerException for null, so this relies on
        // StringUtils.isStrEmpty returning a non-null value; the other switches in this class rely
        // on the same thing. Only IN_PROGRESS allows entry. NOT_START, END and any unrecognised
        // status leave the result false.
        switch (StringUtils.isStrEmpty(registrationStatus)) {

            case "NOT_START":
                isCanEnter = false;
                break;
            case "IN_PROGRESS":
                isCanEnter = true;
                break;
            case "END":
                isCanEnter = false;
                break;
        }
        return isCanEnter;
    }



    //获取html内容
    public static String getHtmlContent(Context context, String webHtml) {
        // density is the ratio of physical pixels to density-independent pixels. Dividing the
        // screen width by it gives the width in the CSS pixels that the viewport meta tag works in
        // with width=device-width and initial-scale=1.0.
        float density = context.getResources().getDisplayMetrics().density;
        // Converts the screen width from pixels to CSS pixels, rounds to the nearest whole value
        // and keeps 16 less, which matches the browser default body margin of 8 px on each side.
        // For example, 1080 px at density 3.0 gives 360 + 0.5, truncated to 360, minus 16 = 344.
        // Images wider than 344 are then scaled down to that width with their aspect ratio kept,
        // and narrower images are never enlarged.
        int width = (int) ((ScreenUtils.getScreenWidth(context) / density) + 0.5f) - 16;
        //JavaScript方法用于不再剪裁过大的图片使其等比例缩小
        String data = "<!DOCTYPE html><html> <head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\"><script type=\"text/javascript\">" +
                "function refreshImg(name){ var images=document.getElementsByTagName(\"img\");" +
                "   if(images!=null&&images.length>0)" +
                "{ for(var i=0;i<images.length;i++){" +
                "if(images[i].src.indexOf(name)>-1){ images[i].src=images[i].src;" +
                "AutoResizeImage(" + width + ",0,images[i]); } }}}" +
                "function setImageAutoWith(){ " +
                " var images=document.getElementsByTagName(\"img\"); " +
                "if(images!=null&&images.length>0)" +
                "{ for(var i=0;i<images.length;i++){ AutoResizeImage(" + width + ",0,images[i]); } }}" +
                "function AutoResizeImage(maxWidth,maxHeight,objImg){" +
                " var img = new Image(); " +
                "img = objImg; " +
                "var hRatio; var wRatio;" +
                "var Ratio = 1; var w = img.width;" +
                " var h = img.height; " +
                "wRatio = maxWidth / w; hRatio = maxHeight / h; " +
                "if (maxWidth ==0 && maxHeight==0){" +
                "Ratio = 1; }else if (maxWidth==0){ " +
                "if (hRatio<1) Ratio = hRatio; " +
                "}else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;" +
                "}else if (wRatio<1 || hRatio<1){ Ratio = (wRatio<=hRatio?wRatio:hRatio); " +
                "} if (Ratio<1)" +
                "{ w = w * Ratio; h = h * Ratio; } " +
                " objImg.height = h; objImg.width = w; }</script></head>" +
                "<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">" +
                "<div style=\"margin-top:0px\" style=\"display=\"flex\";justify-content=\"space-between\">" +
                " <strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> </div> " +
                "<div style=\"display: flex;justify-content: space-between;width: 100%\">\n" +
                "  </div></div><div style=\"height:0px;padding-top:0px;\"></div>";
        // webHtml is appended as markup after the fixed header. setImageAutoWith runs from body
        // onload, which fires after images have loaded, so their sizes are known when they are
        // resized. The closing tags must stay last.
        data = data + webHtml;
        // A null webHtml would already have been appended above as the literal text "null", ahead
        // of these closing tags.
        data = data + "</body></html>";
        return data;
    }

    /**
     * Builds the same page as getHtmlContent, but places an escaped title in bold 14pt and, below
     * it, the date in grey 11pt ahead of webHtml. These blocks use 10px top margins, where the
     * plain header uses a zero margin.
     */
    public static String getHtmlContentWithTitle(Context context, String title, String date, String webHtml) {
        // Title and date are escaped before insertion, while webHtml below is inserted as markup.
        // A null title or date becomes the literal text "null" through string concatenation.
        title = htmlText(title);
        date = htmlText(date);
        float density = context.getResources().getDisplayMetrics().density;
        // The script below passes this width as maxWidth and 0 as maxHeight to AutoResizeImage,
        // which then takes its maxHeight==0 branch. With width 344, an 800×600 image gives wRatio
        // 0.43 and becomes 344×258. A 200×100 image gives wRatio 1.72, which is not below 1, so
        // Ratio stays 1 and the image keeps its size.
        int width = (int) ((ScreenUtils.getScreenWidth(context) / density) + 0.5f) - 16;
        //JavaScript方法用于不再剪裁过大的图片使其等比例缩小
        String data = "<!DOCTYPE html><html> <head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\"><script type=\"text/javascript\">" +
                "function refreshImg(name){ var images=document.getElementsByTagName(\"img\");" +
                "   if(images!=null&&images.length>0)" +
                "{ for(var i=0;i<images.length;i++){" +
                "if(images[i].src.indexOf(name)>-1){ images[i].src=images[i].src;" +
                "AutoResizeImage(" + width + ",0,images[i]); } }}}" +
                "function setImageAutoWith(){ " +
                " var images=document.getElementsByTagName(\"img\"); " +
                "if(images!=null&&images.length>0)" +
                "{ for(var i=0;i<images.length;i++){ AutoResizeImage(" + width + ",0,images[i]); } }}" +
                "function AutoResizeImage(maxWidth,maxHeight,objImg){" +
                " var img = new Image(); " +
                "img = objImg; " +
                "var hRatio; var wRatio;" +
                "var Ratio = 1; var w = img.width;" +
                " var h = img.height; " +
                "wRatio = maxWidth / w; hRatio = maxHeight / h; " +
                "if (maxWidth ==0 && maxHeight==0){" +
                "Ratio = 1; }else if (maxWidth==0){ " +
                "if (hRatio<1) Ratio = hRatio; " +
                "}else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;" +
                "}else if (wRatio<1 || hRatio<1){ Ratio = (wRatio<=hRatio?wRatio:hRatio); " +
                "} if (Ratio<1)" +
                "{ w = w * Ratio; h = h * Ratio; } " +
                " objImg.height = h; objImg.width = w; }</script></head>" +
                "<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">" +
                "<div style=\"margin-top:10px\">" +
                " <strong> <span style=\"line-height:1;font-size:14pt;\">" + title + "</span></strong></div>" +
                "<div style=\"margin-top:10px\"> <strong> " +
                "<span span style=\"margin-top: 10px;color:#999999;font-size:11pt;\">" + date + "</span></strong></div>" +
                "<div style=\"margin-top:5px\" style=\"display=\"flex\";justify-content=\"space-between\">" +
                " <strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> </div> " +
                "<div style=\"display: flex;justify-content: space-between;width: 100%\">\n" +
                "  </div></div><div style=\"height:0px;padding-top:0px;\"></div>";
        // Only title and date were escaped, so webHtml keeps its own tags, and its images are
        // picked up by setImageAutoWith when the body loads.
        data = data + webHtml;
        data = data + "</body></html>";
        return data;
    }

    /**
     * Same page as getHtmlContentWithTitle, plus an attachment list after webHtml when
     * documentInfosBeans is non-null and non-empty.
     */
    public static String getNoticeContentWithTitle(Context context, String title, String date, String webHtml, List<NotcieDetailsBean.AttachementsBean> documentInfosBeans) {
        // Escaping happens before the values are spliced into the page. A title such as "A<B"
        // therefore displays literally, instead of starting a tag that could swallow the rest of
        // the header.
        title = htmlText(title);
        date = htmlText(date);
        float density = context.getResources().getDisplayMetrics().density;
        // In the script, refreshImg(name) reassigns src on every image whose address contains
        // name, which makes it load again, and then resizes it with this same width. Nothing in
        // the page calls refreshImg itself, so it only runs when invoked by name from outside the
        // markup.
        int width = (int) ((ScreenUtils.getScreenWidth(context) / density) + 0.5f) - 16;
        //JavaScript方法用于不再剪裁过大的图片使其等比例缩小
        String data = "<!DOCTYPE html><html> <head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\"><script type=\"text/javascript\">" +
                "function refreshImg(name){ var images=document.getElementsByTagName(\"img\");" +
                "   if(images!=null&&images.length>0)" +
                "{ for(var i=0;i<images.length;i++){" +
                "if(images[i].src.indexOf(name)>-1){ images[i].src=images[i].src;" +
                "AutoResizeImage(" + width + ",0,images[i]); } }}}" +
                "function setImageAutoWith(){ " +
                " var images=document.getElementsByTagName(\"img\"); " +
                "if(images!=null&&images.length>0)" +
                "{ for(var i=0;i<images.length;i++){ AutoResizeImage(" + width + ",0,images[i]); } }}" +
                "function AutoResizeImage(maxWidth,maxHeight,objImg){" +
                " var img = new Image(); " +
                "img = objImg; " +
                "var hRatio; var wRatio;" +
                "var Ratio = 1; var w = img.width;" +
                " var h = img.height; " +
                "wRatio = maxWidth / w; hRatio = maxHeight / h; " +
                "if (maxWidth ==0 && maxHeight==0){" +
                "Ratio = 1; }else if (maxWidth==0){ " +
                "if (hRatio<1) Ratio = hRatio; " +
                "}else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;" +
                "}else if (wRatio<1 || hRatio<1){ Ratio = (wRatio<=hRatio?wRatio:hRatio); " +
                "} if (Ratio<1)" +
                "{ w = w * Ratio; h = h * Ratio; } " +
                " objImg.height = h; objImg.width = w; }</script></head>" +
                "<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">" +
                "<div style=\"margin-top:10px\">" +
                " <strong> <span style=\"line-height:1;font-size:14pt;\">" + title + "</span></strong></div>" +
                "<div style=\"margin-top:10px\"> <strong> " +
                "<span span style=\"margin-top: 10px;color:#999999;font-size:11pt;\">" + date + "</span></strong></div>" +
                "<div style=\"margin-top:5px\" style=\"display=\"flex\";justify-content=\"space-between\">" +
                " <strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> </div> " +
                "<div style=\"display: flex;justify-content: space-between;width: 100%\">\n" +
                "  </div></div><div style=\"height:0px;padding-top:0px;\"></div>";
        // The attachment section, when present, comes after webHtml and before the closing tags,
        // so it shows at the bottom of the notice text.
        data = data + webHtml;
        //拼接附件
        if (documentInfosBeans != null && documentInfosBeans.size() > 0) {
            // The heading reads "attachments". The heading and the closing note, which says the
            // files can be downloaded on a computer, are each written once for a non-empty list.
            // They appear even when every entry has an empty file name and no name line lands
            // between them.
            data = data + "<br><div><span style=\"line-height:1;font-size:10pt;\">附件</span><br>";
            for (NotcieDetailsBean.AttachementsBean currentDocumentInfosBean : documentInfosBeans) {
                // Entries with an empty original file name are skipped. The displayed name lines
                // therefore need not match the list positions one to one.
                if (!StringUtils.isEmpty(currentDocumentInfosBean.getOriginFileName())) {
                    // File names pass through htmlText like the title and date, so a name
                    // containing "<" or "&" shows as text inside the red span.
                    String originFileName = htmlText(currentDocumentInfosBean.getOriginFileName());
                    data = data + "<span style=\"line-height:1;font-size:12pt;\"><font color=\"red\";>" + originFileName + "</font></span><br>";
                }
            }
            // This note closes the div opened with the heading, so it must stay inside the same
            // non-empty check.
            data = data + "<span style=\"line-height:1;font-size:10pt;\"><font color=\"red\";>(可在电脑端下载)</font></span></div>";
        }
        data = data + "</body></html>";
        return data;
    }

    /**
     * Same page as getHtmlContent, plus an attachment list after webHtml when documentInfosBeans
     * is non-null and non-empty.
     */
    public static String getInformationContentWithAttachment(Context context, String webHtml, List<InfoDetailBean.DocumentInfosBean> documentInfosBeans) {
        float density = context.getResources().getDisplayMetrics().density;
        // In the script, an image whose width is still 0 gives wRatio = maxWidth / 0 = Infinity.
        // That is not below 1, so Ratio stays 1 and the image is left at its current size.
        int width = (int) ((ScreenUtils.getScreenWidth(context) / density) + 0.5f) - 16;
        //JavaScript方法用于不再剪裁过大的图片使其等比例缩小
        String data = "<!DOCTYPE html><html> <head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\"><script type=\"text/javascript\">" +
                "function refreshImg(name){ var images=document.getElementsByTagName(\"img\");" +
                "   if(images!=null&&images.length>0)" +
                "{ for(var i=0;i<images.length;i++){" +
                "if(images[i].src.indexOf(name)>-1){ images[i].src=images[i].src;" +
                "AutoResizeImage(" + width + ",0,images[i]); } }}}" +
                "function setImageAutoWith(){ " +
                " var images=document.getElementsByTagName(\"img\"); " +
                "if(images!=null&&images.length>0)" +
                "{ for(var i=0;i<images.length;i++){ AutoResizeImage(" + width + ",0,images[i]); } }}" +
                "function AutoResizeImage(maxWidth,maxHeight,objImg){" +
                " var img = new Image(); " +
                "img = objImg; " +
                "var hRatio; var wRatio;" +
                "var Ratio = 1; var w = img.width;" +
                " var h = img.height; " +
                "wRatio = maxWidth / w; hRatio = maxHeight / h; " +
                "if (maxWidth ==0 && maxHeight==0){" +
                "Ratio = 1; }else if (maxWidth==0){ " +
                "if (hRatio<1) Ratio = hRatio; " +
                "}else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;" +
                "}else if (wRatio<1 || hRatio<1){ Ratio = (wRatio<=hRatio?wRatio:hRatio); " +
                "} if (Ratio<1)" +
                "{ w = w * Ratio; h = h * Ratio; } " +
                " objImg.height = h; objImg.width = w; }</script></head>" +
                "<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">" +
                "<div style=\"margin-top:0px\" style=\"display=\"flex\";justify-content=\"space-between\">" +
                " <strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> </div> " +
                "<div style=\"display: flex;justify-content: space-between;width: 100%\">\n" +
                "  </div></div><div style=\"height:0px;padding-top:0px;\"></div>";
        // No title or date block comes before webHtml here; up to this point the page matches
        // getHtmlContent exactly.
        data = data + webHtml;
        //拼接附件
        if (documentInfosBeans != null && documentInfosBeans.size() > 0) {
            // Same attachment layout as getNoticeContentWithTitle, taking names from
            // InfoDetailBean documents instead of notice attachments.
            data = data + "<br><div><span style=\"line-height:1;font-size:10pt;\">附件</span><br>";
            for (InfoDetailBean.DocumentInfosBean currentDocumentInfosBean : documentInfosBeans) {
                // Empty names are skipped here too, while the heading and download note still
                // frame the section for any non-empty list.
                if (!StringUtils.isEmpty(currentDocumentInfosBean.getOriginFileName())) {
                    String originFileName = htmlText(currentDocumentInfosBean.getOriginFileName());
                    data = data + "<span style=\"line-height:1;font-size:12pt;\"><font color=\"red\";>" + originFileName + "</font></span><br>";
                }
            }
            data = data + "<span style=\"line-height:1;font-size:10pt;\"><font color=\"red\";>(可在电脑端下载)</font></span></div>";
        }
        data = data + "</body></html>";
        return data;
    }

    /**
     * 资讯里的制度与知识内容html
     */
    public static String getInformationBaseContentWithAttachment(Context context, String webHtml,String documentInfoClassroomOriginFileName,String documentInfoBaseOriginFileName) {
        // Builds the getHtmlContent page followed by up to two fixed attachment names, instead of
        // a list.
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) ((ScreenUtils.getScreenWidth(context) / density) + 0.5f) - 16;
        //JavaScript方法用于不再剪裁过大的图片使其等比例缩小
        String data = "<!DOCTYPE html><html> <head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=4.0\"><script type=\"text/javascript\">" +
                "function refreshImg(name){ var images=document.getElementsByTagName(\"img\");" +
                "   if(images!=null&&images.length>0)" +
                "{ for(var i=0;i<images.length;i++){" +
                "if(images[i].src.indexOf(name)>-1){ images[i].src=images[i].src;" +
                "AutoResizeImage(" + width + ",0,images[i]); } }}}" +
                "function setImageAutoWith(){ " +
                " var images=document.getElementsByTagName(\"img\"); " +
                "if(images!=null&&images.length>0)" +
                "{ for(var i=0;i<images.length;i++){ AutoResizeImage(" + width + ",0,images[i]); } }}" +
                "function AutoResizeImage(maxWidth,maxHeight,objImg){" +
                " var img = new Image(); " +
                "img = objImg; " +
                "var hRatio; var wRatio;" +
                "var Ratio = 1; var w = img.width;" +
                " var h = img.height; " +
                "wRatio = maxWidth / w; hRatio = maxHeight / h; " +
                "if (maxWidth ==0 && maxHeight==0){" +
                "Ratio = 1; }else if (maxWidth==0){ " +
                "if (hRatio<1) Ratio = hRatio; " +
                "}else if (maxHeight==0){ if (wRatio<1) Ratio = wRatio;" +
                "}else if (wRatio<1 || hRatio<1){ Ratio = (wRatio<=hRatio?wRatio:hRatio); " +
                "} if (Ratio<1)" +
                "{ w = w * Ratio; h = h * Ratio; } " +
                " objImg.height = h; objImg.width = w; }</script></head>" +
                "<body style=\"background-color:#F9F9F9;word-wrap:break-word;word-break:break-all;\" onload=\"setImageAutoWith()\">" +
                "<div style=\"margin-top:0px\" style=\"display=\"flex\";justify-content=\"space-between\">" +
                " <strong> <span style=\"line-height:1;font-size:14pt;\"></span></strong> </div> " +
                "<div style=\"display: flex;justify-content: space-between;width: 100%\">\n" +
                "  </div></div><div style=\"height:0px;padding-top:0px;\"></div>";
        data = data + webHtml;
        //拼接附件
        if (!StringUtils.isEmpty(documentInfoClassroomOriginFileName)||!StringUtils.isEmpty(documentInfoBaseOriginFileName)) {
            data = data + "<br><div><span style=\"line-height:1;font-size:10pt;\">附件</span><br>";
            // The classroom name is listed before the base name, and each name is escaped with
            // htmlText on its own.
            if (!StringUtils.isEmpty(documentInfoClassroomOriginFileName)) {
                data = data + "<span style=\"line-height:1;font-size:12pt;\"><font color=\"red\";>" + htmlText(documentInfoClassroomOriginFileName) + "</font></span><br>";
            }
            if (!StringUtils.isEmpty(documentInfoBaseOriginFileName)) {
                data = data + "<span style=\"line-height:1;font-size:12pt;\"><font color=\"red\";>" + htmlText(documentInfoBaseOriginFileName) + "</font></span><br>";
            }
            data = data + "<span style=\"line-height:1;font-size:10pt;\"><font color=\"red\";>(可在电脑端下载)</font></span></div>";
        }
        data = data + "</body></html>";
        return data;
    }

    //获取学历等级
    public static String getEducational(String degree) {
        String drgreeStr;
        // Roman numerals "I" to "V" map in order to junior college, bachelor's degree, master's
        // degree, doctorate and other.
        switch (StringUtils.isStrEmpty(degree)) {

            case "I":
                drgreeStr = "专科";
                break;
            case "II":
                drgreeStr = "本科";
                break;
            case "III":
                drgreeStr = "硕士";
                break;
            case "IV":
                drgreeStr = "博士";
                break;
            case "V":
                drgreeStr = "其他";
                break;
            // Any other code gives an empty string, so a caller can place the result in a label
            // and show nothing.
            default:
                drgreeStr = "";
                break;
        }
        return drgreeStr;
    }

    //课程调查问卷地址
    public static String getSurveyUrl(int surveyId, int systemSurveyId, int paperId) {
        // Ids go in as path matrix parameters separated by ";", with hideNav=1 last. The other
        // detail URLs below end with the same suffix.
        return "http://" + AppConst.ADDRESS + "/mobile/surveys/" + surveyId + ";" + "surveyId" + "=" + systemSurveyId + ";" + "paperId" + "=" + paperId + ";hideNav=1";
    }

    //获取文档课程列表里文档的详情地址
    public static String getDocumentDataUrl(String documentId) {
        // The id is a String inserted without encoding. The segment here is common-document, while
        // getDocumentUrl below uses document and takes an int.
        return "http://" + AppConst.ADDRESS + "/mobile/detail/common-document/" + documentId + ";hideNav=1";

    }

    //获取文档课程列表里WORD的详情地址
    public static String getDocumentUrl(int documentId) {
        // An int id prints as plain digits, with a leading minus sign for a negative value, so it
        // needs no encoding.
        return "http://" + AppConst.ADDRESS + "/mobile/detail/document/" + documentId + ";hideNav=1";

    }

    public static String getCaseUrl(int contentId) {
        return "http://" + AppConst.ADDRESS + "/mobile/detail/case/" + contentId + ";hideNav=1";

    }

    public static String getMyCaseUrl(String workId, int caseId) {
        // workId comes before caseId in the path: workId "w1" with caseId 4 gives
        // .../mobile/detail/my-case/w1/4;hideNav=1.
        return "http://" + AppConst.ADDRESS + "/mobile/detail/my-case/" + workId + "/" + caseId + ";hideNav=1";
    }

    /**
     * content is the first query parameter and viewMode=pdf follows it after "&". For content
     * "a%2Fb", the query becomes content=a%2Fb&viewMode=pdf.
     */
    public static String getPdfUrl(String content) {
        // content is placed in the query string without encoding, so the caller must pass a value
        // already encoded for a URL.
        return "http://" + AppConst.ADDRESS + "/lmsapi/pdf/cmi.html?content=" + content + "&viewMode=pdf";
    }

    //班级详情的通知列表
    public static String getNoiceUrl(String trainingClassId, String noticeId) {
        // TRAINING_CLASS_DETAILS is joined to the class id with no separator added. Notice and
        // schedule links differ only in the notice or home segment before the second id.
        return AppConst.TRAINING_CLASS_DETAILS + trainingClassId + "/notice/" + noticeId + ";hideNav=1";
    }

    //班级详情的班级日程列表地址
    public static String getScheduleUrl(String trainingClassId, String eventId) {
        // For class "c1" and event "e2", this gives TRAINING_CLASS_DETAILS +
        // "c1/home/e2;hideNav=1".
        return AppConst.TRAINING_CLASS_DETAILS + trainingClassId + "/home/" + eventId + ";hideNav=1";
    }

    //班级详情的班级成果--文档详情
    public static String getClassDataUrl(String trainingClassId, String classificationId, String achievementId) {
        String classDataUrl = "";
        try {
            // The Chinese path segment is percent-encoded as UTF-8, which every Java platform is
            // required to support, so the catch is not expected to run; if it does, an empty
            // string is returned. The ids are appended without encoding.
            classDataUrl = AppConst.TRAINING_CLASS_DETAILS + trainingClassId + "/achievements/" + URLEncoder.encode("班级成果", "UTF-8") + "/" + classificationId + "/" + achievementId + ";hideNav=1";
            Log.v("", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return classDataUrl;
    }
    //资源中心地址
    public static String getResourcePublicUrl(String resourceId) {
        String classDataUrl = "";
        try {
            // Plain string concatenation does not throw here, even for a null id, which becomes
            // "null" in the path. The built URL is therefore what gets returned, and the same
            // holds for the similar builders below.
            classDataUrl = AppConst.SERVER + "mobile/resource/resource-center/"+resourceId + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classDataUrl;
    }
    //资源中心班级成果详情
    public static String getResourceClassAchievementUrl(String achiedetailsId) {
        String classDataUrl = "";
        try {
            // Same construction as getResourcePublicUrl; only the path segment before the id
            // differs.
            classDataUrl = AppConst.SERVER + "mobile/resource/class-acthievement-details/" +achiedetailsId + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classDataUrl;
    }
    //资源中心专题成果详情
    public static String getSubjectAchievementUrl(String achiedetailsId) {
        String classDataUrl = "";
        try {
            // This path sits under mobile/subject rather than mobile/resource, though it is built
            // the same way as the resource-centre links.
            classDataUrl = AppConst.SERVER + "mobile/subject/achievements-detail/" +achiedetailsId + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classDataUrl;
    }
    //资源中心班级教材详情
    public static String getResourceClassMaterialUrl(String materialId) {
        String classDataUrl = "";
        try {
            // Same construction again, with the material id after class-material-details.
            classDataUrl = AppConst.SERVER + "mobile/resource/class-material-details/" +materialId + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classDataUrl;
    }
    //考试进行考试的链接
    public static String getAssessmentUrl(String tbc, String assessId, String paperId) {
        // tbc is a path segment, and assessId and paperId follow as matrix parameters. tbc "t",
        // assessId "1" and paperId "2" give .../mobile/assess/t;assessId=1;paperId=2;hideNav=1.
        return "http://" + AppConst.ADDRESS + "/mobile/assess/" + tbc + ";assessId=" + assessId + ";paperId=" + paperId + ";hideNav=1";
    }

    //考试成绩详情的链接
    public static String getExamTrackUrl(int examId, int trackId) {
        // Here hideNav follows a trailing mobile segment: examId 3 and trackId 8 give SERVER +
        // "archives/tracklist/3/review/8/mobile;hideNav=1".
        return AppConst.SERVER + "archives/tracklist/" + examId + "/review/" + trackId + "/mobile;hideNav=1";
    }

    //我的-我的消息-消息详情
    public static String getMessageDetailUrl(String msgId) {
        // The message id is appended unencoded under mobile/person/my-message.
        return AppConst.SERVER + "mobile/person/my-message/" + msgId + ";hideNav=1";
    }

    //资讯-动态详情
    public static String getInformationDynamicsDetailUrl(String dataId) {
        // The dynamics, briefing, rule and base detail builders differ only in the segment before
        // the id, all under mobile/message-center.
        return AppConst.SERVER + "mobile/message-center/dynamics-detail/" + dataId + ";hideNav=1";
    }

    //资讯-简报的详情
    public static String getInformationBriefingDetailUrl(String dataId) {
        return AppConst.SERVER + "mobile/message-center/briefing-detail/" + dataId + ";hideNav=1";
    }

    //资讯-规则的详情
    public static String getInformationRuleDetailUrl(String dataId) {
        return AppConst.SERVER + "mobile/message-center/rule-detail/" + dataId + ";hideNav=1";
    }

    //知识库详情页面
    public static String getInformationBaseDetailUrl(String dataId) {
        return AppConst.SERVER + "mobile/message-center/base-detail/" + dataId + ";hideNav=1";
    }

    //讲师中心地址
    public static String getLectureCenterUrl() {
        String lectureCenterUrl = "";
        try {
            // The centre pages carry isApp=1 as a query parameter, not the hideNav matrix
            // parameter used by the detail pages.
            lectureCenterUrl = AppConst.SERVER + "mobile/resource/lecturer-center?isApp=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lectureCenterUrl;
    }

    //岗位地图地址
    public static String getJobCenterUrl() {
        String jobCenterUrl = "";
        try {
            jobCenterUrl = "http://" + AppConst.ADDRESS + "/mobile/job-center?isApp=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jobCenterUrl;
    }
    //分享课程地址
    public static String getCourseShareUrl(int contentId) {
        String shareUrl = "";
        try {
            // Share links carry isAppShare=1 in the query instead of hideNav. For example,
            // contentId 12 gives SERVER + "mobile/course/detail/12?isAppShare=1".
            shareUrl = AppConst.SERVER + "mobile/course/detail/" + contentId + "?isAppShare=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareUrl;
    }

    //分享直播地址
    public static String getLiveShareUrl(int contentId) {
        String shareUrl = "";
        try {
            // LIVE_SHARE is joined to the id with no separator added, so any slash must come from
            // the constant itself.
            shareUrl = AppConst.LIVE_SHARE + contentId + "?isAppShare=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareUrl;
    }

    //分享作业地址
    public static String getWorkShareUrl(String Id, String activityId) {
        String shareUrl = "";
        try {
            // The ";worksId=" matrix parameter sits before "?isAppShare=1", so it stays part of
            // the path rather than the query.
            shareUrl = AppConst.WORKS_SHARE + Id + ";worksId=" + activityId + "?isAppShare=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareUrl;
    }


    //消息中心文档--详情
    public static String getMessageCenterDocumentUrl(String contentId) {
        String messageCenterLooker = "";
        try {
            // Same shape as the other message-centre detail links, with word-detail as the
            // segment.
            messageCenterLooker = AppConst.SERVER + "mobile/message-center/word-detail/" + contentId + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageCenterLooker;
    }

    //返回micro类型活动的文档地址
    public static String getCourseActivityMicroUrl(String contentId) {
        String contenActivityUrl = "";
        try {
            // type=micro is a matrix parameter placed before hideNav: contentId "m5" gives
            // .../mobile/ugc/minutia/m5;type=micro;hideNav=1.
            contenActivityUrl = "http://" + AppConst.ADDRESS + "/mobile/ugc/minutia/" + contentId + ";type=micro;hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contenActivityUrl;
    }

    //返回教程活动的文档地址
    public static String getCourseActivityTutorialUrl(String contentId) {
        String contenActivityUrl = "";
        try {
            contenActivityUrl = "http://" + AppConst.ADDRESS + "/mobile/ugc/minutia/" + contentId + ";type=micro;hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contenActivityUrl;
    }


    //返回案例详情地址
    public static String getUgcCaseDetailUrl(String contentId, String worksId) {
        String contenActivityUrl = "";
        try {
            // contentId "k1" with worksId "w2" gives
            // .../mobile/ugc/case-detail/k1;worksId=w2;hideNav=1.
            contenActivityUrl = "http://" + AppConst.ADDRESS + "/mobile/ugc/case-detail/" + contentId + ";worksId=" + worksId + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contenActivityUrl;
    }

    //返回word详情地址
    public static String getUgcWordDetailUrl(String contentId, String worksId) {
        String contenActivityUrl = "";
        try {
            // Same layout as getUgcCaseDetailUrl, with word-detail in place of case-detail.
            contenActivityUrl = "http://" + AppConst.ADDRESS + "/mobile/ugc/word-detail/" + contentId + ";worksId=" + worksId + ";hideNav=1";
            Log.v("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contenActivityUrl;
    }

    //获取老师等级
    public static String getTeacherLevel(String teacherLevel) {
        String targetLevel;

        // Any other level, including an empty value, gives the "no level" text rather than an
        // empty string.
        switch (StringUtils.isStrEmpty(teacherLevel)) {
            // The three codes map to ordinary lecturer, specially appointed lecturer and specially
            // appointed senior lecturer.
            case "LOWER":
                targetLevel = "普通讲师";
                break;
            case "MIDDLE":
                targetLevel = "特聘讲师";
                break;
            case "HIGHER":
                targetLevel = "特聘高级讲师";
                break;
            default:
                // The default text means no level has been assigned yet.
                targetLevel = "暂无级别";
                break;
        }
        return targetLevel;
    }



    public static boolean isCanEnterSubject(String enrollStatus) {
        boolean isCanEnter = false;
        // Unlike isCanEnterDetail, the default here is to allow entry: every status other than the
        // three listed, including unrecognised ones, returns true. Each refusal also shows a toast
        // as a side effect, so calling this always informs the user when entry is denied.
        switch (StringUtils.isStrEmpty(enrollStatus)) {
            // The three refusal toasts say, in order, that the user has not registered, that the
            // application was refused, and that it is still awaiting approval.
            case "NOT_ENROLLED":
                ToastUtils.showToast("你还没有注册！");
                isCanEnter = false;
                break;
            case "REFUSED":
                isCanEnter = false;
                ToastUtils.showToast("你的申请被拒绝！");
                break;
            case "APPLIED":
                isCanEnter = false;
                ToastUtils.showToast("正在审批中！");
                break;
            // A missing status reaches this branch unless the string returned by isStrEmpty
            // matches one of the three codes, so missing data allows entry.
            default:
                isCanEnter = true;
                break;
        }
        return isCanEnter;
    }

    //根据文件类型返回图标
    public static int getDataImgId(String fileMimetype) {
        int dataImgId;
        // Matching is case-sensitive and only all-lower or all-upper spellings are listed, so
        // "Pdf" gets the generic file_other icon.
        switch (StringUtils.isStrEmpty(fileMimetype)) {
            // The Word, PowerPoint and Excel groups each accept both the short and the x-suffixed
            // extension, in all-lower and all-upper case.
            case "doc":
            case "DOC":
            case "docx":
            case "DOCX":
                dataImgId = R.mipmap.file_word;
                break;
            case "ppt":
            case "PPT":
            case "pptx":
            case "PPTX":
                dataImgId = R.mipmap.file_ppt;
                break;
            case "xls":
            case "XLS":
            case "xlsx":
            case "XLSX":
                dataImgId = R.mipmap.file_xls;
                break;
            case "pdf":
            case "PDF":
                dataImgId = R.mipmap.file_pdf;
                break;
            case "zip":
            case "ZIP":
                dataImgId = R.mipmap.file_zip;
                break;
            case "txt":
            case "TXT":
                dataImgId = R.mipmap.file_txt;
                break;
            default:
                dataImgId = R.mipmap.file_other;
                break;
        }
        return dataImgId;
    }




    /**
     * 资源中心新版文件图标
     */
    public static int getExternalDataImgId(String fileMimetype) {
        // Returns the rect-style icons. For example, "DocX" lower-cases to "docx" and gives
        // file_word_rect, whereas getDataImgId would give file_other for it.
        int dataImgId;
        // Lower-cases first, so any mix of case maps to the same icon. Unknown types share
        // file_other with getDataImgId.
        switch (StringUtils.isStrEmpty(fileMimetype).toLowerCase()) {
            case "doc":
            case "docx":
                dataImgId = R.mipmap.file_word_rect;
                break;
            case "ppt":
            case "pptx":
                dataImgId = R.mipmap.file_ppt_rect;
                break;
            case "xls":
            case "xlsx":
                dataImgId = R.mipmap.file_excel_rect;
                break;
            case "pdf":
                dataImgId = R.mipmap.file_pdf_rect;
                break;
            case "zip":
                dataImgId = R.mipmap.file_zip_rect;
                break;
            case "txt":
                dataImgId = R.mipmap.file_txt_rect;
                break;
            default:
                dataImgId = R.mipmap.file_other;
                break;
        }
        return dataImgId;
    }

    //是否已截止（结束时间为0表示不截止）
    public static boolean isTimeEnd(long currentTimeMillis, long endTime) {
        // endTime 500 with current time 1000 gives -500, so the result is true. endTime 2000 gives
        // 1000, so the result is false.
        long endResult = endTime - currentTimeMillis;
        // An endTime of 0 means no deadline and never counts as ended. Otherwise the end instant
        // itself counts as ended: endTime 1000 with currentTimeMillis 1000 gives a difference of
        // 0, so the result is true.
        return endResult <= 0 && endTime != 0;
    }

    //是否已开始
    public static boolean isTimeStart(long currentTimeMillis, long endTime) {
        // A start time of 2000 with current time 1000 gives 1000, which is above 0, so the result
        // is false. At current time 2000 or later it becomes true.
        long endResult = endTime - currentTimeMillis;
        // The second argument is used as the start time here. Reaching it exactly counts as
        // started, and a value of 0 counts as started for any non-negative current time.
        return endResult <= 0;
    }

    /**
     * Shows a PC or phone icon for the two platform codes and hides the view for anything else.
     */
    public static void setPlatformTypeImg(ImageView img_device, String platformType) {
        //平台 PC(PC) MB(移动端)
        switch (StringUtils.isStrEmpty(platformType)) {
            // Each matching branch also sets the view to VISIBLE, so a view hidden by an earlier
            // call with an unknown code becomes visible again when it is reused.
            case "PC":
                img_device.setVisibility(View.VISIBLE);
                img_device.setImageResource(R.mipmap.platform_pc);
                break;
            case "MB":
                img_device.setVisibility(View.VISIBLE);
                img_device.setImageResource(R.mipmap.platform_phone);
                break;
            // GONE rather than INVISIBLE, so the missing icon takes no layout space.
            default:
                img_device.setVisibility(View.GONE);
                break;
        }
    }

    public static String setWebLinkHideNav(String link) {
        //固定在路径后边添加";hideNav=1"
        String url = link;
        // A link that does not start with "http", such as a relative path, is returned exactly as
        // given.
        if (!StringUtils.isEmpty(url) && url.startsWith("http")) {
            String placeUrl = url;
            // The scheme is removed only in the local copy, so that the slash check below looks at
            // host and path. The returned url keeps its scheme.
            if (-1 != url.indexOf("http://")) {//http协议
                placeUrl = url.replace("http://", "");
            } else if (-1 != url.indexOf("https://")) {//https协议
                placeUrl = url.replace("https://", "");
            }
            //判断域名中是否有路径
            if (placeUrl.indexOf("/") != -1) {
                //判断是否已有hideNav参数
                if (placeUrl.indexOf(";hideNav=1") == -1) {
                    // The suffix goes at the very end of the link, after any query string or
                    // fragment it already has. A link that already contains ";hideNav=1" anywhere
                    // is left as it is.
                    url = url + ";hideNav=1";
                }
            }
        }
        return url;
    }

    /**
     * Converts player source entries into VideoijkBean streams for the ijkplayer library, passing
     * each src through StringUtils.getPlayerUrl.
     */
    public static ArrayList<VideoijkBean> initVideoStreamBean(List<RocPlayInfoBean.SourcesBean> sourcesList) {
        ArrayList<VideoijkBean> videoStream = new ArrayList<>();
        // Iterating a null list throws NullPointerException, and an empty list yields an empty
        // result. The order of the sources is kept, and each label becomes the stream name paired
        // with its URL.
        for (RocPlayInfoBean.SourcesBean sourceBeean : sourcesList) {
            VideoijkBean m1 = new VideoijkBean();
            m1.setStream(sourceBeean.getLabel());
            m1.setUrl(StringUtils.getPlayerUrl(sourceBeean.getSrc()));
            videoStream.add(m1);
        }
        return videoStream;
    }


    /**
     * Marks the outline at position as current. If that entry is already current, nothing changes
     * and the other entries are left as they are. A position outside the list throws
     * IndexOutOfBoundsException from get.
     */
    public static void setCurrentOutline(List<OutLineTreeBean> listOutline, int position) {
        //设置当前的目录大纲
        if (!listOutline.get(position).isCurrent()) {
            for (OutLineTreeBean outline : listOutline) {
                outline.setCurrent(false);
            }
            // This runs after the loop, because the loop also clears the chosen entry. Once the
            // reset has run, the chosen entry is the only current one.
            listOutline.get(position).setCurrent(true);
        }
    }

    public static boolean isCanClick(boolean isCanClick, String statusReason) {

        // The reason is shown as a toast only when clicking is refused, and the flag is returned
        // unchanged either way.
        if (!isCanClick) {
            ToastUtils.showToast(statusReason);
        }
        return isCanClick;
    }

    /**
     * For example, "A&B <i>" becomes "A&amp;B &lt;i&gt;", so it displays as typed inside the
     * generated pages.
     */
    private static String htmlText(String text) {
        // Escapes HTML special characters through TextUtils.htmlEncode so that titles, dates and
        // file names show as text and cannot add markup. Null passes through as null.
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}
