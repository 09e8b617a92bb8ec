/*
 * Fetches the A09 list and copies each decrypted label/value pair into Prefs, using the label as
 * the key. execute hands this object to BaseRequest.execute; buildParams adds nothing to the
 * request and createCallback supplies the listener that handles the reply.
 */
package app.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;

/**
 * A09：將回傳的 label/value 清單寫入 Prefs。
 */
public class CategoryTask extends BaseRequest implements PageLoadable {

    CategoryTask(Context context) {
        super(context, "A09");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String datetime, JSONObject statusData) {
                try {
                    String encryptedData = statusData.getString("data");
                    String decrypted = CryptoUtil.getInstance().decrypt(encryptedData);
                    JSONArray jsonArray = new JSONArray(decrypted);
                    // Each entry becomes its own Prefs key, so a later entry with a duplicate
                    // label overwrites an earlier one. A JSONException on any entry stops the
                    // loop, and the entries already written stay in place.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject entry = jsonArray.getJSONObject(i);
                        Prefs.set(entry.getString("label"), entry.getString("value"));
                    }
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

    void execute() {
        super.execute(this);
    }
}
