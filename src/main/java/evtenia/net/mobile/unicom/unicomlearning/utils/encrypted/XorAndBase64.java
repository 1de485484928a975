/*
 * Scrambles strings and byte arrays with XOR and restores them, and signs data with HMAC-SHA1. A
 * string goes through three steps: Base64 encoding, then a repeating-key XOR from XorUtils keyed
 * by MD5.encode of the constant KEY, then Base64 again. Decoding runs the same steps in reverse
 * order. One instance is shared through a synchronized factory, which also keeps the first Context
 * it receives in a static field. The device-bound variants use that Context to read the device id
 * and package name. The byte-array methods hand the caller's array to XorUtils, which changes it
 * in place.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.encrypted;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class XorAndBase64 {
    private static XorAndBase64 mXorAndBase64 = null;
    private static Context mContext = null;
    private static final String KEY = "evtenia.net.mobile";

    private XorAndBase64(Context context) {
        mContext = context;
    }

    /**
     * Stores the given context only when none is stored yet, so later calls reuse the first one
     * and may even pass null. A null context before any has been stored throws RuntimeException.
     * The method is static synchronized, so two first callers still get the same instance.
     */
    public static final synchronized XorAndBase64 getXorAndBase64Instance(Context context) {
        if (mContext == null) {
            if (context == null) {
                throw new RuntimeException("Context == null !!!");
            }
            mContext = context;
        }
        if (mXorAndBase64 == null) {
            mXorAndBase64 = new XorAndBase64(mContext);
        }
        return mXorAndBase64;
    }

    /**
     * @param userId 需要加密的数据
     * @param path   加密key
     * @param count  key的偏移量
     * @return 加密后的数据
     */
    public synchronized byte[] xorEncrpty(byte[] userId, byte[] path, int count) {
        // XORs the first userId.length bytes in place. The key index starts at count modulo
        // 256*1024, then modulo the key length. The returned array is userId itself.
        byte[] result = XorUtils.encrypt(userId, path, userId.length, count);
        return result;
    }

    /**
     * @param userId 需要解密的数据
     * @param path   解密key
     * @param count  key的偏移量
     * @return 解密后的数据
     */
    public synchronized byte[] xorDecrpty(byte[] userId, byte[] path, int count) {
        // XOR is its own inverse, so the identical call with the same key and count restores bytes
        // produced by xorEncrpty.
        byte[] result = XorUtils.encrypt(userId, path, userId.length, count);
        return result;
    }

    /**
     * Gives the same output as stringEncrpty, since both route to xorEncode; base64Decrpty
     * likewise matches stringDecrpty.
     */
    public synchronized String base64Encrpty(String value) {
        return xorEncode(value);
    }

    public synchronized String base64Decrpty(String value) {
        return xorDecode(value);
    }

    /**
     * 异或加密
     *
     * @param str
     * @return
     */
    public synchronized String stringEncrpty(String str) {
        return xorEncode(str);
    }

    /**
     * 异或解密
     *
     * @param str
     * @return
     */
    public synchronized String stringDecrpty(String str) {
        return xorDecode(str);
    }

    /**
     * Computes HMAC-SHA1 of the data under the key bytes and passes the 20-byte MAC through
     * MD5.encode. Any failure, such as an empty key array that SecretKeySpec rejects, surfaces as
     * IllegalStateException.
     */
    public static String getSignature(byte[] dataStr, byte[] keyStr) {

        try {
            String type = "HmacSHA1";
            byte[] dataInBytes = dataStr;
            byte[] keyInBytes = keyStr;
            SecretKeySpec signingKey = new SecretKeySpec(keyInBytes, type);

            Mac mac = Mac.getInstance(type);
            mac.init(signingKey);
            byte[] i = mac.doFinal(dataInBytes);

            return new String(MD5.encode(i));
        } catch (Exception e1) {
            throw new IllegalStateException("HmacSHA1 signature failed", e1);
        }
    }

    /**
     * 通过设备id加密字符串
     *
     * @param userIdStr
     * @return
     */
    private String encryptWithDeviceInfo(String userIdStr) {
        String result = null;
        TelephonyManager tm = (TelephonyManager) mContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = tm.getDeviceId();

        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);

            // The per-device key is the device id XORed with the package name from start index -1,
            // then run through MD5.encode. For a package name longer than one byte, -1 % length
            // stays -1, so byte 0 of the device id is kept and byte 1 meets package byte 0.
            byte[] deviceByte = tmDevice.getBytes();
            byte[] pakcageNameByte = pi.packageName.getBytes();
            byte[] keyByte = XorUtils.xorEncrypt(deviceByte, pakcageNameByte,
                    deviceByte.length, -1);
            String keyStr = MD5.encode(keyByte);

            // userIdStr now holds Base64 text, whose character count equals its byte count, so
            // length() covers every byte. The XOR from start index -2 leaves the first two bytes
            // alone when the key is longer than two bytes. The final Base64 step makes the result
            // printable.
            userIdStr = Base64Codec.encode(userIdStr.getBytes());
            byte[] userIdByte = XorUtils.xorEncrypt(userIdStr.getBytes(),
                    keyStr.getBytes(), userIdStr.length(), -2);
            result = Base64Codec.encode(userIdByte);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Stays null when the package lookup threw.
        return result;
    }

    /**
     * 通过设备id解密字符串
     *
     * @param userIdStr
     * @return
     */
    private String decryptWithDeviceInfo(String userIdStr) {

        // Rebuilds the same device key as encryptWithDeviceInfo, then undoes its steps in reverse:
        // Base64 decode, the same XOR from -2, and a Base64 decode of the text read as UTF-8.
        // Returns null if the lookup or the charset fails.
        try {
            TelephonyManager tm = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice = tm.getDeviceId();
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0);

            byte[] deviceByte = tmDevice.getBytes();
            byte[] pakcageNameByte = pi.packageName.getBytes();
            byte[] keyByte = XorUtils.xorEncrypt(deviceByte, pakcageNameByte,
                    deviceByte.length, -1);
            String keyStr = MD5.encode(keyByte);

            byte[] userIdByte = Base64Codec.decode(userIdStr); // 先base64解码
            byte[] userId = XorUtils.xorEncrypt(userIdByte, keyStr.getBytes(),
                    userIdByte.length, -2);

            return new String(Base64Codec.decode(new String(userId, "utf-8")));

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    private String xorEncode(String _str) {
        // The XOR starts at index KEY.length() modulo the length of this MD5 text, so encode and
        // decode line up only while both use the same KEY.
        String keyStr = MD5.encode(KEY); // 根据KEY生成的MD5值
        // Encoding to Base64 first means the XOR input is ASCII with no zero bytes, which keeps
        // the zero-skipping XOR in XorUtils.xorEncrypt reversible.
        String _str2 = Base64Codec.encode(_str.getBytes());
        byte[] str1 = XorUtils.xorEncrypt(_str2.getBytes(), keyStr.getBytes(),_str2.length(), KEY.length());
        String result = Base64Codec.encode(str1);//base64加密
        return result;
    }

    private String xorDecode(String str) {
        String keyStr = MD5.encode(KEY);
        // Undoes xorEncode in reverse: Base64 decode, the identical XOR, then Base64 decode of the
        // resulting text.
        byte[] strByte = Base64Codec.decode(str);
        byte[] str1 = XorUtils.xorEncrypt(strByte,keyStr.getBytes(),strByte.length,KEY.length());
        // If only the final decode throws, the caller gets this empty string rather than an
        // exception.
        String result = "";
        try {
            result = new String(Base64Codec.decode(new String(str1, "utf-8")));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return result;
    }

}
