/*
 * Police main menu with three fixed rows. Each onResume starts a background sync through
 * UserDataSyncTask, shows a progress indicator before it, then dismisses it and refreshes the list
 * afterwards. getScreenTitle also wires two header buttons that send "Question" and "Logout" maps
 * through the row listener.
 */
package app.police;

import android.content.Context;
import android.view.View;

import app.api.UserDataSyncTask;
import app.api.model.DataMap2;
import app.data.NotificationTable;
import app.db.AppSettings;
import app.help2.ItemListFragment;

import com.PoliceAPP.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主選單
 * Interaction: Loads menu rows and notification/question/logout actions.
 * Contract: App-specific fragment for the police home menu.
 * Data format: Notification rows and patrol action data constructed by this screen.
 */
public class MenuPage extends ItemListFragment {

	private NotificationTable helper;

	private void loadData() {
		// sync() runs on a separate thread so the main thread is not blocked. Every UI change goes
		// through runIfVisible, so a screen that is no longer visible is left alone.
		new Thread(new Runnable() {
			@Override
			public void run() {
				runIfVisible(new Runnable() {
					@Override
					public void run() {
						getAppPage().showProgress(getString(R.string.loading));
					}
				});
				new UserDataSyncTask(getContext()).sync();
				runIfVisible(new Runnable() {
					@Override
					public void run() {
						getAppPage().dismissProgress();
						// Refresh happens only after sync() has returned, so rows are rebuilt from
						// the synced state.
						refresh();
					}
				});
			}
		}).start();
	}

	@Override
	protected String getTitleKey() {
		return "page_title";
	}

	@Override
	protected List<DataMap2> loadItems() {
		// Builds three rows, the same count as the three icons returned by getIconResIds.
		List<DataMap2> list = new ArrayList<DataMap2>();
		DataMap2 map = new DataMap2();
		map.put("page_title", getString(R.string.system_notification));
		AppSettings settings = AppSettings.getInstance(getContext());
		// Only the notification row carries a "read" flag, taken from AppSettings each time the
		// rows are built.
		map.put("read", settings.getNotificationRead());
		list.add(map);
		map = new DataMap2();
		map.put("page_title", getString(R.string.patrol));
		list.add(map);
		map = new DataMap2();
		map.put("page_title", getString(R.string.patrol_supervise));
		list.add(map);
		return list;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		helper = new NotificationTable();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadData();
	}

	@Override
	protected String getScreenTitle() {
		// Setting the title also resets both header click listeners on every call, each routing a
		// fixed page title to the inherited listener.
		getAppPage().setMoreButton(R.drawable.btn_question, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DataMap2 map = DataMap2.create();
				map.put("page_title", "Question");
				listener.onRowSelected(map);
			}
		});
		enterButton.setVisibility(View.VISIBLE);
		enterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DataMap2 map = DataMap2.create();
				map.put("page_title", "Logout");
				listener.onRowSelected(map);
			}
		});
		return getString(R.string.police_system);
	}

	@Override
	protected int[] getIconResIds() {
		return new int[] { R.drawable.ico004051, R.drawable.ico004052, R.drawable.ico004003 };
	}
}
