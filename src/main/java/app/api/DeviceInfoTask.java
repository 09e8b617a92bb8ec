/*
 * Background task that sends the encrypted device id as imei under API code I01 and reports the
 * reply in the returned ApiResponse. On success message becomes "1" and result holds the decrypted
 * result field. On failure message holds the status; with no network it stays unset. A missing
 * result field still leaves message "1", but with no result entry.
 */
package app.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoTask extends AsyncTask<String, Void, ApiResponse> {

	private String deviceId;
	private final Context context;

	protected DeviceInfoTask(Context context, String deviceId) {
		super();
		this.context = context;
		this.deviceId = deviceId;
	}

	@SuppressLint("HardwareIds")
	@Override
	protected ApiResponse doInBackground(String... params) {
		final ApiResponse response = new ApiResponse();
		final UploadService request = new UploadService(context, "I01");
		request.setListener(new UploadResultListener() {
			@Override
			public void onSuccess(String timeLast, JSONObject json) {
				try {
					response.message = "1";
					response.put("result", CryptoUtil.getInstance().decrypt(json.getString("result")));
				} catch (JSONException ex) {
				}
			}

			@Override
			public void onFailure(String status, JSONObject json) {
				response.message = status;
			}

			@Override
			public void onNoNetwork() {

			}
		});
		DataMap2 dataMap = DataMap2.create();
		String imei = null;
		imei = CryptoUtil.getInstance().encrypt(this.deviceId);
		dataMap.put("imei", imei);
		request.send(dataMap);
		return response;
	}

}
