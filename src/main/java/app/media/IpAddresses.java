/*
 * Finds a usable IP address for the device and fetches its public one. getIpAddress asks
 * ConnectivityManager for the active network; if there is none, it uses the first network with
 * internet capability. It then falls back to Wi-Fi, cellular or Ethernet networks, and last to
 * scanning every network interface. At each step an IPv4 address that is neither loopback nor
 * link-local wins over any IPv6 address that is also not site-local. fetchPublicIp makes a
 * blocking GET to a URL from string resources and pulls the "ip" field from the reply with a
 * regex, and fetchPublicIpAsync runs that on the RxJava io scheduler.
 */
package app.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.PoliceAPP.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class IpAddresses {

    private static final Pattern ipifyPattern =
            Pattern.compile("\"ip\"\\s*:\\s*\"([^\"]+)\"");

    /**
     * Last-resort scan of the system network interfaces that does not use ConnectivityManager; it
     * returns null when none qualify or when any exception occurs.
     */
    private static String findLocalAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            // Copied to a list because the interfaces are walked twice, once per address family,
            // and an Enumeration can be consumed only once.
            List<NetworkInterface> list = Collections.list(interfaces);

            for (NetworkInterface nif : list) {
                if (nif == null || !nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress addr : Collections.list(nif.getInetAddresses())) {
                    if (!(addr instanceof Inet4Address)) {
                        continue;
                    }
                    if (addr.isLoopbackAddress() || addr.isLinkLocalAddress()) {
                        continue;
                    }
                    return addr.getHostAddress();
                }
            }
            // This second pass runs only when no interface had a qualifying IPv4 address, so IPv4
            // always takes precedence over IPv6.
            for (NetworkInterface nif : list) {
                if (nif == null || !nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress addr : Collections.list(nif.getInetAddresses())) {
                    if (addr instanceof Inet6Address) {
                        Inet6Address v6 = (Inet6Address) addr;
                        if (v6.isLoopbackAddress() || v6.isLinkLocalAddress() || v6.isSiteLocalAddress()) {
                            continue;
                        }
                        return v6.getHostAddress();
                    }
                }
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Picks an address from one network's LinkProperties with the same two-pass preference as
     * findLocalAddress; a null network, missing properties or no match gives null.
     */
    private static String linkAddress(ConnectivityManager cm, Network network) {
        if (network == null) {
            return null;
        }
        LinkProperties lp = cm.getLinkProperties(network);
        if (lp == null) {
            return null;
        }
        List<LinkAddress> addresses = lp.getLinkAddresses();
        // A missing list is treated as empty, so both loops fall straight through to null.
        if (addresses == null) {
            addresses = new ArrayList<>();
        }

        for (LinkAddress la : addresses) {
            if (la == null || la.getAddress() == null) {
                continue;
            }
            if (la.getAddress() instanceof Inet4Address) {
                if (!la.getAddress().isLoopbackAddress() && !la.getAddress().isLinkLocalAddress()) {
                    return la.getAddress().getHostAddress();
                }
            }
        }

        for (LinkAddress la : addresses) {
            if (la == null || la.getAddress() == null) {
                continue;
            }
            if (la.getAddress() instanceof Inet6Address) {
                Inet6Address v6 = (Inet6Address) la.getAddress();
                if (!v6.isLoopbackAddress() && !v6.isLinkLocalAddress() && !v6.isSiteLocalAddress()) {
                    return v6.getHostAddress();
                }
            }
        }
        return null;
    }

    /**
     * Returns an address as text, or null when the connectivity service is unavailable or no
     * source yields an address.
     */
    public static String getIpAddress(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }

        Network active = cm.getActiveNetwork();
        // The capability scan runs only when no active network is reported; if no network has
        // internet capability, active stays null and linkAddress returns null.
        if (active == null) {
            // 退化處理：挑第一個具備網際網路能力的網路（過時 API，只當 fallback）
            @SuppressWarnings("deprecation")
            Network[] all = cm.getAllNetworks();
            for (Network n : all) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(n);
                if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    active = n;
                    break;
                }
            }
        }

        String ip = linkAddress(cm, active);
        if (ip != null) {
            return ip;
        }

        int[] preferredTransports = new int[]{
                NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_ETHERNET,
        };

        @SuppressWarnings("deprecation")
        Network[] all = cm.getAllNetworks();
        for (Network n : all) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(n);
            if (caps == null) {
                continue;
            }
            // Networks are taken in getAllNetworks order. The transport list only decides whether
            // a network is tried, because every match calls linkAddress on that same network.
            for (int transport : preferredTransports) {
                if (caps.hasTransport(transport)) {
                    ip = linkAddress(cm, n);
                    if (ip != null) {
                        return ip;
                    }
                }
            }
        }

        // Reached only when no network produced an address through its LinkProperties.
        return findLocalAddress();
    }

    /**
     * Blocks on network I/O, so it must not run on the main thread, where Android throws
     * NetworkOnMainThreadException. It throws IOException on connection failure, an empty body, or
     * a body without an ip field.
     */
    public static String fetchPublicIp(Context context) throws IOException {
        HttpURLConnection connectUrl = null;
        try {
            connectUrl = (HttpURLConnection) new URL(context.getString(R.string.public_ip_url)).openConnection();
            connectUrl.setRequestMethod("GET");
            connectUrl.setConnectTimeout(8_000);
            connectUrl.setReadTimeout(8_000);
            connectUrl.setInstanceFollowRedirects(true);

            int code = connectUrl.getResponseCode();
            // Error bodies are read too, so a non-2xx status whose body still contains an "ip"
            // field returns that value instead of failing.
            InputStream in = (code >= 200 && code < 300)
                    ? connectUrl.getInputStream()
                    : connectUrl.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + code + " with empty body");
            }

            StringBuilder sb = new StringBuilder(64);
            // Line breaks are dropped while joining; the regex does not need them.
            try (BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            }

            Matcher m = ipifyPattern.matcher(sb.toString());
            if (!m.find()) {
                throw new IOException("Malformed JSON: " + sb);
            }

            String ip = m.group(1);
            return (ip != null && !ip.isEmpty()) ? ip : null;
        } finally {
            if (connectUrl != null) {
                connectUrl.disconnect();
            }
        }
    }

    /**
     * Deferred: the request runs only on subscription, on the io scheduler, and an IOException
     * arrives as onError; the caller chooses where results are observed.
     */
    public static Single<String> fetchPublicIpAsync(Context context) {
        return Single.fromCallable(() -> fetchPublicIp(context))
                .subscribeOn(Schedulers.io());
    }
}
