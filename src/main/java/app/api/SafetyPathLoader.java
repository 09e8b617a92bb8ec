/*
 * Syncs safe-route data for request "C07". The request sends SafeRouteTable's encrypted stamp as
 * time_last. The callback decrypts "data" into a JSON array and hands it to saveRoutes together
 * with the result code. A missing field or text that is not an array is swallowed by the catch, so
 * the table stays as it was, and failure and no-network responses do nothing.
 */
package app.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.data.SafeRouteTable;
import app.data.SafePlaceTable;

public class SafetyPathLoader extends BaseRequest implements PageLoadable {

    private final SafeRouteTable safetyPath;
    private final SafePlaceTable safetyPathSecond;

    public SafetyPathLoader(Context context) {
        super(context, "C07");
        safetyPath = new SafeRouteTable();
        safetyPathSecond = new SafePlaceTable();
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("time_last", CryptoUtil.getInstance().encrypt(safetyPath.getLastUpdated()));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String resultCode, JSONObject jsonObject) {
                try {
                    String ciphertext = jsonObject.getString("data");
                    String data = CryptoUtil.getInstance().decrypt(ciphertext);
                    JSONArray array = new JSONArray(data);
                    // DataSyncTask calls saveRoutes from its safety_path section too, and both
                    // build time_last from SafeRouteTable's stamp.
                    safetyPath.saveRoutes(array, resultCode);
                } catch (JSONException e) {
                    // ignore
                }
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
