/*
 * Syncs the user's notification records under request code "S01". buildParams sends the encrypted
 * stored user id and the table's last-update time, and clears the table first when no such time is
 * stored. On success, the decrypted "data" array is handed to the table with the reply timestamp.
 * The read counter in AppSettings is then raised by the number of records received. sync starts
 * the request through BaseRequest.execute.
 */
package app.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;
import app.data.NotificationTable;
import app.db.AppSettings;

/**
 * Fetches the user's records newer than the last stored time and stores them locally.
 */
public class UserDataSyncTask extends BaseRequest implements PageLoadable {

    /**
     * Gives the last-update time sent with each request and receives the synced records.
     */
    private final NotificationTable store = new NotificationTable();

    public UserDataSyncTask(Context context) {
        super(context, "S01");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        String userId = Prefs.getString("user_id");
        String updated = store.getLastUpdated();
        params.put("userid", CryptoUtil.getInstance().encrypt(userId));
        // With no stored time the table is emptied, so the sync starts from an empty table;
        // time_last is then read again after the clear.
        if ("".equals(updated)) {
            store.clear();
        }
        params.put("time_last", CryptoUtil.getInstance().encrypt(store.getLastUpdated()));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                try {
                    String data = json.getString("data");
                    data = CryptoUtil.getInstance().decrypt(data);
                    JSONArray array = new JSONArray(data);
                    store.syncNotifications(array, timestamp);
                    // Increases the counter by the number of records in this reply, for example by
                    // 4 for four records. A JSON error before this point skips both the sync and
                    // the counter.
                    AppSettings.getInstance(context).addNotificationRead(array.length());
                }
                catch (JSONException ignored) {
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

    public void sync() {
        execute(this);
    }
}
