/*
 * Syncs one local table through API code D02, with this object as its own callback. buildParams
 * sends the encrypted last-sync time of the LegalDataTable store and an encrypted empty cateid.
 * load() runs the request. onSuccess decrypts the "data" field, imports it into that table with
 * CursorMapper, then passes the api code to updateTimeLast.
 */
package app.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.LegalDataTable;
import app.data.TaipeiDbHelper;

public class CategorySync extends BaseRequest implements PageLoadable, UploadResultListener {


    private final LegalDataTable store;

    public CategorySync(Context context) {
        super(context, "D02");
        this.store = new LegalDataTable();
    }


    @Override
    public DataMap2 buildParams(DataMap2 params) {
        //版本編號版本
        params.put("time_last",CryptoUtil.getInstance().encrypt(store.getTimeLast()));
        params.put("cateid",CryptoUtil.getInstance().encrypt(""));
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
            // Skipped when getString throws a JSONException, so the next buildParams still sends
            // the previous time_last.
            store.updateTimeLast(apiCode);

        } catch (JSONException je) {
        }

    }

    @Override
    public void onNoNetwork() {

    }


}
