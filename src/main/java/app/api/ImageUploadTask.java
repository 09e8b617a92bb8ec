/*
 * Uploads files to Q01 on a background thread with progress reporting, then reports every outcome
 * through one ApiResponse passed to ResultCallback2.onResult. Success sets message to "1" and
 * stores the decrypted result. Failure and no-network put a text in message instead, so message is
 * what tells the cases apart. setCallback and upload are other names for setResultCallback and
 * uploadFiles.
 */
package app.api;

import android.content.Context;

import com.PoliceAPP.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.debug.DebugLog;
import image.loader.BitmapLoader;

/**
 * Q01 檔案上傳，結果以 ResultCallback2<ApiResponse> 回報。
 */
public class ImageUploadTask extends UploadService {

    ResultCallback2<ApiResponse> resultCallback;

    public ImageUploadTask(Context context) {
        super(context, "Q01");
    }

    private UploadResultListener createCallback(final Context context) {
        // One ApiResponse per upload is shared by all three callbacks, which overwrite its fields
        // instead of building a new object.
        final ApiResponse response = new ApiResponse();
        return new UploadResultListener() {
            @Override
            public void onSuccess(String datetime, JSONObject statusData) {
                // On success, message holds "1" and error holds the response datetime, not an
                // error text.
                response.message = "1";
                response.error = datetime;
                try {
                    String result = CryptoUtil.getInstance().decrypt(statusData.getString("result"));
                    response.put("result", result);
                    if (resultCallback != null) {
                        resultCallback.onResult(response);
                    }
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    if (resultCallback != null) {
                        // If the result field is missing, error still holds the datetime, but
                        // message becomes an error text and no longer reads "1".
                        response.message = "傳送資料錯誤";
                        resultCallback.onResult(response);
                    }
                }
            }

            @Override
            public void onFailure(String datetime, JSONObject statusData) {
                // On failure, message takes the datetime argument, and no result is put into the
                // response.
                response.message = datetime;
                if (resultCallback != null) {
                    resultCallback.onResult(response);
                }
            }

            @Override
            public void onNoNetwork() {
                response.message = context.getString(R.string.connection_error_retry);
                if (resultCallback != null) {
                    resultCallback.onResult(response);
                }
            }
        };
    }

    public void uploadFiles(final Context context, final DataMap2 params,
                            final MultipartUploader.ProgressListener progressListener,
                            final DataMap2[] items) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A null items array ends the thread without sending anything or calling the
                    // callback.
                    if (items == null) {
                        return;
                    }
                    File[] files = new File[items.length];
                    BitmapLoader.getInstance();
                    for (int i = 0; i < items.length; i++) {
                        try {
                            files[i] = new File(items[i].getStringOrNull("file_url"));
                        } catch (Exception e) {
                        }
                    }
                    setListener(createCallback(context));
                    sendWithProgress(params, progressListener, files);
                } catch (Exception e) {
                    DebugLog.logException(e);
                }
            }
        }).start();
    }

    public ImageUploadTask setResultCallback(ResultCallback2<ApiResponse> cb) {
        resultCallback = cb;
        return this;
    }

    // Names the callers use for the members above.
    public ImageUploadTask setCallback(ResultCallback2<ApiResponse> cb) { return setResultCallback(cb); }
    public void upload(Context context, DataMap2 params, MultipartUploader.ProgressListener progressListener, DataMap2[] items) { uploadFiles(context, params, progressListener, items); }
}
