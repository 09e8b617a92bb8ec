/*
 * Fetches taxi-list rows for request "M03" and sends TaxiListTable's encrypted stamp as time_last.
 * The callback tests the raw encrypted "data" string and returns if it is missing or empty.
 * Otherwise it decrypts the string, bulk-inserts the result without clearing the table, and stamps
 * the table with the result code. Failure and no-network responses do nothing.
 */
package app.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.TaipeiDbHelper;
import app.data.TaxiListTable;

public class TaxiListLoader extends BaseRequest implements PageLoadable {

    private final TaxiListTable taxiList;

    public TaxiListLoader(Context context) {
        super(context, "M03");
        taxiList = new TaxiListTable();
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("time_last", CryptoUtil.getInstance().encrypt(taxiList.getLastUpdated()));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String resultCode, JSONObject jsonObject) {
                String ciphertext = null;
                try {
                    ciphertext = jsonObject.getString("data");
                } catch (JSONException e) {
                    // ignore
                }
                // Unlike TaxiDriverLoader, this tests emptiness on the encrypted text, before
                // decrypting. An absent or empty field skips both the insert and the stamp.
                if (ciphertext == null || ciphertext.isEmpty()) {
                    return;
                }
                CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), taxiList.getTableName(), CryptoUtil.getInstance().decrypt(ciphertext));
                // The stamp advances only after an insert, so the next request's time_last
                // reflects the last applied data.
                taxiList.markUpdated(resultCode);
            }

            @Override
            public void onFailure(String resultCode, JSONObject jsonObject) {
                // empty
            }

            @Override
            public void onNoNetwork() {
                // empty
            }
        };
    }

    public void refresh() {
        this.execute(this);
    }
}
