/*
 * Fetches the content and images of one item by id through API code N04 on a background thread.
 * doInBackground sends only the encrypted id taken from the constructor's params. The listener
 * decrypts the reply, writes the content into the RoadControlTable cache, and copies params, now
 * holding content and the image list, into the ApiResponse with message "1". The response is
 * returned right after send, so its fields depend on the listener having run by the time send
 * returns.
 */
package app.api;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.api.util.ErrorLogger;
import app.api.util.JsonArrayUtil;
import app.data.RoadControlTable;
import app.log.LoggerFactory;

//ApiCode=N04
public class ContentLoadTask2 extends AsyncTask<String, Void, ApiResponse> {


    private final DataMap2 params;
    private final Context context;
    private final RoadControlTable cache;

    protected ContentLoadTask2(Context context, DataMap2 params) {
        this.context = context;
        this.params = params;
        this.cache = new RoadControlTable();

    }

    @Override
    protected ApiResponse doInBackground(String... strings) {

        ApiResponse response = new ApiResponse();
        UploadService us = new UploadService(context, "N04");

        us.setListener(new UploadResultListener() {
            @Override
            public void onFailure(String apiCode, JSONObject error) {
            }


            @Override
            public void onSuccess(String apiCode, JSONObject data) {
                LoggerFactory.getLogger("N04").info(data.toString());

                try {
                    String content = data.getString("content");
                    // An empty content string is kept as is; only a non-empty one goes through
                    // decrypt.
                    if (!content.isEmpty()) {
                        content = CryptoUtil.getInstance().decrypt(data.getString("content"));
                    }
                    JSONArray JSONImages = new JSONArray(CryptoUtil.getInstance().decrypt(data.getString("images")));
                    List<DataMap2> list = new ArrayList();

                    // Writes into the map passed to the constructor, which the caller still holds
                    // and which also supplies the id for the cache update below.
                    params.put("content", content);

                    //更新cache
                    cache.updateContent(params.getString("id"), content);

                    for (int i = 0; i < JSONImages.length(); i++) {
                        DataMap2 row = JsonArrayUtil.toMap(JSONImages.getJSONObject(i));
                        list.add(row);
                    }
                    params.put("images", list);
                    LoggerFactory.getLogger("N04").printf("content: %s, images: %s", content, JSONImages);

                    response.putAll(params);
                    // Message "1" marks success. On a JSONException it stays unset and params is
                    // not copied, even if content was already put into it.
                    response.message = "1";

                } catch (JSONException e) {
                    ErrorLogger.log(e);
                }
            }

            @Override
            public void onNoNetwork() {
            }


        });

        // This local map shadows the field and is the only thing sent, so the request carries just
        // the encrypted id while the field keeps plain values for the reply.
        DataMap2 params = DataMap2.create();


        params.put("id", CryptoUtil.getInstance().encrypt(this.params.optString("id")));

        us.send(params);
        return response;
    }
}
