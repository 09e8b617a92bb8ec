package app.api.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Accepts a hostname only if it equals one of these strings exactly, case included. The SSLSession
 * must also pass the platform's default hostname verification for that hostname.
 */
public class AllowedHostVerifier implements HostnameVerifier {

    private static final HostnameVerifier DEFAULT_VERIFIER =
            HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostName, SSLSession sslSession) {
        if (!DEFAULT_VERIFIER.verify(hostName, sslSession)) {
            return false;
        }
        return hostName.equals("api.vendor.example")
                || hostName.equals("app.agency.example")
                || hostName.equals("portal.agency.example")
                || hostName.equals("203.0.113.10")
                || hostName.equals("maps.googleapis.com")
                || hostName.equals("img.youtube.com");
    }

}
