/*
 * Uploads per-type usage counts under request code "A14". upload takes a snapshot of the table's
 * counts and skips the request when there are none. buildParams encodes that snapshot as an
 * encrypted JSON array. On success, the table is recounted and each type is left holding only what
 * was added after the snapshot.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.util.CryptoUtil;
import app.data.UsageTable;
import app.api.net.UploadResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the per-type counts from the local table.
 * On success, the uploaded amounts are subtracted from the stored counts.
 */
public class TypeCountUploadTask extends BaseRequest implements PageLoadable {

    private final UsageTable store;

    /**
     * The snapshot taken in upload and shared by buildParams and onSuccess. It is null until
     * upload runs, so both depend on upload having set it first.
     */
    private DataMap2 counts;

    public TypeCountUploadTask(Context context, UsageTable data) {
        super(context, "A14");
        store = data;
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        // Example: a snapshot of {"a": 3} becomes [{"type":"a","count":3}]; an entry whose put
        // fails is skipped.
        JSONArray arr = new JSONArray();
        for (String key : counts.keySet()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("type", key);
                obj.put("count", counts.getInt(key));
                arr.put(obj);
            } catch (JSONException e) {
            }
        }
        params.put("arr", CryptoUtil.getInstance().encrypt(arr));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                // Example: a type counted 3 at upload and 5 now is deleted and re-added with 2. At
                // 3 now it is simply deleted, so rows counted during the upload survive as an
                // increment.
                DataMap2 newData = store.countByType();
                for (String key : newData.keySet()) {
                    store.deleteType(key);
                    int now = newData.getInt(key);
                    int prev = counts.getInt(key);
                    int add = now - prev;
                    if (add > 0) {
                        store.addType(key, add);
                    }
                }
            }

            @Override
            public void onFailure(String timestamp, JSONObject json) {
            }

            @Override
            public void onNoNetwork() {
            }
        };
    }

    public void upload() {
        counts = store.countByType();
        // An empty table ends here without a request.
        if (counts.size() == 0 || counts.keySet().size() == 0) {
            System.out.print("size: " + counts.size());
            return;
        }
        execute(this);
    }
}
