/*
 * Sends an email, phone number and verification code to R02 on a background thread, encrypting
 * each value with CryptoUtil before it goes into the request. The same encrypted phone and email
 * are also stored in Prefs. The listener is read from the callback field only when the thread
 * runs, so setCallback should be called before uploadAuthCode starts.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.api.util.DeviceUtil2;
import app.api.util.Prefs;

/**
 * 上傳驗證碼至 R02。
 */
public class AuthCodeUploadTask extends UploadService {

    UploadResultListener callback;

    public AuthCodeUploadTask(Context context) {
        super(context, "R02");
    }

    public void uploadAuthCode(final String email, final String phone, final String authCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataMap2 params = DataMap2.create();

                Prefs.set("user_phone", CryptoUtil.getInstance().encrypt(phone));
                Prefs.set("user_mail", CryptoUtil.getInstance().encrypt(email));

                String deviceid = Prefs.get("device_id");
                // When the stored device_id is empty, the id from DeviceUtil2 is used for this
                // request only; the fallback is not written back to Prefs.
                if (deviceid.isEmpty()) {
                    deviceid = DeviceUtil2.getDeviceId();
                }
                params.put("deviceid", CryptoUtil.getInstance().encrypt(deviceid));
                params.put("email", CryptoUtil.getInstance().encrypt(email));
                params.put("phone", CryptoUtil.getInstance().encrypt(phone));
                params.put("authcode", CryptoUtil.getInstance().encrypt(authCode));

                setListener(callback);
                send(params);
            }
        }).start();
    }

    public AuthCodeUploadTask setCallback(UploadResultListener callback) {
        this.callback = callback;
        return this;
    }
}
