/*
 * Keeps the A13 feedback description in Prefs up to date. The request carries the encrypted
 * feedback_date as time_last. A successful reply stores the decrypted content as feedback_desc and
 * the response datetime as the new feedback_date.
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
 * A13：依 feedback_date 同步回饋說明內容。
 */
public class FeedbackTask extends BaseRequest implements PageLoadable {

    public FeedbackTask(Context context) {
        super(context, "A13");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("time_last", CryptoUtil.getInstance().encrypt(Prefs.get("feedback_date")));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String datetime, JSONObject statusData) {
                try {
                    String encryptedContent = statusData.getString("content");
                    String decrypted = CryptoUtil.getInstance().decrypt(encryptedContent);
                    // The content is written before the date, so the date advances only once its
                    // content is saved. A missing content field changes neither key.
                    Prefs.set("feedback_desc", decrypted);
                    Prefs.set("feedback_date", datetime);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(String datetime, JSONObject statusData) {
            }

            @Override
            public void onNoNetwork() {
            }
        };
    }

    public void execute() {
        super.execute(this);
    }
}
