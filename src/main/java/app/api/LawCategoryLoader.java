/*
 * Fetches law-category rows for request "D01" and inserts them into LegalSortTable without
 * clearing it first. buildParams sends the table's encrypted stamp as time_last. onSuccess, which
 * this class implements itself, decrypts "data", bulk-inserts it and records the result code as
 * the new stamp. A missing "data" field ends the call without writing anything.
 */
package app.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.LegalSortTable;
import app.data.TaipeiDbHelper;

public class LawCategoryLoader extends BaseRequest implements PageLoadable, UploadResultListener {

    private final LegalSortTable lawCategory;

    public LawCategoryLoader(Context context) {
        super(context, "D01");
        lawCategory = new LegalSortTable();
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        CryptoUtil crypto = CryptoUtil.getInstance();
        params.put("time_last", crypto.encrypt(lawCategory.getLastUpdated()));
        return params;
    }

    @Override
    public void onSuccess(String resultCode, JSONObject jsonObject) {
        try {
            String ciphertext = jsonObject.getString("data");
            String data = CryptoUtil.getInstance().decrypt(ciphertext);
            CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), lawCategory.getTableName(), data);
            // A throwing getString leaves the try before reaching this line, so the stamp only
            // advances after an insert has run.
            lawCategory.markUpdated(resultCode);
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

    @Override
    public UploadResultListener createCallback() {
        return this;
    }

    public void refresh() {
        this.execute(this);
    }
}
