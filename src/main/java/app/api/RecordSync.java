/*
 * Syncs ControlMapTable through API code N05. buildParams sends the store's encrypted last-sync
 * time. The callback from createCallback decrypts the returned JSON array and deletes records
 * whose isDelete is "1". It turns the rest into maps of id, title, time_start, time_end and
 * images, inserts them in one batch and then updates the time stamp.
 */
package app.api;

import android.content.Context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.ErrorLogger;
import app.data.ControlMapTable;
import app.log.LoggerFactory;

/**
 * <pre>
 *     同步資料, isDelete為1者自本機刪除.
 * </pre>
 */
public class RecordSync extends BaseRequest implements PageLoadable {


    private final ControlMapTable store;

    public RecordSync(Context context) {
        super(context, "N05");
        this.store = new ControlMapTable();
    }


    @Override
    public DataMap2 buildParams(DataMap2 params) {
        //版本編號版本
        params.put("time_last",CryptoUtil.getInstance().encrypt(store.getTimeLast()));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onFailure(String apiCode, JSONObject error) {
            }

            @Override
            public void onSuccess(String apiCode, JSONObject data) {
                try {
                    String recordList;
                    recordList = CryptoUtil.getInstance().decrypt(data.getString("data"));

                    // RecordSync.this reaches the outer object's apiCode field, which the
                    // listener's apiCode parameter shadows.
                    LoggerFactory.getLogger(RecordSync.this.apiCode).info(recordList);

                    JSONArray JSONArray = new JSONArray(recordList);

                    List<AbstractMap<String, Object>> list = new ArrayList();

                    for (int i = 0; i < JSONArray.length(); i++) {
                        AbstractMap<String, Object> row = new DataMap2();
                        JSONObject j = JSONArray.getJSONObject(i);
                        String key = j.getString("id");
                        String isDeleted = j.getString("isDelete");
                        // A record marked "1" is removed by id and left out of the batch; any
                        // other value, including "0" or empty, is inserted.
                        if(isDeleted.equals("1")){
                            store.delete(key);
                            continue;
                        }
                        row.put("id", key);
                        row.put("title", j.getString("title"));
                        row.put("time_start", j.getString("time_start"));
                        row.put("time_end", j.getString("time_end"));
                        // The images array is stored as its JSON text in a single column.
                        String images =j.getJSONArray("images").toString();
                        row.put("images",images);
                        list.add(row);
                    }
                    // Runs after the loop, so deletes happen first. An exception in any record,
                    // such as a missing key, skips the insert and the time stamp update, while
                    // deletes already made remain.
                    store.insertAll(list.toArray(new DataMap2[list.size()]));
                    store.updateTimeLast(apiCode);

                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }

            @Override
            public void onNoNetwork() {
            }
        };
    }

    public void load() {
        execute(this);
    }


}
