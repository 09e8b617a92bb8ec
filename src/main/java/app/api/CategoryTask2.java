/*
 * Background task that fetches the video list of one category under API code J02, the same
 * exchange CategoryLoader makes for each category. doInBackground attaches a listener first, then
 * sends the encrypted last-update time for categoryId and the encrypted id. The listener stores
 * the decrypted data rows in the list table and then records the server time for that id. The
 * returned ApiResponse stays empty; results reach only the database.
 */
package app.api;

import android.content.Context;
import android.os.AsyncTask;

import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.Analytics;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.TaipeiDbHelper;
import app.data.VideoListTable;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryTask2 extends AsyncTask<String, Void, ApiResponse> {

	private final String categoryId;
	private final VideoListTable store;

	/**
	 * The category comes from this constructor; doInBackground ignores the execute arguments.
	 */
	protected CategoryTask2(Context context, String categoryId) {
		super();
		this.context = context;
		this.categoryId = categoryId;
		store = new VideoListTable();
	}

	static String getCategoryId(CategoryTask2 task) {
		return task.categoryId;
	}

	static VideoListTable getStore(CategoryTask2 task) {
		return task.store;
	}

	private final Context context;

	@Override
	protected ApiResponse doInBackground(String... params) {
		final ApiResponse response = new ApiResponse();
		UploadService request = new UploadService(context, "J02");
		// The listener is attached before send, so the reply handler is in place when the request
		// goes out.
		request.setListener(new UploadResultListener() {
			@Override
			public void onSuccess(String timeLast, JSONObject json) {
				try {
					String newsData = json.getString("data");
					newsData = CryptoUtil.getInstance().decrypt(newsData);
					CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), store.getTableName(), newsData);
					Analytics.getInstance().post("4", null);
				} catch (JSONException e) {
					// The update time stays, so the next request asks for these rows again.
					return;
				}
				CategoryTask2.getStore(CategoryTask2.this).upsertUpdateTime(CategoryTask2.getCategoryId(CategoryTask2.this), timeLast);
			}

			@Override
			public void onFailure(String status, JSONObject json) {

			}

			@Override
			public void onNoNetwork() {

			}
		});
		DataMap2 dataMap = DataMap2.create();
		String timeLast = store.getLastUpdated(categoryId);
		timeLast = CryptoUtil.getInstance().encrypt(timeLast);
		dataMap.put("time_last", timeLast);
		String cateid = categoryId;
		cateid = CryptoUtil.getInstance().encrypt(cateid);
		dataMap.put("cateid", cateid);
		request.send(dataMap);

		return response;
	}
}
