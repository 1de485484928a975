/*
 * Turns millisecond timestamps into date strings and classifies a live session or course against a
 * current time passed in by the caller. All helpers are static except getLiveDetailId, which reads
 * the "id" extra from an Activity's intent and gives "" when it is absent.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import evtenia.net.mobile.unicom.unicomlearning.AppConst;

public class LiveUtils {
    /**
     * 获得课程的结束时间
     */
    public static long getEndDate(long startDate){
        // Adds 604,800,000 ms, which is seven days; the int product fits before it is widened to
        // long.
        return 7*24*60*60*1000+startDate;
    }
    /**
     * 时间戳转换成年月日
     */
    public static String stampToDate(long l) {
        return stampToDate(l , "yyyy年MM月dd日");
    }

    /**
     * 时间戳转换成年月日时分
     */
    public static String stampToTime(long l) {
        return stampToDate(l , "yyyy年MM月dd日 HH:mm");
    }

    public static String stampToDate(long l , String pattern) {
        //定义要转换的时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = new Date(l); // l 为时间戳，单位：ms
        return simpleDateFormat.format(date);
    }

    /**
     * 直播 已结束  正在直播 即将开始
     */
    public static String getLiveType(String sysdate, String Start, String end) {
        long sysdate_l = 0;
        long start_l = 0;
        long end_l = 0;
        String Live_type  = "";
        if (sysdate != null) {
            // Long.valueOf throws NumberFormatException for non-numeric text; a null argument
            // leaves the value at 0.
            sysdate_l = Long.valueOf(sysdate);
        }
        if (end != null){
            end_l = Long.valueOf(end);
        }
        if (Start != null){
            start_l = Long.valueOf(Start);
        }
        // Before the start, a label is set only when the start falls today, otherwise "" is
        // returned. At or after the start, an end still ahead gives in progress and any other end
        // gives ended.
        if (sysdate_l - start_l < 0) {
            if (StringUtils.isToday(start_l)){
                Live_type = "即将开始";
            }
        } else if (end_l - sysdate_l > 0) {
            Live_type = "进行中";
        } else if (end_l - sysdate_l <= 0) {
            Live_type = "已结束";
        }
        return Live_type ;
    }

    public String getLiveDetailId(Activity activity){
        String id = activity.getIntent().getStringExtra("id");
        if (id == null){
            id = "";
        }
        return id;
    }
    /**
     * 判断课程是否结束
     * @param sysdate
     * @param end
     * @return true：课程已经结束
     *          false:课程没有结束
     */
    public static boolean isCourseEnd(String sysdate,String end){
        long sysDate_l = 0;
        long end_l = 0;
        if (sysdate!=null)
            sysDate_l = StringUtils.toTime(sysdate);
        if(end!=null)
            end_l = StringUtils.toTime(end);
        // Null inputs become 0; this is true only when the end is strictly earlier, so equal times
        // count as not ended.
        if ((end_l-sysDate_l) < 0){
            return true;
        }
        return false;
    }



    public static String getWebViewUrl(String url){
        return "http://"+AppConst.ADDRESS+"/api/"+url;
    }
}
