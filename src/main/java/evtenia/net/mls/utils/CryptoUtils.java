package evtenia.net.mls.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.CryptoHelper;

/**
 * 加解密工具：配置中保存的用户信息与程序的CryptoHelper使用同一种加密，课程文件按密钥异或解密
 */
public class CryptoUtils {
    private static CryptoUtils instance;
    private CryptoHelper helper;

    private CryptoUtils(Context context) {
        helper = CryptoHelper.getInstance(context);
    }

    public static synchronized CryptoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new CryptoUtils(context);
        }
        return instance;
    }

    public String encrypt(String text) {
        return helper.encrypt(text);
    }

    public String decrypt(String text) {
        return helper.decrypt(text);
    }

    /**
     * 登录时发送给服务器的用户名与密码
     */
    public String encryptForServer(String text) {
        return helper.encryptCompat(text);
    }

    public String encode(String text) {
        return helper.encrypt(text);
    }

    public String getCacheKey(String text) {
        return Md5Utils.md5(text);
    }

    /**
     * 用密钥按字节循环异或解密一段数据
     */
    public static byte[] decrypt(byte[] data, String key) {
        byte[] keyBytes = key.getBytes();
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return data;
    }

    /**
     * 解密文件，写到同目录下以"dec_"开头的文件
     * @return 解密后文件路径，失败返回""
     */
    public static String decryptFile(String path, String key) {
        try {
            File src = new File(path);
            File dest = new File(src.getParent(), "dec_" + src.getName());
            FileInputStream in = new FileInputStream(src);
            FileOutputStream out = new FileOutputStream(dest);
            byte[] buffer = new byte[256 * 1024];
            int len;
            while ((len = in.read(buffer)) >= 0) {
                out.write(decrypt(buffer, key), 0, len);
            }
            in.close();
            out.close();
            return dest.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
