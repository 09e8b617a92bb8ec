/*
 * Runs a form upload for an AppPage as an AsyncTask. onPreExecute shows a progress dialog.
 * doInBackground sends the first FormData's params and files to the given url, and the upload
 * listener records message and json in the ApiResponse. onPostExecute dismisses the progress,
 * shows the message as an alert for a response that is not a success unless hideError was called,
 * and then passes the response to the result listener. The setters return this, so they can be
 * chained before execute.
 */
package app.api;

import android.os.AsyncTask;

import app.api.model.ApiResponse;
import app.api.model.FormData;
import app.api.net.UploadResultListener;
import app.api.net.UploadService;
import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;

import org.json.JSONObject;

public class PageTask extends AsyncTask<FormData, Void, ApiResponse> {

	private ResultCallback successListener;
	/**
	 * Chooses only the progress text, R.string.upload when true and R.string.loading when false;
	 * the dialog is shown either way.
	 */
	private boolean showProgress = true;
	private boolean showError = true;
	private ResultCallback resultListener;
	private String url;
	private AppPage page;

	public PageTask(AppPage page, String url) {
		super();
		this.page = page;
		this.url = url;
	}

	static ResultCallback getSuccessListener(PageTask task) {
		return task.successListener;
	}

	public PageTask hideError() {
		showError = false;
		return this;
	}

	@Override
	protected ApiResponse doInBackground(FormData... params) {
		final ApiResponse response = new ApiResponse();

		// With no FormData the task returns an empty response without sending, and onPostExecute
		// still runs on it.
		if (params.length < 1) {
			return response;
		}

		final UploadService request = new UploadService(page, url);
		request.setListener(new UploadResultListener() {
			@Override
			public void onSuccess(String timeLast, JSONObject json) {
				response.message = "1";
				response.json = json;
				response.error = timeLast;
				if (PageTask.getSuccessListener(PageTask.this) != null) {
					PageTask.getSuccessListener(PageTask.this).onFailure(response);
				}
			}

			@Override
			public void onFailure(String status, JSONObject json) {
				response.message = status;
				response.json = json;
				if (PageTask.getSuccessListener(PageTask.this) != null) {
					PageTask.getSuccessListener(PageTask.this).onSuccess(response);
				}
			}

			@Override
			public void onNoNetwork() {
				// No network is reported as UploadService.timeoutMessage with an empty JSON
				// object, so the response still carries a message and a non-null json.
				response.message = UploadService.timeoutMessage;
				response.json = new JSONObject();
				if (PageTask.getSuccessListener(PageTask.this) != null) {
					PageTask.getSuccessListener(PageTask.this).onSuccess(response);
				}
			}
		});
		request.sendRequest(params[0].toParams(), params[0].getFiles());

		return response;
	}

	public PageTask setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
		return this;
	}

	@Override
	protected void onPostExecute(ApiResponse response) {
		// Without a page there is nothing to dismiss or alert, so the result listener is not
		// called either.
		if (page == null) {
			return;
		}
		page.dismissProgress();
		if (response.isSuccess()) {
			if (resultListener != null) {
				resultListener.onFailure(response);
			}
		} else {
			if (showError) {
				page.showAlert(response.message);
			}
			if (resultListener != null) {
				resultListener.onSuccess(response);
			}
		}
	}

	public PageTask setResultListener(ResultCallback l) {
		resultListener = l;
		return this;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		String message = page.getString(showProgress ? R.string.upload : R.string.loading);
		page.showProgress(message);
	}

}
