package evtenia.net.mobile.unicom.unicomlearning.utils.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import evtenia.net.mobile.unicom.unicomlearning.ProgramTestSupport;

public class SignatureCheckerTest extends ProgramTestSupport {

    /** The check the Application runs outside the debug configuration refuses another signer. */
    @Test
    public void refusesPackageSignedWithAnotherCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {new Signature(otherCertificate())};

        assertFalse(new SignatureChecker(app).checkSignature());
        waitFor(() -> lastToast() != null);
        assertEquals("签名不正常", lastToast());
    }

    /** A certificate that is not the program's: the stand-in servers' own. */
    private static byte[] otherCertificate() throws Exception {
        try (InputStream in = SignatureCheckerTest.class.getResourceAsStream("/server/signon.p12.b64")) {
            String b64 = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64)), "changeit".toCharArray());
            return ks.getCertificate(ks.aliases().nextElement()).getEncoded();
        }
    }
}
