/*
 * Syncs the taxi FAQ table under API code M01. buildParams sends the encrypted last-update time as
 * time_last. The callback decrypts data, hands it to CursorMapper.insertJson for the table and
 * marks the table updated with the server time.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.TaxiFaqTable;
import app.data.TaipeiDbHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceLoader extends BaseRequest implements PageLoadable {

	private final TaxiFaqTable store;

	public ServiceLoader(Context context) {
		super(context, "M01");
		store = new TaxiFaqTable();
	}

	static TaxiFaqTable getStore(ServiceLoader loader) {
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
				String taxiData = null;
				try {
					taxiData = json.getString("data");
				} catch (JSONException ex) {

				}
				// A missing or empty data field leaves both the table and its update time alone,
				// so the same time_last goes out on the next load. Only the field read sits inside
				// the try, so exceptions from decrypt or the insert are not caught here.
				if (taxiData != null && !taxiData.isEmpty()) {
					taxiData = CryptoUtil.getInstance().decrypt(taxiData);
					CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), store.getTableName(), taxiData);
					store.markUpdated(timeLast);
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
