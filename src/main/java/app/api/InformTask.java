/*
 * Submits a report under request code "H14" on a new thread. The caller's params are extended with
 * the encrypted device type "1", the device id and the app version code. At most one attachment,
 * the first, is sent as a file. A successful reply's decrypted "informid" goes to the listener;
 * failures go to onError.
 */
package app.api;

import android.content.Context;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.api.util.DeviceUtil2;
import app.debug.DebugLog;

/**
 * Submits a report with the device type, device id and app version, attaching
 * the first file if present. The server returns an inform id.
 */
public class InformTask extends UploadService {

    /**
     * imei and version stay "" if the device lookup throws. If only getVersionCode throws, imei is
     * already set while version stays "".
     */
    private String imei = "";
    private String version = "";

    ResultCallback2 resultCallback;

    public InformTask(Context context) {
        super(context, "H14");
        try {
            imei = DeviceUtil2.getDeviceId();
            version = String.valueOf(DeviceUtil2.getVersionCode(context));
        } catch (Exception ignored) {
        }
    }

    private UploadResultListener createCallback() {
        return new UploadResultListener() {

            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                try {
                    String data = CryptoUtil.getInstance().decrypt(json.getString("informid"));
                    if (resultCallback != null) {
                        // The listener receives the decrypted inform id. A missing or
                        // undecryptable id is logged and passed to onError.
                        resultCallback.onResult(data);
                        resultCallback.onSuccess(timestamp, json);
                    }
                } catch (Exception ex) {
                    DebugLog.logException(ex);
                    if (resultCallback != null)
                        resultCallback.onError(ex.toString(), null);
                }
            }

            @Override
            public void onFailure(String timestamp, JSONObject json) {
                // The timestamp serves as the error message; exceptions from the listener are
                // ignored.
                try {
                    if (resultCallback != null) {
                        resultCallback.onError(timestamp, null);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onNoNetwork() {
                // With no network the listener gets onError with the connection message.
                if (resultCallback != null)
                    resultCallback.onError(connectionErrorMessage, null);
            }
        };
    }

    public void upload(final DataMap2 params, final List<DataMap2> attaches) {
        new Thread(new Runnable() {
            public void run() {
                // These puts change the caller's map in place.
                params.put("device_type", CryptoUtil.getInstance().encrypt("1"));
                params.put("imei", CryptoUtil.getInstance().encrypt(imei));
                params.put("ver", CryptoUtil.getInstance().encrypt(version));
                // The array is sized to the whole list, but only slot 0 is filled. Example: three
                // attachments give an array of three with two null slots. For a null or empty list
                // the array is empty, because the failed assignment is caught.
                File[] uploadFiles = new File[attaches == null ? 0 : attaches.size()];
                if (attaches != null) {
                    try {
                        uploadFiles[0] = new File(attaches.get(0).getStringOrNull("file_url"));
                    } catch (Exception ignored) {
                    }
                }
                setListener(createCallback());
                sendRequest(params, uploadFiles);
            }
        }).start();
    }

    public InformTask setListener(ResultCallback2<String> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }
}
