/*
 * Fetches the network help text under request code "A17". buildParams sends the date saved by the
 * last successful fetch as "time_last". On success, the decrypted "content" is stored as the
 * description and the reply timestamp as the new date. fetch starts the request through
 * BaseRequest.execute; failures and no network change nothing.
 */
package app.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;

/**
 * Fetches the network help text from the server.
 * The decrypted text and its date are saved to the preferences.
 */
public class NetworkHelpTask extends BaseRequest implements PageLoadable {

    public NetworkHelpTask(Context context) {
        super(context, "A17");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        // On the first run no date is stored yet, and whatever Prefs returns for the key is
        // encrypted and sent.
        params.put("time_last", CryptoUtil.getInstance().encrypt(Prefs.getString("help_network_date")));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                try {
                    // Without "content" the JSONException is swallowed and neither the text nor
                    // the date changes. The text is written before the date, so the date never
                    // moves on without new text.
                    String content = json.getString("content");
                    Prefs.putString("help_network_description", CryptoUtil.getInstance().decrypt(content));
                    Prefs.putString("help_network_date", timestamp);
                }
                catch (JSONException ignored) {
                }
            }

            @Override
            public void onFailure(String timestamp, JSONObject json) {
            }

            @Override
            public void onNoNetwork() {
            }
        };
    }

    public void fetch() {
        execute(this);
    }
}
