/*
 * Syncs the "store" rows of LoveStoreTable through request "C02". The request carries the
 * encrypted "store" stamp as time_last. The callback decrypts "data" into a JSON array and passes
 * it to syncStores along with the "store" type and the result code. A missing field or malformed
 * JSON ends the callback with no change, and failure and no-network responses do nothing.
 */
package app.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.data.LoveStoreTable;

public class NeighborhoodStoreLoader extends BaseRequest implements PageLoadable {

    private final LoveStoreTable store;

    public NeighborhoodStoreLoader(Context context) {
        super(context, "C02");
        store = new LoveStoreTable();
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        // The stamp is LoveStoreTable's for the "store" type; NeighborhoodWatchLoader reads the
        // "watch" one.
        params.put("time_last", CryptoUtil.getInstance().encrypt(store.getLastUpdated("store")));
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
                    // new JSONArray throws if the decrypted text is not an array, and that lands
                    // in the same silent catch as a missing "data" field.
                    JSONArray array = new JSONArray(data);
                    // This call and buildParams both name the "store" type. DataSyncTask uses the
                    // same pairing in its neighborhood_store section.
                    store.syncStores(array, "store", resultCode);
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
