/*
 * Sends an A08 request on a background thread: as a plain request when no files are given, and
 * with the files attached otherwise. The listener from createCallback turns the server's answer
 * into ResultCallback2 calls. Success gives a fixed success text plus the raw reply, failure gives
 * a decrypted status message, and no network gives a connection message. setListener is another
 * name for setResultCallback.
 */
package app.api;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.util.List;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import image.loader.BitmapLoader;

/**
 * A08 上傳，有附檔時連同檔案送出，結果交給 ResultCallback2。
 */
public class FileUploadTask extends UploadService {

    ResultCallback2<String> resultCallback;

    public FileUploadTask(Context context) {
        super(context, "A08");
    }

    private UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String datetime, JSONObject statusData) {
                try {
                    if (resultCallback != null) {
                        resultCallback.onResult("成功");
                        resultCallback.onSuccess(datetime, statusData);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String datetime, JSONObject statusData) {
                try {
                    // A decrypted statuscode of "1" produces no callback here. Any other code
                    // reports the decrypted status text. If decryption throws, the exception text
                    // is reported instead.
                    String code = statusData.optString("statuscode");
                    code = CryptoUtil.getInstance().decrypt(code);
                    if (!"1".equals(code)) {
                        String message = statusData.optString("status");
                        message = CryptoUtil.getInstance().decrypt(message);
                        if (resultCallback != null) {
                            resultCallback.onError(message, null);
                        }
                    }
                } catch (Exception e) {
                    if (resultCallback != null) {
                        resultCallback.onError(e.toString(), null);
                    }
                }
            }

            @Override
            public void onNoNetwork() {
                if (resultCallback != null) {
                    resultCallback.onError("連線異常", null);
                }
            }
        };
    }

    public void uploadFiles(final Context context, final DataMap2 params,
                            final List<DataMap2> files) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null or empty list takes the plain send path and returns before the file array
                // is built.
                if (files == null || files.size() == 0) {
                    setListener(createCallback());
                    send(params);
                    return;
                }
                File[] fileArray = new File[files.size()];
                BitmapLoader.getInstance();
                for (int i = 0; i < files.size(); i++) {
                    try {
                        // If the file_url lookup or the File construction throws, that slot is
                        // left null rather than dropped, so fileArray keeps the same length and
                        // order as files.
                        fileArray[i] = new File(files.get(i).getStringOrNull("file_url"));
                    } catch (Exception e) {
                    }
                }
                setListener(createCallback());
                sendRequest(params, fileArray);
            }
        }).start();
    }

    public FileUploadTask setResultCallback(ResultCallback2<String> cb) {
        resultCallback = cb;
        return this;
    }

    // The name FeedbackPage uses for setResultCallback.
    public FileUploadTask setListener(ResultCallback2<String> cb) { return setResultCallback(cb); }
}
