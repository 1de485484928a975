package evtenia.net.mobile.unicom.unicomlearning.utils.crypto;

/**
 * Bytes as lower-case hex text.
 */
public class BytesFormat {

    public static String bytesToString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
