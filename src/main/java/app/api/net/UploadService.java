/*
 * Sends one request per call and blocks the calling thread for the whole exchange. Each call
 * checks connectivity, opens a MultipartUploader on its default URL, and writes the encrypted
 * mode, each map entry as a text field, and any files. It then parses the JSON reply and reports
 * to the listener. A decrypted status of "1" means success, while for modes A09, M05 and A18 any
 * reply that parses as JSON counts as success. With no listener set, results are dropped.
 */
package app.api.net;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.util.CryptoUtil;
import app.api.util.ErrorLogger;
import app.debug.DebugLog;

public class UploadService {
    /**
     * Public and mutable; MultipartUploader.readResponse also uses it to build its own status
     * replies.
     */
    public static String timeoutMessage = "傳輸連線逾時，請檢視網路訊號是否穩定及流量有無受限";
    public static String connectionErrorMessage = "無法取得連線，請檢視網路訊號是否穩定";
    private static String uploadFailedMessage = "檔案上傳失敗，請重新上傳";
    private Context context;
    private String mode;
    /**
     * Holds the last decrypted nowTime and is never reset. A reply that sets no time therefore
     * passes an earlier call's value, or null, to onSuccess.
     */
    private String serverTime = null;
    private UploadResultListener listener;

    public UploadService(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Sends the fields only; with a null file array the file step is skipped.
     */
    public void send(DataMap2 dataMap) {
        this.sendRequest(dataMap, (File[]) null);
    }

    /**
     * Unlike sendRequest, it reports a missing network through onNoNetwork and attaches a progress
     * listener. It reads status and nowTime with getString, so a reply without either one ends as
     * a timeoutMessage failure.
     */
    public void sendWithProgress(DataMap2 dataMap, MultipartUploader.ProgressListener progressListener, File... files) {
        if (!MultipartUploader.isNetworkAvailable(this.context)) {
            if (this.listener != null) {
                this.listener.onNoNetwork();
            }
            return;
        }
        MultipartUploader uploader;
        String message;
        JSONObject jsonObject = new JSONObject();
        try {

            // Only this constructor throws IOException in the block, so a failure to connect is
            // reported as timeoutMessage.
            uploader = new MultipartUploader(this.context);
            uploader.setProgressListener(progressListener);

            uploader.writeField("mode", CryptoUtil.getInstance().encrypt(this.mode));
            for (String key : dataMap.keySet()) {
                uploader.writeField(key, dataMap.getStringOrNull(key));
            }
        } catch (IOException e) {
            ErrorLogger.log(e);
            if (DebugLog.networkLogging) DebugLog.logInfo("RE: "+timeoutMessage + "\n" + e.toString());
            if (this.listener != null) {
                this.listener.onFailure(timeoutMessage, jsonObject);
            }
            return;
        }

        if(files != null)
        {
            try {
                uploader.writeFiles(files);
            } catch (IOException e) {
                DebugLog.logError("RequestService", "execute(File)", e);
                ErrorLogger.log(e);
                if (this.listener != null) {
                    this.listener.onFailure(uploadFailedMessage, jsonObject);
                }
                return;
            }
        }

        // Processing the reply waits until every part has been written; an empty string means a
        // 200 response with an empty body.
        message = uploader.readResponse();
        if (message.isEmpty()) {
            ErrorLogger.log(new NullPointerException("response is empty, mode: " + this.mode));
            if (this.listener != null) {
                // This is the one failure path that passes null instead of a JSON object.
                this.listener.onFailure("response is empty, mode: " + this.mode, null);
            }
            return;
        }

        String errorMessage;
        try {
            jsonObject = new JSONObject(message);

            if(DebugLog.networkLogging) DebugLog.logWarningTagged("RequestService", "回傳:\n" + CryptoUtil.getInstance().decryptAll(message));

            // These modes skip the status check and never update serverTime.
            if (this.mode.equals("A09") || this.mode.equals("M05") || this.mode.equals("A18"))
            {
                errorMessage = "1";
            } else {
                String status = jsonObject.getString("status");
                String nowTime = jsonObject.getString("nowTime");
                errorMessage = CryptoUtil.getInstance().decrypt(status);
                this.serverTime = CryptoUtil.getInstance().decrypt(nowTime);
            }

        } catch (JSONException e) {
            ErrorLogger.log(e);
            // If parsing fails, the listener gets the empty object from above; if only a field
            // lookup fails, it gets the parsed reply.
            errorMessage = timeoutMessage;
        }

        if (this.listener != null) {
            // Success requires exactly "1", so any other decrypted status is passed on as the
            // failure message.
            if (errorMessage.equals("1")) {
                this.listener.onSuccess(this.serverTime, jsonObject);
            } else {
                jsonObject.toString();
                this.listener.onFailure(errorMessage, jsonObject);
            }
        }
    }

    /**
     * Same flow as sendWithProgress, except that no network is reported as onFailure with
     * connectionErrorMessage and no progress listener is attached.
     */
    public void sendRequest(DataMap2 dataMap, File... files) {
        JSONObject jsonObject = new JSONObject();

        if (!MultipartUploader.isNetworkAvailable(this.context)) {
            if (this.listener != null) {
                this.listener.onFailure(connectionErrorMessage, jsonObject);
            }
            return;
        }
        MultipartUploader uploader;
        String message;


        try {
            uploader = new MultipartUploader(this.context);

            uploader.writeField("mode", CryptoUtil.getInstance().encrypt(this.mode));
            for (String key : dataMap.keySet()) {
                uploader.writeField(key, dataMap.getStringOrNull(key));
            }
        } catch (IOException e) {
            ErrorLogger.log(e);
            if (DebugLog.networkLogging) DebugLog.logInfo("RE: "+timeoutMessage + "\n" + e.toString());
            if (this.listener != null) {
                this.listener.onFailure(timeoutMessage, jsonObject);
            }
            return;
        }

        if(files != null)
        {
            try {
                uploader.writeFiles(files);
            } catch (IOException e) {
                DebugLog.logError("RequestService", "execute(File)", e);
                ErrorLogger.log(e);
                if (this.listener != null) {
                    this.listener.onFailure(uploadFailedMessage, jsonObject);
                }
                return;
            }
        }

        message = uploader.readResponse();
        if (message.isEmpty()) {
            ErrorLogger.log(new NullPointerException("response is empty, mode: " + this.mode));
            if (this.listener != null) {
                this.listener.onFailure("response is empty, mode: " + this.mode, null);
            }
            return;
        }

        String errorMessage;

        try {
            jsonObject = new JSONObject(message);

            if(DebugLog.networkLogging) DebugLog.logWarningTagged("RequestService", "回傳:\n" + CryptoUtil.getInstance().decryptAll(message));

            new StringBuilder().append("回傳: ").append(CryptoUtil.getInstance().decryptAll(message));
            if (this.mode.equals("A09") || this.mode.equals("M05") || this.mode.equals("A18")) {
                errorMessage = "1";
            } else {

                // optString with a null fallback tolerates missing fields: a missing status
                // becomes "0" and so a failure, and a missing nowTime keeps the previous
                // serverTime.
                String status = jsonObject.optString("status", null);
                String nowTime = jsonObject.optString("nowTime", null);

                if(status != null) {
                    errorMessage = CryptoUtil.getInstance().decrypt(status);
                }else{
                    errorMessage = "0";
                }
                if(nowTime != null) {
                    this.serverTime = CryptoUtil.getInstance().decrypt(nowTime);
                }
            }
        } catch (JSONException e) {
            ErrorLogger.log(e);
            errorMessage = timeoutMessage;
        }

        if (this.listener != null) {
            if (errorMessage.equals("1")) {
                this.listener.onSuccess(this.serverTime, jsonObject);
            } else {
                jsonObject.toString();
                this.listener.onFailure(errorMessage, jsonObject);
            }
        }
    }

    /**
     * Must be set before sending; each method checks for null and otherwise drops its result.
     */
    public void setListener(UploadResultListener uploadResultListener) {
        this.listener = uploadResultListener;
    }
}
