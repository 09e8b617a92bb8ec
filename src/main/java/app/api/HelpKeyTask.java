/*
 * Asks the server for a help key under request code "A16" and stores it in the preferences.
 * buildParams adds an encrypted device_type of "1". On success, the reply's "uKey" is saved under
 * "help_key". fetch starts the request through BaseRequest.execute. Failures, no network and a
 * missing key leave the stored value untouched.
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
 * Fetches the help key from the server and saves it to the preferences.
 */
public class HelpKeyTask extends BaseRequest implements PageLoadable {

    public HelpKeyTask(Context context) {
        super(context, "A16");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("device_type", CryptoUtil.getInstance().encrypt("1"));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                try {
                    // The key is stored exactly as received, with no decryption step.
                    Prefs.putString("help_key", json.getString("uKey"));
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

    /**
     * Passes this object as the PageLoadable that supplies parameters and the reply handler.
     */
    public void fetch() {
        execute(this);
    }
}
