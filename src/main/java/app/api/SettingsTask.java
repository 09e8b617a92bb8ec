/*
 * Uploads the device's notification preferences to A11. buildParams encrypts the stored device_id
 * and four AppSettings integer values into the request. The reply is ignored, because every method
 * of the listener is empty.
 */
package app.api;

import android.content.Context;

import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;
import gov.alvavo.police.component.AppSettings;

/**
 * A11：上傳通知設定。
 */
public class SettingsTask extends BaseRequest implements PageLoadable {

    public SettingsTask(Context context) {
        super(context, "A11");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("deviceId", CryptoUtil.getInstance().encrypt(Prefs.get("device_id")));
        // Request keys differ from the settings keys they are read from: for example, law comes
        // from legal_query and system_notice from setting_bulletin. Renaming either side breaks
        // the mapping.
        params.put("news", CryptoUtil.getInstance().encrypt(AppSettings.getIntSetting("news")));
        params.put("law", CryptoUtil.getInstance().encrypt(AppSettings.getIntSetting("legal_query")));
        params.put("video", CryptoUtil.getInstance().encrypt(AppSettings.getIntSetting("guide_video")));
        params.put("system_notice", CryptoUtil.getInstance().encrypt(AppSettings.getIntSetting("setting_bulletin")));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return callback;
    }

    /**
     * One listener per task object; createCallback returns this same instance each time.
     */
    private final UploadResultListener callback = new UploadResultListener() {
        @Override
        public void onSuccess(String datetime, JSONObject statusData) {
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
