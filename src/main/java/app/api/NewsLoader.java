/*
 * Syncs the marquee table under API code A22. buildParams sends the encrypted last-update time as
 * time_last. The callback decrypts data, parses a JSON array and hands it, with the server time,
 * to MarqueeTable.syncMarquees.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.data.MarqueeTable;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsLoader extends BaseRequest implements PageLoadable {

	private final MarqueeTable store;

	public NewsLoader(Context context) {
		super(context, "A22");
		store = new MarqueeTable();
	}

	static MarqueeTable getStore(NewsLoader loader) {
		return loader.store;
	}

	@Override
	public DataMap2 buildParams(DataMap2 params) {
		String timeLast = store.getLastUpdated();
		String type = "";
		params.put("time_last", CryptoUtil.getInstance().encrypt(timeLast));
		return params;
	}

	@Override
	public UploadResultListener createCallback() {
		return new UploadResultListener() {

			@Override
			public void onSuccess(String timeLast, JSONObject json) {
				// The catch takes every Exception, not only JSONException, so errors from decrypt
				// or syncMarquees are also dropped silently.
				try {
					String newsData = json.getString("data");
					newsData = CryptoUtil.getInstance().decrypt(newsData);
					JSONArray array = new JSONArray(newsData);
					store.syncMarquees(array, timeLast);
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(String status, JSONObject json) {
			}

			@Override
			public void onNoNetwork() {
			}
		};
	}

	public void load() {
		execute(this);
	}
}
