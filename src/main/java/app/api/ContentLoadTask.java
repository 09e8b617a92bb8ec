/*
 * An AsyncTask that loads one item's id and content. doInBackground sends the encrypted id and the
 * stored user id under request code "S02" and returns an ApiResponse. The reply handler fills that
 * response with the decrypted "id" and "content" values. The response carries only what the
 * handler has written by the time send returns. On the UI thread, onPostExecute then runs the
 * caller's Runnable, which receives no data.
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
import app.api.util.JsonArrayUtil;
import app.api.util.Prefs;

/**
 * Loads the content of a single item by ID and returns the decrypted id and
 * content as an ApiResponse via AsyncTask.
 */
public class ContentLoadTask extends AsyncTask<String, Void, ApiResponse> {

    private Context context;
    private final Runnable callback;

    /**
     * Keys copied from the reply into the response, in this order.
     */
    private final String[] columns = {"id", "content"};

    protected ContentLoadTask(Context context, final Runnable callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected ApiResponse doInBackground(String... params) {
        // execute must be given the id as its first argument, or this indexing throws.
        final String id = params[0];
        final ApiResponse model = new ApiResponse();
        UploadService task = new UploadService(context, "S02");
        task.setListener(new UploadResultListener() {
            @Override
            public void onSuccess(String timestamp, JSONObject json) {
                DataMap2 map = JsonArrayUtil.toDataMap(json);
                for (String key : columns) {
                    // A value that getStringOrDefault gives as empty is stored as "" without
                    // decryption; every other value is decrypted.
                    if (map.getStringOrDefault(key).isEmpty()) {
                        model.put(key, "");
                        continue;
                    }
                    model.put(key, CryptoUtil.getInstance().decrypt(map.getStringOrNull(key)));
                }
            }

            @Override
            public void onFailure(String timestamp, JSONObject json) {
            }

            @Override
            public void onNoNetwork() {

            }
        });
        DataMap2 data = DataMap2.create();
        data.put("id", CryptoUtil.getInstance().encrypt(params[0]));
        String userId = Prefs.getString("user_id");
        data.put("userid", CryptoUtil.getInstance().encrypt(userId));
        task.send(data);
        return model;
    }

    @Override
    protected void onPostExecute(ApiResponse response) {
        // The callback runs with no arguments, so the response is not handed to it here.
        super.onPostExecute(response);
        if (callback != null) {
            callback.run();
        }
    }
}
