/*
 * Syncs the bulletin list under API code K01. buildParams sends the table's last-update time,
 * encrypted, as time_last. The callback decrypts the data field, parses it as a JSON array and
 * passes it, with the server's time, to BulletinTable.syncBulletins. Failure, no-network and
 * malformed JSON are ignored with no callback.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.data.BulletinTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListLoader extends BaseRequest implements PageLoadable {

	private final BulletinTable store;

	public NewsListLoader(Context context) {
		super(context, "K01");
		store = new BulletinTable();
	}

	static BulletinTable getStore(NewsListLoader loader) {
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
					String newsData = json.getString("data");
					newsData = CryptoUtil.getInstance().decrypt(newsData);
					JSONArray array = new JSONArray(newsData);
					// Reached only when data is present and parses as a JSON array.
					store.syncBulletins(array, timeLast);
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
		execute(NewsListLoader.this);
	}
}
