package evtenia.net.mobile.unicom.unicomlearning.utils.encrypted;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.BytesFormat;

/**
 * MD5 digest as lower-case hex text.
 */
public class MD5 {

    public static String encode(String text) {
        return encode(text.getBytes());
    }

    public static String encode(byte[] data) {
        try {
            return BytesFormat.bytesToString(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
