/*
 * Asks A04 for the latest app version, sending only an encrypted device_type. The decrypted
 * version from a successful reply is stored in Prefs as latest_version.
 */
package app.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;

/**
 * A04 — 版本檢查，儲存 latest_version。
 */
public class VersionCheckTask extends BaseRequest implements PageLoadable {

    public VersionCheckTask(Context context) {
        super(context, "A04");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("device_type", CryptoUtil.getInstance().encrypt("1"));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return versionCallback;
    }

    /**
     * Created once per task and returned by every createCallback call. A reply without a version
     * field leaves latest_version as it was, and failure and no-network do nothing.
     */
    private final UploadResultListener versionCallback = new UploadResultListener() {
        @Override
        public void onSuccess(String datetime, JSONObject statusData) {
            try {
                String version = statusData.getString("version");
                version = CryptoUtil.getInstance().decrypt(version);
                Prefs.set("latest_version", version);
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

    public void execute() {
        super.execute(this);
    }
}
