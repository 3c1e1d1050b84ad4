/*
 * Hostname checks are passed to the default HTTPS verifier that was in place when the class
 * loaded, and its answer is returned unchanged.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class AcceptAllHostnameVerifier2 implements HostnameVerifier {
    /**
     * The default is read once, at class initialization, so a default set later with
     * setDefaultHostnameVerifier is not used here.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return PLATFORM_VERIFIER.verify(s, sslSession);
    }
}
