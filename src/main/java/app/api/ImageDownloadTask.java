/*
 * Background task that fetches one item under API code K02 by its encrypted id, params[0]. It
 * fills the returned ApiResponse with the decrypted content, img and img_original fields. When img
 * is present, the image at that URL is downloaded to the bulletin thumbnail path for the same id.
 * Failure puts the status in message; with no network, message stays unset.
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

public class ImageDownloadTask extends AsyncTask<String, Void, ApiResponse> {

	private final Context context;
	private UploadService request;

	/**
	 * Only keys with non-empty text reach the response; absent keys are left out rather than
	 * stored as empty text, unlike in NewsDetailTask.
	 */
	private final String[] imageKeys = {"content", "img", "img_original"};

	protected ImageDownloadTask(Context context) {
		super();
		this.context = context;
		request = new UploadService(context, "K02");
	}

	static Context getContext(ImageDownloadTask task) {
		return task.context;
	}

	static String[] getImageKeys(ImageDownloadTask task) {
		return task.imageKeys;
	}

	@Override
	protected ApiResponse doInBackground(final String... params) {
		final ApiResponse response = new ApiResponse();

		request = new UploadService(this.context, "K02");
		request.setListener(new UploadResultListener() {
			@Override
			public void onSuccess(String timeLast, JSONObject json) {
				DataMap2 dataMap = JsonArrayUtil.toDataMap(json);
				response.message = "1";
				for (String key : ImageDownloadTask.getImageKeys(ImageDownloadTask.this)) {
					// getStringOrDefault serves only as the emptiness test; the value is read
					// again with getStringOrNull before it is decrypted.
					String text = dataMap.getStringOrDefault(key);
					if (!text.isEmpty()) {
						text = dataMap.getStringOrNull(key);
						text = CryptoUtil.getInstance().decrypt(text);
						response.put(key, text);
					}
				}

				// The decrypted img value is used, so the download gets the plain URL; an empty or
				// missing img skips the download.
				String imgUrl = response.getStringOrEmpty("img");
				if (!imgUrl.isEmpty()) {
					String fileName = FileUtils.getBulletinThumbPath(params[0]);
					// A failed download is dropped; the text fields already put in the response
					// stay set.
					try {
						MultipartUploader.downloadFile(ImageDownloadTask.getContext(ImageDownloadTask.this), imgUrl, fileName);
					} catch (IOException e) {
					}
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
		// params[0] is required: execute with no arguments makes this index throw.
		String id = params[0];
		dataMap.put("id", CryptoUtil.getInstance().encrypt(id));
		request.send(dataMap);
		return response;
	}
}
