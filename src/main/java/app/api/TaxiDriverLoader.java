/*
 * Fetches taxi-driver rows for request "M04" and sends TaxiDriverTable's encrypted stamp as
 * time_last. The callback decrypts the "data" field first and checks it afterwards: an empty
 * decrypted string ends the call. Otherwise the JSON text is bulk-inserted without clearing the
 * table, and the table is stamped with the result code.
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
import app.data.TaxiDriverTable;

public class TaxiDriverLoader extends BaseRequest implements PageLoadable {

    private final TaxiDriverTable taxiDriver;

    public TaxiDriverLoader(Context context) {
        super(context, "M04");
        taxiDriver = new TaxiDriverTable();
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("time_last", CryptoUtil.getInstance().encrypt(taxiDriver.getLastUpdated()));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String resultCode, JSONObject jsonObject) {
                String data;
                try {
                    // Decryption runs inside the try, but only JSONException is caught, which
                    // covers a missing "data" field. The empty check below tests the plaintext.
                    data = CryptoUtil.getInstance().decrypt(jsonObject.getString("data"));
                } catch (JSONException e) {
                    jsonObject.toString();
                    return;
                }
                // An empty payload writes neither rows nor a stamp, so the next request sends the
                // same time_last again.
                if (data.isEmpty()) {
                    return;
                }
                CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), taxiDriver.getTableName(), data);
                taxiDriver.markUpdated(resultCode);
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
