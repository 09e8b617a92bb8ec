/*
 * Shows one notification's detail: the title comes from the "msg" field and the HTML "content"
 * field is loaded into the web view. When that content is empty, onResume fetches the row by its
 * "id" through ContentLoadTask, shows a progress indicator meanwhile, merges every returned field
 * into params, saves the merged row to NotificationTable and then renders it. The date and unit
 * shown by the shared detail screen come from the same map.
 */
package app.police;

import android.view.View;
import android.widget.TextView;

import app.api.ContentLoadTask;
import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.data.NotificationTable;
import app.file2.DateUtils;

import com.PoliceAPP.R;

import gov.alvavo.police.feature.shared.SharedDetail2;

/**
 * 公告詳細內容頁
 * Interaction: Fetches and renders notification/announcement detail content.
 * Contract: App adapter for the shared notification detail screen.
 * Data format: {@code DataMap2} notification row with content/date/unit fields.
 */
public class ContentDetailPage extends SharedDetail2 {

	/**
	 * Handed to ContentLoadTask as its callback; its body dismisses the progress indicator only
	 * while the page still has an AppPage.
	 */
	private final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			if (getAppPage() != null) {
				getAppPage().dismissProgress();
			}
		}
	};

	/**
	 * Static hook so the anonymous task can trigger rendering once the fetched fields have been
	 * merged into params.
	 */
	static void onContentFetched(ContentDetailPage page) {
		page.showContent();
	}

	private DataMap2 params;

	public static ContentDetailPage newInstance(DataMap2 params) {
		ContentDetailPage page = new ContentDetailPage();
		// dm and params refer to the same map, so fields merged into params after a fetch are also
		// seen through dm.
		page.dm = page.params = params;

		return page;
	}

	private void showContent() {
		// Renders whatever "content" holds at call time, so it must run after any fetch has filled
		// that field.
		webView.loadData(params.getStringOrNull("content"), "text/html; charset=UTF-8", null);
	}

	@Override
	public void onResume() {
		super.onResume();
		TextView titleText = (TextView) findViewInRoot(R.id.tv_title);
		TextView unitNameText = (TextView) findViewInRoot(R.id.tv_unit);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(params.getStringOrNull("msg"));
		// Chooses between two paths: an empty content field starts a fetch and renders later, and
		// any other value renders at once.
		if (params.getStringOrDefault("content").isEmpty()) { // 無內容時需重新抓取
			getAppPage().showProgress(getString(R.string.loading));
			new ContentLoadTask(getActivity(), refreshTask) {
				@Override
				protected void onPostExecute(ApiResponse result) {
					super.onPostExecute(result);
					// The result can arrive after the page has been detached, so nothing is
					// touched in that case.
					if (getAppPage() == null) {
						return;
					}
					// With no data, params stays unchanged and the content is never rendered; the
					// server message is shown only when present.
					if (result.hasNoData()) {
						if (result.message != null) {
							getAppPage().showToastMessage(result.message);
						}
						return;
					}
					// Every returned key overwrites the local value, so a stale empty "content" is
					// replaced by the fetched one.
					for (String key: result.getData().keySet()) {
						params.put(key, result.getString(key));
					}
					new NotificationTable().upsertAll(params);
					onContentFetched(ContentDetailPage.this);
				}
			}.execute(new String[] { params.getStringOrNull("id"), "1" });
		} else {
			showContent();
		}
	}

	@Override
	public String getDateText(DataMap2 params) {
		// Uses the map passed in, not the field, and converts its "date" value with
		// DateUtils.toRocDate.
		return DateUtils.toRocDate(params.getStringOrNull("date"));
	}

	@Override
	public String getTitleText() {
		return "content";
	}

	@Override
	public String getUnitText() {
		return params.getStringOrNull("unit_name");
	}
}
