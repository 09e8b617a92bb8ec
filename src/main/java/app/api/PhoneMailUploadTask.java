/*
 * Sends the user's email and phone to R01 on a background thread, encrypting each value, and also
 * stores the encrypted phone and email in Prefs. The steps match the verification-code upload,
 * minus the auth code. The listener from setCallback is read only when the thread runs.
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
 * 上傳手機號碼與 Email 至 R01。
 */
public class PhoneMailUploadTask extends UploadService {

    UploadResultListener callback;

    public PhoneMailUploadTask(Context context) {
        super(context, "R01");
    }

    public void uploadPhoneMail(final String email, final String phone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataMap2 params = DataMap2.create();

                Prefs.set("user_phone", CryptoUtil.getInstance().encrypt(phone));
                Prefs.set("user_mail", CryptoUtil.getInstance().encrypt(email));

                String deviceid = Prefs.get("device_id");
                // An empty stored device_id is replaced by DeviceUtil2's id for this request only;
                // Prefs is not updated.
                if (deviceid.isEmpty()) {
                    deviceid = DeviceUtil2.getDeviceId();
                }
                params.put("deviceid", CryptoUtil.getInstance().encrypt(deviceid));
                params.put("email", CryptoUtil.getInstance().encrypt(email));
                params.put("phone", CryptoUtil.getInstance().encrypt(phone));

                setListener(callback);
                send(params);
            }
        }).start();
    }

    public PhoneMailUploadTask setCallback(UploadResultListener callback) {
        this.callback = callback;
        return this;
    }
}
