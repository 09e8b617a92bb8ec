/*
 * Syncs the P01 service texts. The request sends apply_update_time as time_last, and each entry of
 * the decrypted reply array is stored in Prefs under a key chosen by its numeric type. Once every
 * entry is processed, the response datetime becomes the new apply_update_time, so the next call
 * asks only for newer entries.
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
import app.log.LoggerFactory;

/**
 * 申請服務資料同步，將多筆結果依 type 分配到不同 pref key。
 */
public class UpdateDataTask extends BaseRequest implements PageLoadable {

    public UpdateDataTask(Context context) {
        super(context, "P01");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("time_last", CryptoUtil.getInstance().encrypt(Prefs.get("apply_update_time")));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String datetime, JSONObject statusData) {
                try {
                    String encryptedData = statusData.getString("data");
                    String decrypted = CryptoUtil.getInstance().decrypt(encryptedData);
                    JSONArray jsonArray = new JSONArray(decrypted);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject entry = jsonArray.getJSONObject(i);
                        int type = entry.getInt("type");
                        String prefKey;
                        // Type 11 and any value outside 1 to 14 have no key and are skipped by
                        // continue. For example, type 7 stores its content under taxi_lost.
                        switch (type) {
                            case 1: prefKey = "pass_road_desc"; break;
                            case 2: prefKey = "truck_desc"; break;
                            case 3: prefKey = "penal_desc"; break;
                            case 4: prefKey = "apply_guard"; break;
                            case 5: prefKey = "volunteer_dispatch"; break;
                            case 6: prefKey = "volunteer_desc"; break;
                            case 7: prefKey = "taxi_lost"; break;
                            case 8: prefKey = "taxi_apply"; break;
                            case 9: prefKey = "taxi_check"; break;
                            case 10: prefKey = "taxi_reissue"; break;
                            case 12: prefKey = "accident_apply"; break;
                            case 13: prefKey = "apply_sms_service"; break;
                            case 14: prefKey = "apply_sms_limit"; break;
                            default: continue;
                        }
                        // Types 12 to 14, the only mapped types above 11, also have their content
                        // logged at info level, with a logger named after the type.
                        if (type > 11) {
                            LoggerFactory.getLogger("type: " + type).info(entry.getString("content"));
                        }
                        Prefs.set(prefKey, entry.getString("content"));
                    }
                    // Reached only if no entry throws. A missing type or content field aborts the
                    // loop, keeps the keys already written and leaves apply_update_time unchanged,
                    // so the next call requests the same range again.
                    Prefs.set("apply_update_time", datetime);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onFailure(String datetime, JSONObject statusData) {
            }

            @Override
            public void onNoNetwork() {
            }
        };
    }

    public void execute() {
        super.execute(this);
    }
}
