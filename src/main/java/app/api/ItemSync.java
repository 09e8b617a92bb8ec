/*
 * Syncs the TowingTable store through API code E01, with this object as its own callback.
 * buildParams sends only the store's encrypted last-sync time, and load() runs the request.
 * onSuccess decrypts the "data" field, imports it into the table with CursorMapper, then passes
 * the api code to updateTimeLast.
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
import app.data.TowingTable;

public class ItemSync extends BaseRequest implements PageLoadable, UploadResultListener {


    private final TowingTable store;

    public ItemSync(Context context) {
        super(context, "E01");
        this.store = new TowingTable();
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        //版本編號版本
        params.put("time_last", CryptoUtil.getInstance().encrypt(store.getTimeLast()));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return this;
    }


    public void load() {
        execute(this);
    }

    @Override
    public void onFailure(String apiCode, JSONObject error) {
    }

    @Override
    public void onSuccess(String apiCode, JSONObject data) {
        try {
            String recordList;
            recordList = CryptoUtil.getInstance().decrypt(data.getString("data"));
            CursorMapper.importJson(TaipeiDbHelper.getDatabase(), store.getTableName(), recordList);
            // Reached only when reading "data" did not throw a JSONException, so a bad reply keeps
            // the old time_last for the next request.
            store.updateTimeLast(apiCode);

        } catch (JSONException je) {
        }
    }

    @Override
    public void onNoNetwork() {

    }
}
