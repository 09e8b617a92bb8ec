/*
 * Background task that loads one news item under API code B02 by its encrypted newsid, params[0],
 * and returns the decrypted img, img_original and content fields in an ApiResponse. When img is
 * set, the picture is downloaded to the news thumbnail path for the same id. onPostExecute runs
 * the onDone Runnable after doInBackground returns, whatever the outcome, because failure and
 * no-network leave the response untouched.
 */
package app.api;

import android.content.Context;
import android.os.AsyncTask;

import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import app.api.util.CryptoUtil;
import app.api.util.JsonArrayUtil;
import app.file2.FileUtils;

import java.io.IOException;

import org.json.JSONObject;

public class NewsDetailTask extends AsyncTask<String, Void, ApiResponse> {

	private Context context;
	private final Runnable onDone;

	/**
	 * Unlike in ImageDownloadTask, every key ends up in the response: an empty or missing field is
	 * stored as an empty string.
	 */
	private final String[] imageKeys = {"img", "img_original", "content"};

	protected NewsDetailTask(Context context, Runnable onDone) {
		super();
		this.context = context;
		this.onDone = onDone;
	}

	static Context getContext(NewsDetailTask task) {
		return task.context;
	}

	static String[] getImageKeys(NewsDetailTask task) {
		return task.imageKeys;
	}

	@Override
	protected ApiResponse doInBackground(final String... params) {
		String bulletinId = params[0];
		final ApiResponse response = new ApiResponse();

		UploadService request = new UploadService(context, "B02");
		request.setListener(new UploadResultListener() {
			@Override
			public void onSuccess(String timeLast, JSONObject json) {
				DataMap2 dataMap = JsonArrayUtil.toDataMap(json);
				for (String key : NewsDetailTask.getImageKeys(NewsDetailTask.this)) {
					if (dataMap.getStringOrDefault(key).isEmpty()) {
						response.put(key, "");
						continue;
					}

					String text = dataMap.getStringOrNull(key);
					text = CryptoUtil.getInstance().decrypt(text);
					response.put(key, text);
				}

				// The decrypted URL is used; an empty img skips the download, and an IOException
				// from the download is dropped.
				String imgUrl = response.getStringOrEmpty("img");
				if (!imgUrl.isEmpty()) {
					String fileName = FileUtils.getNewsThumbPath(params[0]);
					try {
						MultipartUploader.downloadFile(NewsDetailTask.getContext(NewsDetailTask.this), imgUrl, fileName);
					} catch (IOException e) {
					}
				}
			}

			@Override
			public void onFailure(String status, JSONObject json) {

			}

			@Override
			public void onNoNetwork() {

			}
		});
		DataMap2 dataMap = DataMap2.create();
		String newsId = bulletinId;
		newsId = CryptoUtil.getInstance().encrypt(newsId);
		dataMap.put("newsid", newsId);
		request.send(dataMap);
		return response;
	}

	@Override
	protected void onPostExecute(ApiResponse response) {
		super.onPostExecute(response);
		// onDone is optional; a null value only skips the notification.
		if (onDone != null) {
			onDone.run();
		}
	}
}
