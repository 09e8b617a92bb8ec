/*
 * Syncs the police location table under API code C01. buildParams sends the encrypted last-update
 * time as time_last. The callback decrypts the data field, passes it to CursorMapper.insertJson
 * for the table and then marks the table updated with the server time. A missing data field throws
 * before either step, so the old time is sent again on the next load.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.PoliceLocationTable;
import app.data.TaipeiDbHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileLoader extends BaseRequest implements PageLoadable {

	private final PoliceLocationTable store;

	public ProfileLoader(Context context) {
		super(context, "C01");
		store = new PoliceLocationTable();
	}

	static PoliceLocationTable getStore(ProfileLoader loader) {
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
					// The insert comes before markUpdated, so the stored time advances only after
					// the rows have been handed over.
					CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), store.getTableName(), newsData);
					store.markUpdated(timeLast);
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
