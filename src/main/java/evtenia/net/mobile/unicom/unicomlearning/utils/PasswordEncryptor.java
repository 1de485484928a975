package evtenia.net.mobile.unicom.unicomlearning.utils;

import evtenia.net.mobile.unicom.unicomlearning.MlsApplication;
import evtenia.net.mobile.unicom.unicomlearning.utils.crypto.CryptoHelper;

/**
 * The password as the login requests send it: enciphered with the program's own cipher
 * (CryptoHelper), the one its stored passwords use.
 */
public class PasswordEncryptor {

    public static String encrypt(String password) {
        return CryptoHelper.getInstance(MlsApplication.instance).encrypt(password);
    }
}
