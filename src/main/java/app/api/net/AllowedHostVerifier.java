package app.api.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts a hostname only if it equals one of these strings exactly, case included. The SSLSession
 * is not consulted.
 */
public class AllowedHostVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostName, SSLSession sslSession) {
        return hostName.equals("api.vendor.example")
                || hostName.equals("app.agency.example")
                || hostName.equals("portal.agency.example")
                || hostName.equals("203.0.113.10")
                || hostName.equals("maps.googleapis.com")
                || hostName.equals("img.youtube.com");
    }

}
