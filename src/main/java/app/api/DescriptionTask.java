/*
 * Downloads the E02 description, decrypts its content field and stores the result in Prefs under
 * tDesc. The class serves as its own listener and sends no extra parameters.
 */
package app.api;

import android.content.Context;

import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.ErrorLogger;
import app.api.util.Prefs;

/**
 * E02：下載說明文字，解密後存入 tDesc。
 */
public class DescriptionTask extends BaseRequest implements PageLoadable, UploadResultListener {

    public DescriptionTask(Context context) {
        super(context, "E02");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return this;
    }

    @Override
    public void onSuccess(String datetime, JSONObject statusData) {
        try {
            // Catches every Exception, not only JSONException. A decryption that throws is logged
            // through ErrorLogger, and tDesc keeps its previous value.
            String decrypted = CryptoUtil.getInstance().decrypt(statusData.getString("content"));
            Prefs.set("tDesc", decrypted);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onFailure(String datetime, JSONObject statusData) {
    }

    @Override
    public void onNoNetwork() {
    }

    public void execute() {
        super.execute(this);
    }
}
