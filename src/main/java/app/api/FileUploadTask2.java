/*
 * Uploads the files named by the attachments' "file_url" values, together with the caller's
 * parameters, under request code "H15", reporting progress to a
 * MultipartUploader.ProgressListener. The work runs on a new thread. A success reply is reported
 * as the fixed text "成功" rather than parsed. On failure, the handler decrypts the reply's status
 * fields to build the error message.
 */
package app.api;

import android.content.Context;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.debug.DebugLog;
import image.loader.BitmapLoader;

/**
 * Uploads the files of the given attachments together with the parameters,
 * reporting progress to the given listener.
 */
public class FileUploadTask2 extends UploadService {

    /**
     * Raw ResultCallback2 that receives the result string.
     */
    ResultCallback2 resultCallback;

    public FileUploadTask2(Context context) {
        super(context, "H15");
    }

    private UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                try {
                    if (resultCallback != null) {
                        // The reply body is not read; the listener always gets this fixed string.
                        resultCallback.onResult("成功");
                        resultCallback.onSuccess(timestamp, json);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(String timestamp, JSONObject json) {
                try {
                    // If "statuscode" decrypts to anything but "1", the decrypted "status" becomes
                    // the error message. If it is "1", the message is "傳輸失敗" followed by the code,
                    // giving "傳輸失敗1". Any exception yields "傳輸失敗" plus the exception text.
                    String code = CryptoUtil.getInstance().decrypt(json.optString("statuscode"));
                    if (!"1".equals(code)) {
                        code = CryptoUtil.getInstance().decrypt(json.optString("status"));
                        if (resultCallback != null) {
                            resultCallback.onError(code, null);
                        }
                    }
                    else {
                        if (resultCallback != null) {
                            resultCallback.onError("傳輸失敗" + code, null);
                        }
                    }
                } catch (Exception ex) {
                    if (resultCallback != null) {
                        resultCallback.onError("傳輸失敗" + ex.toString(), null);
                    }
                }
            }

            @Override
            public void onNoNetwork() {
                // No network is reported as onError with the fixed text "連線異常".
                if (resultCallback != null)
                    resultCallback.onError("連線異常", null);
            }
        };
    }

    public void upload(Context context, final DataMap2 params, final MultipartUploader.ProgressListener listener, final List<DataMap2> attaches) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // A null attachment list ends the thread without sending anything and without
                    // notifying the listener.
                    if (attaches == null)
                        return;
                    File[] uploadFiles = new File[attaches.size()];
                    BitmapLoader.getInstance();
                    for (int i = 0; i < attaches.size(); i++) {
                        try {
                            // An attachment without "file_url" makes new File(null) throw, so its
                            // slot stays null, yet the array keeps its full length.
                            uploadFiles[i] = new File(attaches.get(i).getStringOrNull("file_url"));
                        } catch (Exception ignored) {
                        }
                    }
                    setListener(createCallback());
                    // The caller's params are sent as given; no field is encrypted or added here.
                    sendWithProgress(params, listener, uploadFiles);
                } catch (Exception ex) {
                    DebugLog.logException(ex);
                }
            }
        }).start();
    }

    /**
     * Returns this for chaining.
     */
    public FileUploadTask2 setListener(ResultCallback2<String> resultCallback) {
        this.resultCallback = resultCallback;
        return this;
    }
}
