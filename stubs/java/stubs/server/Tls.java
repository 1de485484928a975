// Stand-in for the program's server and the sign-on platform: the TLS side. One self-signed
// certificate (signon.p12.b64; names platform.example, sso.example and 127.0.0.1) serves the
// https forms of all stand-ins, and HttpsURLConnection in this JVM is made to trust it.
package stubs.server;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

class Tls {

    private static SSLContext server;
    private static SSLContext client;

    /** The servers' context; the first call also installs the trusting client context. */
    static synchronized SSLContext server() {
        if (server == null) {
            try {
                char[] pass = "changeit".toCharArray();
                KeyStore ks = KeyStore.getInstance("PKCS12");
                ks.load(new ByteArrayInputStream(Base64.getMimeDecoder().decode(Store.read("signon.p12.b64"))), pass);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                server = SSLContext.getInstance("TLS");
                server.init(kmf.getKeyManagers(), null, null);
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                client = SSLContext.getInstance("TLS");
                client.init(null, tmf.getTrustManagers(), null);
                HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** A context that trusts the stand-ins' certificate, for clients that build their own. */
    static synchronized SSLContext client() {
        server();
        return client;
    }
}
