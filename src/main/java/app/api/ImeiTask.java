/*
 * Syncs report records with the server. sync sends the encrypted last-update time and device id
 * under request code "H13" on a new thread. The reply's decrypted "data" is saved into the
 * ReportRecordTable's table, and the listener is given that table. Only after all of this succeeds
 * is the reply timestamp recorded as the new last update. Every error path funnels through
 * reportFailure to the listener's onError.
 */
package app.api;

import android.content.Context;

import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.api.util.DeviceUtil2;
import app.data.ReportRecordTable;
import app.data.TaipeiDbHelper;
import app.debug.DebugLog;

/**
 * Sends the device id and the last update time, and stores the returned
 * records in the local database.
 */
public class ImeiTask extends UploadService {

    /**
     * Stays "" if the device id lookup throws, and that empty value is then sent.
     */
    private String imei = "";
    /**
     * Supplies the table name, the last-update time sent with each request and the object handed
     * to the listener.
     */
    private ReportRecordTable store = new ReportRecordTable();

    ResultCallback2 resultCallback;

    public ImeiTask(Context context) {
        super(context, "H13");
        try {
            imei = DeviceUtil2.getDeviceId();
        } catch (Exception ignored) {
        }
    }

    private UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                try {
                    // Saving happens before the listener is notified; an exception from the
                    // listener also lands in the catch and skips markUpdated.
                    String data = CryptoUtil.getInstance().decrypt(json.getString("data"));
                    DebugLog.logInfoTagged("H13", "data = " + data);
                    CursorMapper.saveJson(TaipeiDbHelper.getDatabase(), store.getTableName(), data);
                    if (resultCallback != null) {
                        resultCallback.onResult(store);
                        resultCallback.onSuccess(timestamp, json);
                    }
                } catch (Exception ex) {
                    reportFailure("decrypt or insert failed", ex);
                    // The timestamp stays, so the next sync asks for these records again.
                    return;
                }
                store.markUpdated(timestamp);
            }

            @Override
            public void onFailure(String timestamp, JSONObject json) {
                // The timestamp serves as the error message.
                reportFailure(timestamp, null);
            }

            @Override
            public void onNoNetwork() {
                // No network is reported with an empty message.
                reportFailure("", null);
            }
        };
    }


    private void reportFailure(String message, Exception ex) {
        if (resultCallback != null)
            resultCallback.onError(message, ex);
    }

    public void sync() {
        new Thread(new Runnable() {
            public void run() {
                DataMap2 params = DataMap2.create();
                // Sends the time recorded by the last successful sync; it changes only through
                // markUpdated in onSuccess.
                params.put("time_last", CryptoUtil.getInstance().encrypt(store.getLastUpdated()));
                params.put("imei", CryptoUtil.getInstance().encrypt(imei));
                // This resolves to the inherited setListener that takes an UploadResultListener.
                // resultCallback is left as set.
                setListener(createCallback());
                send(params);
            }
        }).start();
    }

    /**
     * Returns this for chaining; must be set before sync for the reply to be delivered.
     */
    public ImeiTask setListener(ResultCallback2<ReportRecordTable> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }

    /** The report history repository sets its listener under this name. */
    public ImeiTask listener(ResultCallback2<ReportRecordTable> listener) {
        return setListener(listener);
    }
}
