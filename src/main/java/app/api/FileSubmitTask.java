/*
 * Sends an encrypted id under request code "T02" on a new thread, with a file attached when one is
 * given. The reply's "data" field is decrypted and delivered through onResult, followed by
 * onSuccess. Decryption errors, server failures and no network each reach the listener's onError
 * with their own message.
 */
package app.api;

import android.content.Context;

import java.io.File;

import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.debug.DebugLog;

/**
 * Sends an id to the server, with a file attached when one is given.
 * The decrypted data of the reply is passed to the listener.
 */
public class FileSubmitTask extends UploadService {

    /**
     * Raw ResultCallback2 that receives the decrypted data string; when it is null, replies are
     * dropped.
     */
    ResultCallback2 resultCallback;

    public FileSubmitTask(Context context) {
        super(context, "T02");
    }

    private UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                // An exception thrown by the listener's own onResult or onSuccess lands in the
                // same catch. It is then logged and reported through onError as well.
                try {
                    String data = CryptoUtil.getInstance().decrypt(json.getString("data"));
                    if (resultCallback != null) {
                        resultCallback.onResult(data);
                        resultCallback.onSuccess(timestamp, json);
                    }
                } catch (Exception ex) {
                    DebugLog.logInfoTagged("T02", "onTaskSuccess():\n" + ex.toString());
                    if (resultCallback != null)
                        resultCallback.onError(ex.toString(), null);
                }
            }

            @Override
            public void onFailure(String timestamp, JSONObject json) {
                // The timestamp serves as the error message; exceptions from the listener are
                // logged with the T02 tag, not rethrown.
                try {
                    if (resultCallback != null) {
                        resultCallback.onError(timestamp, null);
                    }
                } catch (Exception ex) {
                    DebugLog.logInfoTagged("T02", "onTaskFailure():\n" + ex.toString());
                }
            }

            @Override
            public void onNoNetwork() {
                // No network is reported as onError("Error", null).
                if (resultCallback != null)
                    resultCallback.onError("Error", null);
            }
        };
    }

    /**
     * With a null file the request goes out through send without an attachment; otherwise it goes
     * through sendRequest with the file. Exceptions on this thread are logged only and never reach
     * the listener.
     */
    public void upload(final String id, final File file) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    DataMap2 params = DataMap2.create();
                    params.put("id", CryptoUtil.getInstance().encrypt(id));
                    setListener(createCallback());
                    if (file == null) {
                        send(params);
                    } else {
                        sendRequest(params, file);
                    }
                } catch (Exception ex) {
                    DebugLog.logException(ex);
                }
            }
        }).start();
    }

    public FileSubmitTask setListener(ResultCallback2<String> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }
}
