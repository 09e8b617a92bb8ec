/*
 * Syncs O01 data into FbTable incrementally. time_last is the table's last update time, and the
 * decrypted array from a successful reply goes to FbTable.upsertAll together with the response
 * datetime.
 */
package app.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.data.FbTable;

/**
 * O01：依 time_last 增量同步資料。
 */
public class TimeSyncTask extends BaseRequest implements PageLoadable {

    private final FbTable dataStore = new FbTable();

    public TimeSyncTask(Context context) {
        super(context, "O01");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("time_last", CryptoUtil.getInstance().encrypt(dataStore.getLastUpdated()));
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
                    // upsertAll receives the datetime itself, so unlike the CursorMapper-based
                    // tasks this class does not call markUpdated; whether and when the mark moves
                    // is left to FbTable. A malformed data field skips the call entirely.
                    dataStore.upsertAll(jsonArray, datetime);
                } catch (JSONException ignored) {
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
