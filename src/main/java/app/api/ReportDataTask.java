/*
 * Pulls G01 rows changed since TrafficTable's last update time and writes them into that table
 * with CursorMapper. The request's time_last comes from TrafficTable. A successful insert moves
 * the mark to the response datetime, so each call fetches only what is newer.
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
import app.data.TrafficTable;

/**
 * G01：依 time_last 增量同步資料，透過 CursorMapper 寫入資料庫。
 */
public class ReportDataTask extends BaseRequest implements PageLoadable, UploadResultListener {

    private final TrafficTable dataStore = new TrafficTable();

    public ReportDataTask(Context context) {
        super(context, "G01");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("time_last", CryptoUtil.getInstance().encrypt(dataStore.getLastUpdated()));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return this;
    }

    @Override
    public void onSuccess(String datetime, JSONObject statusData) {
        try {
            String plain = statusData.getString("data");
            plain = CryptoUtil.getInstance().decrypt(plain);
            // Rows are inserted without deleting the table first. If getString throws, neither the
            // insert nor markUpdated runs, and the next call repeats the same time_last.
            CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), dataStore.getTableName(), plain);
            dataStore.markUpdated(datetime);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onFailure(String datetime, JSONObject statusData) {
    }

    @Override
    public void onNoNetwork() {
    }

    public void execute() {
        super.execute(this);
    }
}
