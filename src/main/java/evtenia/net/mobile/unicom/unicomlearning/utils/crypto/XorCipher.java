/*
 * Xors the first length bytes of data in place against a repeating key and returns the same array.
 * The key index starts at timestamp % 262144 % key.length: a five-byte key with timestamp 7 uses
 * indexes 2, 3, 4, 0, 1, 2 and so on.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.crypto;

public class XorCipher {

    public  static byte[] xorWithKey(byte[] data, byte[] key, int length, int timestamp){
        int keyLength = key.length;
        int m=timestamp%(256*256*4);
        int i = m % keyLength;
        for (int j = 0; j < length; j++) {
            if (i >= 0) {
                byte b = (byte) (data[j] ^ key[i]);
                // A byte that equals its key byte is left unchanged.
                if (b != 0) {
                    data[j] = (byte) (data[j] ^ key[i]);
                }
            }
            int l = i + 1;
            i = l;

            if (l == key.length)
                i = 0;
        }
        return data;
    }

}
