/*
 * Queries the H06 status of one report by its informid. The id is fixed at construction, encrypted
 * into the request and logged under the API code. A successful reply's status is decrypted and
 * logged; a failure is logged and shown as a short Toast.
 */
package app.api;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.log.LoggerFactory;

/**
 * H06：以 informid 查詢狀態，失敗時以 Toast 顯示訊息。
 */
public class InformStatusTask extends BaseRequest implements PageLoadable, UploadResultListener {

    private final String informId;

    public InformStatusTask(Context context, String informId) {
        super(context, "H06");
        this.informId = informId;
        LoggerFactory.getLogger(apiCode).debug("informId: %s", informId);
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        params.put("informid", CryptoUtil.getInstance().encrypt(informId));
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return this;
    }

    @Override
    public void onSuccess(String datetime, JSONObject statusData) {
        try {
            String status = statusData.getString("status");
            status = CryptoUtil.getInstance().decrypt(status);
            LoggerFactory.getLogger(apiCode).debug(status);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onFailure(String datetime, JSONObject statusData) {
        LoggerFactory.getLogger(apiCode).debug("status: %s", datetime);
        // The Toast shows the datetime argument as its text. Toast.show must be called on a thread
        // with a Looper, normally the main thread.
        Toast.makeText(context, datetime, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetwork() {
    }

    public void execute() {
        super.execute(this);
    }
}
