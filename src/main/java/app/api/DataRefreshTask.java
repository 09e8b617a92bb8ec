/*
 * Replaces the whole H10 table on each refresh. refresh starts a thread that sends an empty
 * request; on success every existing row is deleted and the decrypted data is inserted into the
 * CarTypeTable table. The optional ResultCallback2 gets the table and the raw success, or an error
 * if decryption or insertion throws. setListener and execute2 are other names for
 * setResultCallback and refresh.
 */
package app.api;

import android.content.Context;

import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.CarTypeTable;
import app.data.TaipeiDbHelper;

/**
 * H10：清空資料表後重新寫入回傳資料。
 */
public class DataRefreshTask extends UploadService {

    ResultCallback2<CarTypeTable> resultCallback;
    private CarTypeTable dataStore = new CarTypeTable();

    public DataRefreshTask(Context context) {
        super(context, "H10");
    }

    private UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String datetime, JSONObject statusData) {
                try {
                    String content = statusData.getString("data");
                    content = CryptoUtil.getInstance().decrypt(content);

                    // Deleting first makes the new data a full replacement rather than a merge. If
                    // decrypt or insert throws, markUpdated below is skipped.
                    TaipeiDbHelper.getDatabase().delete(dataStore.getTableName(), null, null);
                    CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), dataStore.getTableName(), content);
                    if (resultCallback != null) {
                        resultCallback.onResult(dataStore);
                        resultCallback.onSuccess(datetime, statusData);
                    }
                } catch (Exception ex) {
                    if (resultCallback != null) {
                        resultCallback.onError("decrypt or insert failed", ex);
                    }
                    // The mark stays, so the next refresh loads the table again.
                    return;
                }
                // An exception thrown by the callback itself is also caught above. It is reported
                // as a decrypt or insert failure and leaves the mark unchanged.
                dataStore.markUpdated(datetime);
            }

            @Override
            public void onFailure(String datetime, JSONObject statusData) {
            }

            @Override
            public void onNoNetwork() {
            }
        };
    }

    public void refresh() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataMap2 params = DataMap2.create();
                // A fresh listener is built on each refresh, but it reads resultCallback only when
                // the response arrives, so a setResultCallback made after refresh still takes
                // effect.
                setListener(createCallback());
                send(params);
            }
        }).start();
    }

    public DataRefreshTask setResultCallback(ResultCallback2<CarTypeTable> cb) {
        resultCallback = cb;
        return this;
    }

    /** ReportTraffic sets the callback under this name. */
    public DataRefreshTask setListener(ResultCallback2<CarTypeTable> cb) {
        return setResultCallback(cb);
    }

    /** ReportTraffic starts the refresh under this name. */
    public void execute2() {
        refresh();
    }
}
