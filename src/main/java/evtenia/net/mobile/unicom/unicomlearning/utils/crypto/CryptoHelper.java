/*
 * Keeps one shared instance that turns text into an encoded string and back. Encryption encodes
 * the text's bytes with StringCodec, xors that encoded text with a key made from the MD5 string of
 * a fixed seed, then encodes again. Decryption undoes these steps in reverse order, so both
 * directions must use the same seed, key and starting key offset.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.crypto;

import android.content.Context;

public class CryptoHelper {

    private static CryptoHelper instance;

    private static Context appContext;

    private CryptoHelper(Context context) {
        appContext = context;
    }

    /**
     * The first non-null context is kept for good and later arguments are ignored; a null context
     * before any is stored throws.
     */
    public static final synchronized CryptoHelper getInstance(Context context) {

        if (CryptoHelper.appContext == null) {
            if (context == null) {
                throw new RuntimeException("Context == null !!!");
            } else {
                CryptoHelper.appContext = context;
            }
        }

        if (instance == null) {
            CryptoHelper.instance = new CryptoHelper(appContext);
        }

        return instance;
    }

    public synchronized String encrypt(String text) {
        return encryptText(text);
    }

    public synchronized String decrypt(String text) {
        return decryptText(text);
    }

    /**
     * Gives the same result as encrypt, since both call one implementation.
     */
    public synchronized String encryptCompat(String text) {
        return encryptText(text);
    }

    public synchronized String decryptCompat(String text) {
        return decryptText(text);
    }


    private String encryptText(String data) {
        String keyStr = Md5Util.md5("evtenia.net.mobile");
        String baseText = StringCodec.encode(data.getBytes());

        byte[] baseByte = XorCipher.xorWithKey(baseText.getBytes(), keyStr.getBytes(), baseText.length(), "evtenia.net.mobile".length());

        String enc = StringCodec.encode(baseByte);
        return enc;
    }

    private String decryptText(String data) {
        String keyStr = Md5Util.md5("evtenia.net.mobile");

        byte[] decoded = StringCodec.decode(data);


        byte[] encrypted = XorCipher.xorWithKey(decoded, keyStr.getBytes(), decoded.length, "evtenia.net.mobile".length());

        String decoded2 = "";
        // Any exception here is printed and leaves the empty string as the result.
        try {
            decoded2 = new String(StringCodec.decode(new String(encrypted, "utf-8")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decoded2;
    }


}
