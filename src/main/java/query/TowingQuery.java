package query;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Asks the towing service whether a vehicle was towed. The service address is the setting
 * R.string.towing_query_url. The request is a GET with the
 * parameters type ("1" car, "2" bicycle) and plate ("ABC-1234"); the reply is an XML document
 * whose elements TowingPage reads: Status ("F" when nothing was towed) and Field_1 to Field_6
 * (plate, date, time, towing lot, its phone and its address).
 * query blocks, so it is called from a worker thread.
 */
public final class TowingQuery {

    private static final int TIMEOUT = 15000;

    private TowingQuery() {
    }

    private static String getUrl() {
        if (AppPage.currentActivity == null) return null;
        return AppPage.currentActivity.getString(R.string.towing_query_url);
    }

    public static Result query(String type, String plate) {
        String address = getUrl();
        if (address == null || address.isEmpty()) return new Result(false, "");
        HttpURLConnection connection = null;
        try {
            String query = "type=" + URLEncoder.encode(type, "UTF-8")
                    + "&plate=" + URLEncoder.encode(plate, "UTF-8");
            connection = (HttpURLConnection) new URL(address + (address.contains("?") ? "&" : "?") + query).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) return new Result(false, "");
            String body = read(connection.getInputStream());
            return new Result(!body.isEmpty(), body);
        } catch (IOException e) {
            return new Result(false, "");
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /** The outcome of one query: success is an HTTP 200 with a body. */
    public static final class Result {

        private final boolean success;
        private final String body;

        Result(boolean success, String body) {
            this.success = success;
            this.body = body;
        }

        public boolean isSuccess() {
            return success;
        }

        /** The XML text of the reply ("" on failure). */
        public String getBody() {
            return body;
        }
    }
}
