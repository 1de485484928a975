package evtenia.net.mls.utils;

import java.security.MessageDigest;

/**
 * MD5摘要
 */
public class Md5Utils {

    /**
     * @return 32位小写十六进制MD5，出错时返回""
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
