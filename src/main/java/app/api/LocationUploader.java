/*
 * Uploads the user's coordinates under API code T03 and turns the reply into an array of text/code
 * options for a ResultCallback2. sendLocation runs on a new thread, encrypts latitude, longitude
 * and the stored user_id, installs a fresh UploadResultListener and sends. The listener decrypts
 * and parses the data array, then calls onResult followed by onSuccess. Parse errors, status codes
 * other than "1" and no network all go to onError. Every path checks resultCallback for null and
 * drops the outcome when it is unset.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.api.util.Prefs;
import app.debug.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationUploader extends UploadService {

	/**
	 * One choice from the reply; text and code come from optString, so a missing field becomes an
	 * empty string.
	 */
	public class Option {
		public String text;
		public String code;
	}

	public LocationUploader(Context context) {
		super(context, "T03");
	}

	private UploadResultListener createCallback() {
		return new UploadResultListener() {

			@Override
			public void onSuccess(String timeLast, JSONObject json) {
				try {
					// Any exception from reading, decrypting or parsing "data" is logged and passed
					// to onError.
					String data = json.optString("data");
					data = CryptoUtil.getInstance().decrypt(data);
					JSONArray jsonArray = new JSONArray(data);
					// The array length matches the reply, so an empty data array gives onResult a
					// zero-length array, not null.
					Option[] result = new Option[jsonArray.length()];
					for (int i = 0; i < jsonArray.length(); i++) {
						Option entry = new Option();
						entry.text = jsonArray.getJSONObject(i).optString("text");
						entry.code = jsonArray.getJSONObject(i).optString("code");
						result[i] = entry;
					}
					if (resultCallback != null) {
						resultCallback.onResult(result);
						resultCallback.onSuccess(timeLast, json);
					}
				} catch (Exception ex) {
					DebugLog.logException(ex);
					if (resultCallback != null) {
						resultCallback.onError(ex.toString(), null);
					}
				}
			}

			@Override
			public void onFailure(String status, JSONObject json) {
				try {
					// The decrypted statuscode is checked again: "1" produces no callback at all,
					// and any other value reports the decrypted status text.
					String statuscode = CryptoUtil.getInstance().decrypt(json.optString("statuscode"));
					if (!"1".equals(statuscode)) {
						status = json.optString("status");
						status = CryptoUtil.getInstance().decrypt(status);
						if (resultCallback != null) {
							resultCallback.onError(status, null);
						}
					}
				} catch (Exception ex) {
					// If decrypting fails, onError receives the status argument that onFailure was
					// called with.
					DebugLog.logException(ex);
					if (resultCallback != null) {
						resultCallback.onError(status, null);
					}
				}
			}

			@Override
			public void onNoNetwork() {
				if (resultCallback != null) {
					resultCallback.onError("連線異常", null);
				}
			}
		};
	}

	public void sendLocation(final String lati, final String lonti) {

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				DataMap2 dataMap = DataMap2.create();
				String userId = Prefs.getString("user_id");
				String lati1 = lati;
				String lonti1 = lonti;
				lati1 = CryptoUtil.getInstance().encrypt(lati1);
				lonti1 = CryptoUtil.getInstance().encrypt(lonti1);
				userId = CryptoUtil.getInstance().encrypt(userId);

				dataMap.put("lat", lati1);
				dataMap.put("lng", lonti1);
				dataMap.put("userid", userId);
				// The listener is installed on the worker thread just before send, replacing any
				// listener set earlier on the base class.
				LocationUploader.this.setListener(LocationUploader.getCallback(LocationUploader.this));
				LocationUploader.this.send(dataMap);
			}
		});
		thread.start();

	}

	ResultCallback2 resultCallback;

	static UploadResultListener getCallback(LocationUploader uploader) {
		return uploader.createCallback();
	}

	/**
	 * This overload takes a ResultCallback2 and only stores resultCallback; the
	 * UploadResultListener setter used in sendLocation is a separate method.
	 */
	public LocationUploader setListener(ResultCallback2<Option[]> l) {
		resultCallback = l;
		return this;
	}
}
