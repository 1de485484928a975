/*
 * Verifies that the running package is signed with an expected certificate. The constructor
 * computes a SHA-1 fingerprint of the first signing certificate. checkSignature compares that
 * fingerprint with the stored expected value and shows a toast when they differ.
 */
package evtenia.net.mobile.unicom.unicomlearning.utils.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import evtenia.net.mobile.unicom.unicomlearning.utils.ToastUtils;

/**
 * 签名校验
 */
public class SignatureChecker {

    private String currentSignature = null;
    /**
     * Compared, after trimming, against the colon-separated uppercase hex that toHex produces.
     */
    private String expectedSignature = "0D:8E:8D:D1:5A:82:FA:9A:C2:57:07:68:26:C3:DA:CB:A2:40:4B:99";
    private Context context;

    public SignatureChecker(Context ct) {
        context = ct;
        currentSignature = computeSignature();
    }

    /**
     * 计算apk签名SHA1
     */
    public String computeSignature() {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();

        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // GET_SIGNATURES can return several certificates; only the first is hashed.
        byte[] cert = packageInfo.signatures[0].toByteArray();
        InputStream input = new ByteArrayInputStream(cert);

        CertificateFactory cf = null;
        X509Certificate c = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String md5 = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The SHA-1 digest is taken over the full encoded certificate.
            byte[] publicKey = md.digest(c.getEncoded());
            md5 = toHex(publicKey);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        return md5;
    }

    private String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // toHexString sign-extends negative bytes, so -100 gives ffffff9c and the last two
            // digits 9C are kept; 10 gives a, padded to 0A.
            String t = Integer.toHexString(data[i]);
            int l = t.length();
            if (l == 1) t = "0" + t;
            if (l > 2) t = t.substring(l - 2, l);
            sb.append(t.toUpperCase());
            // Pairs are joined by colons, with none after the last, e.g. 0A:9C.
            if (i < data.length - 1) sb.append(':');
        }
        return sb.toString();
    }

    public boolean checkSignature() {
        if (expectedSignature != null) {
            currentSignature = currentSignature.trim();
            expectedSignature = expectedSignature.trim();
            // Any mismatch, or a null expected value, reaches the toast and returns false.
            if (currentSignature.equals(expectedSignature)) {
                return true;
            }
        }
        ToastUtils.show("签名不正常");
        return false;
    }

}
