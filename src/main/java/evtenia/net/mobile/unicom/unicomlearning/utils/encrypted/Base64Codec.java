package evtenia.net.mobile.unicom.unicomlearning.utils.encrypted;

import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.StringCodec;

/**
 * Base64 text of bytes, and back (as StringCodec does it).
 */
public class Base64Codec {

    public static String encode(byte[] data) {
        return StringCodec.encode(data);
    }

    public static byte[] decode(String text) {
        return StringCodec.decode(text);
    }
}
