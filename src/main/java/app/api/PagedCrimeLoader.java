/*
 * Downloads DangerPlaceTable rows page by page through request "C06". Three fields hold the
 * request state: page (starting at 1), totalPage, and timeLast, the table stamp encrypted once in
 * the constructor. Each successful response may overwrite page and totalPage from encrypted
 * fields, then stores its rows. If more pages remain, it increments page and calls refresh again.
 * Only the last page's rows are saved with the result code; earlier pages are saved with an empty
 * string.
 */
package app.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.debug.DebugLog;
import app.data.DangerPlaceTable;

public class PagedCrimeLoader extends BaseRequest implements PageLoadable {

    private final DangerPlaceTable crimeInfo;
    /**
     * Set in the constructor and never updated afterwards, so every page and any later refresh on
     * this instance send the same value.
     */
    private String timeLast;
    private int page;
    private int totalPage;

    public PagedCrimeLoader(Context context) {
        super(context, "C06");
        timeLast = "";
        page = 1;
        totalPage = 1;
        crimeInfo = new DangerPlaceTable();
        // Encrypted once here, so buildParams can pass it through unchanged.
        timeLast = CryptoUtil.getInstance().encrypt(crimeInfo.getLastUpdated());
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        // page is the only value that changes between requests, so it is encrypted afresh on each
        // call.
        params.put("page", CryptoUtil.getInstance().encrypt(page));
        DebugLog.logTagged("C06", "time_last = " + timeLast);
        params.put("time_last", timeLast);
        return params;
    }

    @Override
    public UploadResultListener createCallback() {
        return new UploadResultListener() {
            @Override
            public void onSuccess(String resultCode, JSONObject jsonObject) {
                try {
                    // When present, the response's page and total_page replace the local counters.
                    // When absent, the loop keeps the counters it already has.
                    if (jsonObject.has("page")) {
                        page = Integer.parseInt(CryptoUtil.getInstance().decrypt(jsonObject.getString("page")));
                    }
                    if (jsonObject.has("total_page")) {
                        totalPage = Integer.parseInt(CryptoUtil.getInstance().decrypt(jsonObject.getString("total_page")));
                    }
                    String ciphertext = jsonObject.getString("data");
                    String data = CryptoUtil.getInstance().decrypt(ciphertext);
                    JSONArray array = new JSONArray(data);
                    DebugLog.logTagged("C06", "page = " + page + ", total_page = " + totalPage);
                    // Example: with total_page 3, the responses for pages 1 and 2 each advance
                    // page and request again; page 3 fails this test and ends the chain. If
                    // total_page is 1 or missing on the first response, one request is all that
                    // runs.
                    if (page < totalPage) {
                        page += 1;
                        // Intermediate pages are stored with an empty stamp, so the real result
                        // code is written only with the final page.
                        crimeInfo.syncStores(array, "");
                        // Chained from inside the callback, so pages are fetched one after
                        // another. A failed or no-network page stops the chain and leaves page at
                        // that value.
                        PagedCrimeLoader.this.refresh();
                    } else {
                        crimeInfo.syncStores(array, resultCode);
                    }
                } catch (JSONException e) {
                    // ignore
                }
            }

            @Override
            public void onFailure(String resultCode, JSONObject jsonObject) {
                // empty
            }

            @Override
            public void onNoNetwork() {
                // empty
            }
        };
    }

    public void refresh() {
        this.execute(this);
    }
}
