/*
 * Lists the entries PageTitleMapper builds from the traffic_road_sort string array, labelled by
 * their page_title value, under a fixed Chinese screen title with a single icon.
 */
package app.traffic;

import java.util.List;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;

public class TrafficRoadPage extends ItemListFragment {


	@Override
	protected List<DataMap2> loadItems() {
		return PageTitleMapper.buildPageTitles(getResources().getStringArray(R.array.traffic_road_sort));
	}


	@Override
	protected String getTitleKey() {
		return "page_title";
	}


	@Override
	protected String getScreenTitle() {
		return "交通路況";
	}

	@Override
	protected int[] getIconResIds() {
		return new int[] { R.drawable.ico013004 };
	}
}
