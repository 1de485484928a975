// Stand-in for the program's server and the sign-on platform: the TLS side. One self-signed
// certificate (signon.p12.b64; names platform.example, sso.example and 127.0.0.1) serves the
// https forms of all stand-ins, and HttpsURLConnection and the default trust store in this JVM are
// made to trust it.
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
                // Clients that take the default trust (the live-chat WebSocket) trust it too; set before
                // any default context is made, which keeps the trust it was made with.
                java.io.File trust = java.io.File.createTempFile("stand-in-trust", ".p12");
                trust.deleteOnExit();
                try (java.io.OutputStream out = new java.io.FileOutputStream(trust)) {
                    ks.store(out, pass);
                }
                System.setProperty("javax.net.ssl.trustStore", trust.getPath());
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
                System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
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
