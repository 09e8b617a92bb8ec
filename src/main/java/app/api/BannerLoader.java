/*
 * Fetches news for API code B01 through BaseRequest.execute. buildParams sends the NewsTable
 * last-update time, encrypted, as time_last. The callback decrypts the news_data field, parses it
 * as a JSON array and hands it, with the server's time, to NewsTable.syncNews. Failure, no-network
 * and JSON errors are dropped without any callback.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.Analytics;
import app.api.util.CryptoUtil;
import app.data.NewsTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerLoader extends BaseRequest implements PageLoadable {

	private final NewsTable store;

	public BannerLoader(Context context) {
		super(context, "B01");
		store = new NewsTable();
	}

	static NewsTable getStore(BannerLoader loader) {
		return loader.store;
	}

	@Override
	public DataMap2 buildParams(DataMap2 params) {
		String timeLast = store.getLastUpdated();
		timeLast = CryptoUtil.getInstance().encrypt(timeLast);
		params.put("time_last", timeLast);
		return params;
	}

	@Override
	public UploadResultListener createCallback() {
		return new UploadResultListener() {
			@Override
			public void onSuccess(String timeLast, JSONObject json) {
				try {
					String newsData = json.getString("news_data");
					newsData = CryptoUtil.getInstance().decrypt(newsData);
					JSONArray array = new JSONArray(newsData);
					store.syncNews(array, timeLast);
					// The analytics event is posted only after syncNews returns without a
					// JSONException.
					Analytics.getInstance().post("2", null);
				} catch (JSONException e) {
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
