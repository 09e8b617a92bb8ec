/*
 * Syncs the "watch" rows of LoveStoreTable through request "C03". The request carries the
 * encrypted "watch" stamp as time_last. The callback decrypts "data" into a JSON array and passes
 * it to syncStores along with the "watch" type and the result code. A missing field or malformed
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

public class NeighborhoodWatchLoader extends BaseRequest implements PageLoadable {

    private final LoveStoreTable watchStore;

    public NeighborhoodWatchLoader(Context context) {
        super(context, "C03");
        watchStore = new LoveStoreTable();
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        // The stamp is LoveStoreTable's for the "watch" type; NeighborhoodStoreLoader reads the
        // "store" one.
        params.put("time_last", CryptoUtil.getInstance().encrypt(watchStore.getLastUpdated("watch")));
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
                    // This call and buildParams both name the "watch" type. DataSyncTask uses the
                    // same pairing in its neighborhood_watch section.
                    watchStore.syncStores(array, "watch", resultCode);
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
