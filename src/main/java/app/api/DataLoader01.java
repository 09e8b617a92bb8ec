/*
 * Downloads the road-work data set for request code "N01" and replaces everything in the local
 * RoadWorkTable with it. buildParams adds no fields, unlike the loaders that send a time_last
 * stamp. The callback reads the encrypted "data" string, clears the table, bulk-inserts the
 * decrypted JSON through CursorMapper and then stamps the table with the result code. Failure and
 * no-network responses leave the table untouched.
 */
package app.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.RoadWorkTable;
import app.data.TaipeiDbHelper;

public class DataLoader01 extends BaseRequest implements PageLoadable {

    private final RoadWorkTable dataInfo;

    public DataLoader01(Context context) {
        super(context, "N01");
        dataInfo = new RoadWorkTable();
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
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
                // Clearing happens only after a "data" string was found, so a response without one
                // keeps the old rows. Clearing and then inserting makes each successful response a
                // full replacement rather than a merge.
                dataInfo.clearAll();
                CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), dataInfo.getTableName(), CryptoUtil.getInstance().decrypt(ciphertext));
                // The stamp is written last, so it is recorded only after the insert call has
                // returned.
                dataInfo.markUpdated(resultCode);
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
