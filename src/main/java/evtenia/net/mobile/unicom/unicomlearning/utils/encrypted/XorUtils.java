/*
 * Applies repeating-key XOR to strings, byte arrays and whole files. Each variant walks the data
 * byte by byte while a key index wraps back to 0 at the key's end. The byte-array forms change the
 * caller's array in place and return that same array. The counted variants start the key at an
 * offset, and xorEncrypt also leaves alone any byte that would become zero. decodeFile streams a
 * file through the String-key variant into a new file, and initTempFile picks a sibling path for
 * that output.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.encrypted;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import evtenia.net.mobile.unicom.unicomlearning.utils.FileUtils;
import evtenia.net.mobile.unicom.unicomlearning.utils.LogTracker;

public class XorUtils {

    /**
     * 异或加密
     * @param str 需要加密的字符串
     * @param key 加密key
     */
    public String encrypt(String str, String key) {
        // Works on the platform-charset bytes of both strings, so the caller's String is never
        // changed.
        byte[] str1 = str.getBytes();
        byte[] key1 = key.getBytes();
        int j = 0;
        for (int i = 0; i < str1.length; i++) {
            str1[i] ^= key1[j];
            j++;
            if (j == key1.length) {
                j = 0;
            }
        }
        return new String(str1);
    }

    /**
     * 异或加密
     * @param str 需要加密的byte
     * @param key 加密key
     */
    public static byte[] encrypt(byte[] str, String key) {
        // Changes str in place over its full length. An empty key throws
        // ArrayIndexOutOfBoundsException as soon as str has a byte.
        byte[] key1 = key.getBytes();
        int j = 0;
        for (int i = 0; i < str.length; i++) {
            str[i] ^= key1[j];
            j++;
            if (j == key1.length) {
                j = 0;
            }
        }
        return str;
    }

    /**
     * 异或加密
     * @param str 需要加密的byte
     * @param key 加密key
     */
    public static byte[] encrypt(byte[] str, byte[] key,int byteread) {
        // Only the first byteread bytes change, which lets a partly filled read buffer be
        // processed. A byteread above str.length throws ArrayIndexOutOfBoundsException.
        byte[] key1 = key;
        int j = 0;
        for (int i = 0; i < byteread; i++) {
            str[i] ^= key1[j];
            j++;
            if (j == key1.length) {
                j = 0;
            }
        }
        return str;
    }

    /**
     * Works like the three-argument form, but the key starts at index (count % 262144) %
     * key.length. For example, count 262150 with a 32-byte key gives 6, so byte 0 meets key[6]. A
     * negative count yields a negative index, which throws on the first byte.
     */
    public static byte[] encrypt(byte[] str, byte[] key,int byteread,int count) {
        byte[] key1 = key;
        int j = (count%(256*1024)) % key1.length;
        for (int i = 0; i < byteread; i++) {
            str[i] ^= key1[j];
            j++;
            if (j == key1.length) {
                j = 0;
            }
        }
        return str;
    }

    /**
     * 异或加密，结果为0的字节保持不变
     * @param str 需要加密的byte
     * @param key 加密key
     */
    public static byte[] xorEncrypt(byte[] str, byte[] key,int byteread,int count) {
        byte[] key1 = key;
        // Java's % keeps the sign of count, so a negative count gives a negative start. With count
        // -1 and a key longer than one byte, j starts at -1: byte 0 is skipped and byte 1 meets
        // key[0]. With count -2, two bytes are skipped.
        int j = (count%(256*1024)) % key1.length;
        for (int i = 0; i < byteread; i++) {
            if (j>=0) {
                // A byte equal to its key byte stays as it is instead of becoming zero. For input
                // without zero bytes, a second identical call restores it exactly, because a kept
                // byte XORs to zero on that pass and is kept again.
                if ((byte)(str[i] ^ key1[j])!=0) {
                    str[i] ^= key1[j];
                }

            }
            j++;
            if (j == key1.length) {
                j = 0;
            }
        }
        return str;
    }

    /**
     * 解密本地文件
     *
     * @param oldPath 文件路径 newPath 另存为的路径
     */
    public static int decodeFile(String oldPath, String newPath, String key) {
        // Returns 1 once the whole copy is written, and 0 when the source is missing or any step
        // throws. A partly written target may remain after a failure.
        int flag = 0;
        int bytesum = 0;
        int byteread = 0;
        try {
            File oldfile = new File(oldPath);
            File newfile = new File(newPath);
            if (oldfile.exists()) { // 文件存在时
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                FileOutputStream fs = null;
                try {
                    // Creates the parent folder if needed and replaces any existing target, so no
                    // old content mixes into the output.
                    if (!FileUtils.isExist(newfile.getParent())) {
                        FileUtils.createDir(newfile.getParent());
                    }
                    if (newfile.exists()) {
                        newfile.delete();
                    }
                    newfile.createNewFile();
                    fs = new FileOutputStream(newPath);
                    byte[] buffer = new byte[1024 * 256];
                    // read returns -1 at end of file, which ends the loop. The String-key encrypt
                    // XORs the whole buffer with the key index restarting at 0, so each chunk is
                    // processed on its own. Only byteread bytes are written.
                    while ((byteread = inStream.read(buffer)) >= 0) {
                        buffer = encrypt(buffer, key);
                        bytesum += byteread; // 字节数 文件大小
                        fs.write(buffer, 0, byteread);
                    }
                } finally {
                    // The nested finally closes the output even when closing the input throws.
                    try {
                        inStream.close();
                    } finally {
                        if (fs != null) {
                            fs.close();
                        }
                    }
                }
                flag = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    // savePath ：文件路径
    public static String initTempFile(String savePath, String key) {
        String tempPath = "";
        try {
            // Puts "temp" before the file name in the same folder, so "/data/a/b.mp4" becomes
            // "/data/a/tempb.mp4". A path with no slash gives "temp" plus the whole path, since
            // lastIndexOf returns -1.
            tempPath = savePath.substring(0, savePath.lastIndexOf("/") + 1) + "temp"
                    + savePath.substring(savePath.lastIndexOf("/") + 1);
            // An empty string tells the caller that the source was absent or decoding failed.
            if (decodeFile(savePath, tempPath, key) == 0) {
                tempPath = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogTracker.traceI("" + e.toString());
            tempPath = "";
        }
        return tempPath;
    }
}
