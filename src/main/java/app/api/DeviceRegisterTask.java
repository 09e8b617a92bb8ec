/*
 * Registers the device for push with A03. The constructor gathers the token, device id and version
 * code, and buildParams encrypts them into the request. The deviceid in the response is decrypted
 * and saved as device_id in Prefs. That stored id is read back by buildParams on later
 * registrations and by several other tasks here.
 */
package app.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.DeviceUtil2;
import app.api.util.ErrorLogger;
import app.api.util.Prefs;

/**
 * 推播 A03：上傳推播 token 與裝置資訊，並儲存回傳的 device_id。
 */
public class DeviceRegisterTask extends BaseRequest implements PageLoadable {

    private String deviceImei = "";
    private String version;
    private String token;

    public DeviceRegisterTask(Context context, String token) {
        super(context, "A03");
        // If either DeviceUtil2 call throws, deviceImei is reset to empty. version may stay null,
        // since it is assigned last.
        try {
            this.token = token;
            deviceImei = DeviceUtil2.getDeviceId();
            version = String.valueOf(DeviceUtil2.getVersionCode(this.context));
        } catch (Exception e) {
            deviceImei = "";
            ErrorLogger.log(e);
        }
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("pushid", CryptoUtil.getInstance().encrypt(token));
        params.put("device_type", CryptoUtil.getInstance().encrypt("1"));
        params.put("imei", CryptoUtil.getInstance().encrypt(deviceImei));
        params.put("ver", CryptoUtil.getInstance().encrypt(version));
        String deviceId = Prefs.get("device_id");
        new StringBuilder().append("** ").append("推播").append("A03").append("  device_type : ")
                .append("1").append(", imei : ").append(deviceImei).append(", ver : ")
                .append(version).append(", deviceId : ").append(deviceId).append(", token : ")
                .append(token);
        // deviceid is sent only when both the push token and the stored device_id are non-empty. A
        // registration without a stored id goes out without it, and onSuccess then stores the id
        // from the response.
        if (token.length() > 0 && deviceId.length() > 0) {
            params.put("deviceid", CryptoUtil.getInstance().encrypt(deviceId));
        }
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return deviceIdCallback;
    }

    /**
     * Built once per instance, so every createCallback call returns this same listener.
     */
    private final UploadResultListener deviceIdCallback = new UploadResultListener() {
        @Override
        public void onSuccess(String datetime, JSONObject statusData) {
            try {
                String deviceid = statusData.getString("deviceid");
                deviceid = CryptoUtil.getInstance().decrypt(deviceid);
                Prefs.set("device_id", deviceid);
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
