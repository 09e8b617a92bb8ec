/*
 * Sends a login request under request code "R03" on a new thread. It reads the stored phone and
 * e-mail, decrypting them if needed, and uses the stored device id, falling back to DeviceUtil2
 * when that is empty. All of these are encrypted along with the account and password. Handling of
 * the reply belongs entirely to the UploadResultListener set through setCallback.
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
 * Sends the login request with the account, password, device id and the
 * stored e-mail and phone.
 */
public class LoginTask extends UploadService {

    /**
     * Read when the thread runs, so setCallback must come before login; a null value is installed
     * as is.
     */
    UploadResultListener callback;

    public LoginTask(Context context) {
        super(context, "R03");
    }

    public void login(final String account, final String password) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataMap2 params = DataMap2.create();
                String phone = CryptoUtil.getInstance().decryptIfNeeded(Prefs.getString("user_phone"));
                String mail = CryptoUtil.getInstance().decryptIfNeeded(Prefs.getString("user_mail"));
                String deviceId = Prefs.getString("device_id");
                // The fallback id is only sent, not written back to the preferences.
                if (deviceId.isEmpty())
                    deviceId = DeviceUtil2.getDeviceId();
                params.put("account", CryptoUtil.getInstance().encrypt(account));
                params.put("password", CryptoUtil.getInstance().encrypt(password));
                params.put("deviceid", CryptoUtil.getInstance().encrypt(deviceId));
                params.put("email", CryptoUtil.getInstance().encrypt(mail));
                params.put("phone", CryptoUtil.getInstance().encrypt(phone));
                setListener(callback);
                send(params);
            }
        }).start();
    }

    public LoginTask setCallback(UploadResultListener callback) {
        this.callback = callback;
        return this;
    }
}
