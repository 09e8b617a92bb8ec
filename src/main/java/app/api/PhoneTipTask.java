/*
 * Fetches the phone tip text under request code "A15". The date of the last stored tip is sent as
 * "time_last". On success, the decrypted "content" is saved as "phone_tip" and the reply timestamp
 * as "phone_tip_date". fetch starts the request through BaseRequest.execute.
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
 * Fetches the phone tip text from the server and saves the decrypted text
 * and its date to the preferences.
 */
public class PhoneTipTask extends BaseRequest implements PageLoadable {

    public PhoneTipTask(Context context) {
        super(context, "A15");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        // The date comes from the last successful fetch, because only onSuccess writes it.
        params.put("time_last", CryptoUtil.getInstance().encrypt(Prefs.getString("phone_tip_date")));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                try {
                    // If "content" is missing, the exception is swallowed and both the tip and its
                    // date keep their old values.
                    String content = CryptoUtil.getInstance().decrypt(json.getString("content"));
                    Prefs.putString("phone_tip", content);
                    Prefs.putString("phone_tip_date", timestamp);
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
