package evtenia.net.mobile.unicom.unicomlearning.utils.course;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import evtenia.net.mobile.unicom.unicomlearning.AppConst;
import evtenia.net.mobile.unicom.unicomlearning.R;
import evtenia.net.mobile.unicom.unicomlearning.utils.StringUtils;

/**
 * Builds local paths, download URLs and WebView URLs for course files.
 */
public class CourseDataUtil {

    /**
     * 获取本地文件保存路径(文件名使用id的MD5值)
     *
     * @param id
     * @param format
     * @return
     */
    public static String getFilePath(String id, String format) {
        // The same id always maps to the same 32-character name, whatever characters the id
        // contains.
        return AppConst.FILE_PATH + stringToMD5(id) + "." + format;
    }

    /**
     * 获取文件下载链接
     *
     * @param id 文件标识id
     * @return
     */
    public static String getFileUrl(String id) {
        return AppConst.FILE_URL + id + "/download";
    }


    /**
     * 获取WebView课程地址
     *
     * @param courseId 课程id
     * @param offId    培训id
     * @param id       rcoId，为空时不拼接
     * @return
     */
    public static String getWebViewUrl(String courseId, String offId, String id) {
        String url;
        // Only an empty id leaves out the rcoId segment. Example: ("12", "34", "56") gives
        // ".../course/12;classroomId=34;rcoId=56;hideNav=1".
        if (!"".equals(id)) {
            url = AppConst.COURSE_WEB_URL + "course/" + courseId + ";classroomId=" + offId + ";rcoId=" + id +
                    ";hideNav=1";
        } else {
            url = AppConst.COURSE_WEB_URL + "course/" + courseId + ";classroomId=" + offId + ";" +
                    "hideNav=1";
        }
        return url;
    }

    /**
     * 获取WebView课程地址
     *
     * @param courseId 课程id
     * @param offId    培训id
     * @return
     */
    public static String getWebViewUrl(String courseId, String offId) {
        return getWebViewUrl(courseId, offId, "");
    }

    /**
     * 计算字符串的MD5值
     *
     * @param string 要计算的字符串
     * @return MD5十六进制串
     */
    public static String stringToMD5(String string) {
        byte[] hash;
        try {
            // A null string throws a NullPointerException here; it is not caught.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads each byte to two hex digits, so 0x0A becomes "0a" rather than "a".
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * 根据文件后缀名获取文件图标
     *
     * @param format
     * @return
     */
    public static int getDocsImg(String format) {
        int img;
        // Only "ppt" and "xls" have their own icons; every other value falls back to the default.
        switch (StringUtils.isStrEmpty(format)) {
            case "ppt":
                img = R.mipmap.ppt;
                break;
            case "xls":
                img = R.mipmap.excel;
                break;
            default:
                img = R.mipmap.word;
                break;
        }
        return img;
    }
}
