/*
 * Hostname verifier that passes every check to the HttpsURLConnection default verifier, captured
 * once when the class loads; the peer host and port are read but their values are not used.
 */
package cn.evberia.umiopsdk.net.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class InsecureHostnameVerifier implements HostnameVerifier {
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {

        session.getPeerHost();
        session.getPeerPort();

        return PLATFORM_VERIFIER.verify(hostname, session);
    }

}
