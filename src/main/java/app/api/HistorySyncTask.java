package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.TaipeiDbHelper;
import app.data.ViolationsTable;

import org.json.JSONObject;

/**
 * Downloads records from the server and replaces the contents of the local
 * table with them.
 */
public class HistorySyncTask extends UploadService {

    /**
     * Records land in this table's storage; the table itself is what resultCallback receives on
     * success.
     */
    private ViolationsTable store = new ViolationsTable();

    ResultCallback2 resultCallback;

    public HistorySyncTask(Context context) {
        // H11 is passed to UploadService as is.
        super(context, "H11");
    }

    private UploadResultListener createCallback() {
        return new UploadResultListener() {

            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                // Delete runs before save, so if saveJson throws, the table stays empty until the
                // next successful sync.
                try {
                    String data = CryptoUtil.getInstance().decrypt(json.getString("data"));
                    new StringBuilder().append("data ").append(data);
                    // A null where-clause removes every row, so the download replaces the table
                    // rather than merging into it.
                    TaipeiDbHelper.getDatabase().delete(store.getTableName(), null, null);
                    CursorMapper.saveJson(TaipeiDbHelper.getDatabase(), store.getTableName(), data);
                    // onResult is called before onSuccess, and only after the rows are saved.
                    if (resultCallback != null) {
                        resultCallback.onResult(store);
                        resultCallback.onSuccess(timestamp, json);
                    }
                } catch (Exception ex) {
                    new StringBuilder().append("error ").append(ex.getLocalizedMessage());
                    if (resultCallback != null) {
                        resultCallback.onError("decrypt or insert failed", ex);
                    }
                    // The timestamp stays, so the next sync loads the table again.
                    return;
                }
                store.markUpdated(timestamp);
            }

            @Override
            public void onFailure(String timestamp, JSONObject json) {
                new StringBuilder().append("onTaskFailure ").append(timestamp);
            }

            @Override
            public void onNoNetwork() {
            }
        };
    }

    public void sync() {
        new Thread(new Runnable() {
            public void run() {
                DataMap2 params = DataMap2.create();
                // This resolves to the inherited setListener that takes an UploadResultListener.
                // resultCallback keeps whatever the caller set.
                setListener(createCallback());
                send(params);
            }
        }).start();
    }

    public HistorySyncTask setListener(ResultCallback2<ViolationsTable> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }
}
