package app.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;
import app.log.LoggerFactory;

/**
 * Fetches the monthly security hotspot text from the server and saves it to
 * the preferences. The text is read from the reply passed to onFailure.
 */
class SecurityHotspotTask extends BaseRequest implements PageLoadable {

    SecurityHotspotTask(Context context) {
        super(context, "A18");
    }

    /**
     * This request sends no parameters of its own.
     */
    @Override
    public DataMap2 buildParams(DataMap2 params) {
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            // UploadService passes every parseable A18 reply to onSuccess, so the text is read here.
            @Override
            public void onFailure(String timestamp, JSONObject json) {
            }

            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                try {
                    // If "month" is missing, the preference keeps its previous value.
                    String month = CryptoUtil.getInstance().decrypt(json.getString("month"));
                    LoggerFactory.getLogger(apiCode).log(month);
                    Prefs.putString("security_hotspot", month);
                }
                catch (JSONException ignored) {
                }
            }

            @Override
            public void onNoNetwork() {
            }
        };
    }

    void load() {
        execute(this);
    }
}
