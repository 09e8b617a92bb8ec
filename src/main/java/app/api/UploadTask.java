/*
 * Sends a P02 request from an AsyncTask. doInBackground encrypts every value of the params given
 * to the constructor in place, then posts them through a new UploadService. The listener fills the
 * returned ApiResponse: on success, message is "1" and error holds the datetime; on failure,
 * message holds the datetime.
 */
package app.api;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONObject;

import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;

/**
 * P02 上傳 — doInBackground 加密參數後同步發送。
 */
public class UploadTask extends AsyncTask<DataMap2, Void, ApiResponse> {

    private final Context context;
    private final DataMap2 params;

    protected UploadTask(Context context, DataMap2 params) {
        this.context = context;
        this.params = params;
    }

    @Override
    protected ApiResponse doInBackground(DataMap2... voids) {
        // Values are overwritten in the caller's map, so running with the same params twice would
        // encrypt them twice. The varargs passed to doInBackground are not used.
        for (String key : params.keySet()) {
            params.put(key, CryptoUtil.getInstance().encrypt(params.getStringOrNull(key)));
        }

        final ApiResponse response = new ApiResponse();
        UploadService uploadService = new UploadService(context, "P02");
        uploadService.setListener(new UploadResultListener() {
            @Override
            public void onSuccess(String datetime, JSONObject statusData) {
                statusData.toString();
                response.message = "1";
                response.error = datetime;
            }

            @Override
            public void onFailure(String datetime, JSONObject statusData) {
                response.message = datetime;
            }

            @Override
            public void onNoNetwork() {
            }
        });
        uploadService.send(params);
        return response;
    }
}
