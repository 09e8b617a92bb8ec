/*
 * Two-stage sync of video categories and their lists. load sends J01 with the sort table's
 * last-update time. onSuccess stores the decrypted data rows, marks the sort table updated, then
 * reads every category back and sends one J02 request per category id, carrying that category's
 * own time_last and its encrypted cateid. Each J02 callback stores its rows in the list table and
 * records the server time for that id. The loader is its own J01 listener, which is why
 * createCallback returns this.
 */
package app.api;

import android.content.Context;

import app.api.model.DataMap2;
import app.api.net.UploadResultListener;
import app.api.util.Analytics;
import app.api.util.CryptoUtil;
import app.api.util.CursorMapper;
import app.data.TaipeiDbHelper;
import app.data.VideoListTable;
import app.data.VideoSortTable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryLoader extends BaseRequest implements PageLoadable, UploadResultListener {

	private final VideoSortTable newsStore;
	private final VideoListTable categoryStore;

	public CategoryLoader(Context context) {
		super(context, "J01");
		newsStore = new VideoSortTable();
		categoryStore = new VideoListTable();
	}

	static VideoListTable getCategoryStore(CategoryLoader loader) {
		return loader.categoryStore;
	}

	@Override
	public DataMap2 buildParams(DataMap2 params) {
		String timeLast = newsStore.getLastUpdated();
		timeLast = CryptoUtil.getInstance().encrypt(timeLast);
		params.put("time_last", timeLast);
		return params;
	}

	@Override
	public void onSuccess(String timeLast, JSONObject json) {
		try {
			String categoryData = json.getString("data");
			categoryData = CryptoUtil.getInstance().decrypt(categoryData);
			// A missing data field throws before both the insert and markUpdated, so the previous
			// time_last is sent again on the next load.
			CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), newsStore.getTableName(), categoryData);
			newsStore.markUpdated(timeLast);
			// Categories are read back after the insert, so ids received in this reply also get
			// their J02 request.
			List<DataMap2> categories = newsStore.queryAllOrdered(null);
			for (final DataMap2 cat : categories) {
				final String id = cat.getStringOrNull("id");
				// Fetches the video list of each category.
				PageLoadable loadable = new PageLoadable() {

					@Override
					public DataMap2 buildParams(DataMap2 params) {
						String timeLast = CategoryLoader.getCategoryStore(CategoryLoader.this).getLastUpdated(id);

						timeLast = CryptoUtil.getInstance().encrypt(timeLast);
						params.put("time_last", timeLast);
						String categoryId = id;
						params.put("cateid", CryptoUtil.getInstance().encrypt(categoryId));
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
									CursorMapper.insertJson(TaipeiDbHelper.getDatabase(), CategoryLoader.getCategoryStore(CategoryLoader.this).getTableName(), newsData);
									Analytics.getInstance().post("4", null);
								} catch (JSONException e) {
									// The update time stays, so the next sync asks for these
									// rows again.
									return;
								}
								CategoryLoader.getCategoryStore(CategoryLoader.this).upsertUpdateTime(id, timeLast);
							}

							@Override
							public void onFailure(String status, JSONObject json) {

							}

							@Override
							public void onNoNetwork() {

							}
						};
					}
				};
				// A fresh BaseRequest per category gives each J02 call its own parameter map, so
				// one category's cateid and time_last never carry over into another's.
				BaseRequest request = new BaseRequest(this.context, "J02");
				request.execute(loadable);
			}
		} catch (JSONException e) {
		}
	}

	@Override
	public void onFailure(String status, JSONObject json) {

	}

	@Override
	public void onNoNetwork() {

	}

	@Override
	public UploadResultListener createCallback() {
		return this;
	}

	public void load() {
		execute(this);
	}
}
