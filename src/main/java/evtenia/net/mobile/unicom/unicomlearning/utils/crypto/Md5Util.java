/*
 * Hashes a string's default-charset bytes with MD5 and formats the digest through BytesFormat; any
 * exception, including a null input, yields an empty string.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.crypto;

import java.security.MessageDigest;

public class Md5Util {

    public static final String md5(String str) {
        String strs = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(new String(str).getBytes());

            byte b[] = md.digest();

            strs = BytesFormat.bytesToString(b);
        } catch (Exception e) {
            return strs;
        }

        return strs;
    }

}
