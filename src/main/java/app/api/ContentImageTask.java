/*
 * Syncs the H09 content text and image list. On success both fields are decrypted, stored in Prefs
 * as iDesc and iImages, and each image entry is handed to SyncUtils. The class is its own
 * listener: createCallback returns this, and execute passes this to BaseRequest.
 */
package app.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.JsonArrayUtil;
import app.api.util.Prefs;
import app.file2.SyncUtils;

/**
 * H09：內容與圖片說明同步。
 */
public class ContentImageTask extends BaseRequest implements PageLoadable, UploadResultListener {

    public ContentImageTask(Context context) {
        super(context, "H09");
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return this;
    }

    @Override
    public void onSuccess(String datetime, JSONObject statusData) {
        try {
            String content = statusData.getString("content");
            content = CryptoUtil.getInstance().decrypt(content);

            String images = statusData.getString("images");
            images = CryptoUtil.getInstance().decrypt(images);

            Prefs.set("iDesc", content);
            Prefs.set("iImages", images);

            // Parsing happens after both Prefs writes. A JSONException here therefore still leaves
            // iDesc and iImages updated, but no images are synced.
            DataMap2[] imageEntries = JsonArrayUtil.toDataMaps(new JSONArray(images));
            for (DataMap2 entry : imageEntries) {
                SyncUtils.syncItem(entry.getStringOrNull("image"));
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onFailure(String datetime, JSONObject statusData) {
    }

    @Override
    public void onNoNetwork() {
    }

    public void execute() {
        super.execute(this);
    }
}
