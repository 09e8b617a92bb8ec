/*
 * Fetches road-control rows for request "N03" and inserts them into RoadControlTable without
 * clearing it, unlike DataLoader01 and DataLoader02. buildParams sends the table's encrypted stamp
 * as time_last. The callback reads "data" and returns early if it is absent. Otherwise it writes
 * the decrypted text to a debug logger keyed by apiCode, bulk-inserts it, and stamps the table
 * with the result code.
 */
package app.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.RoadControlTable;
import app.data.TaipeiDbHelper;
import app.log.LoggerFactory;

public class RoadControlLoader extends BaseRequest implements PageLoadable {

    private final RoadControlTable roadControl;

    public RoadControlLoader(Context context) {
        super(context, "N03");
        roadControl = new RoadControlTable();
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("time_last", CryptoUtil.getInstance().encrypt(roadControl.getLastUpdated()));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String resultCode, JSONObject jsonObject) {
                String ciphertext = null;
                try {
                    ciphertext = jsonObject.getString("data");
                } catch (JSONException e) {
                    // ignore
                }
                if (ciphertext == null) {
                    return;
                }
                // The decrypted payload is logged under the request code held in the inherited
                // apiCode field. Decryption runs a second time for the insert below.
                LoggerFactory.getLogger(RoadControlLoader.this.apiCode).debug(CryptoUtil.getInstance().decrypt(ciphertext));

                CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), roadControl.getTableName(), CryptoUtil.getInstance().decrypt(ciphertext));
                // The stamp is written only after the insert, so a response without "data" leaves
                // the previous time_last in place for the next request.
                roadControl.markUpdated(resultCode);
            }

            @Override
            public void onFailure(String resultCode, JSONObject jsonObject) {
                // empty
            }

            @Override
            public void onNoNetwork() {
                // empty
            }
        };
    }

    public void refresh() {
        this.execute(this);
    }
}
