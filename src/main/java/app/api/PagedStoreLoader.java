/*
 * Downloads RefugeTable rows page by page through request "C04". Three fields hold the request
 * state: page (starting at 1), totalPage, and timeLast, the table stamp encrypted once in the
 * constructor. Each successful response may overwrite page and totalPage from encrypted fields,
 * then saves its rows. If more pages remain, it increments page and calls refresh again. Only the
 * final page is saved with the result code; earlier pages are saved with an empty string.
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
import app.data.RefugeTable;

public class PagedStoreLoader extends BaseRequest implements PageLoadable {

    /**
     * Set in the constructor and never updated afterwards, so every page and any later refresh on
     * this instance send the same value.
     */
    private String timeLast;
    private final RefugeTable pagedInfo;
    private int page;
    private int totalPage;

    public PagedStoreLoader(Context context) {
        super(context, "C04");
        timeLast = "";
        page = 1;
        totalPage = 1;
        pagedInfo = new RefugeTable();
        // Encrypted once here, so buildParams can pass it through unchanged.
        timeLast = CryptoUtil.getInstance().encrypt(pagedInfo.getLastUpdated());
    }

    @Override
    public DataMap2 buildParams(DataMap2 params) {
        // page is the only value that changes between requests, so it is encrypted afresh on each
        // call.
        params.put("page", CryptoUtil.getInstance().encrypt(page));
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
                    DebugLog.logTagged("C04", "page = " + page + ", total_page = " + totalPage);
                    // Example: with total_page 2, the page 1 response advances page to 2 and
                    // requests again; the page 2 response fails this test and ends the chain.
                    if (page < totalPage) {
                        page += 1;
                        // Intermediate pages are saved with an empty stamp, so the real result
                        // code is written only with the final page.
                        pagedInfo.saveRefuges(array, "");
                        // Chained from inside the callback, so pages are fetched one after
                        // another. A failed or no-network page stops the chain and leaves page at
                        // that value.
                        PagedStoreLoader.this.refresh();
                    } else {
                        pagedInfo.saveRefuges(array, resultCode);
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

    /** The name Launch uses for refresh: loads every page of C04. */
    public void loadAll() {
        refresh();
    }
}
