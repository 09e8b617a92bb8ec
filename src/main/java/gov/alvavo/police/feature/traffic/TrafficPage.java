/*
 * Hosts the traffic section, starting with a TrafficSortPage fragment. Row selections open either
 * fragments inside this page or separate activities, and search result clicks open an article
 * fragment.
 */
package gov.alvavo.police.feature.traffic;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.api.model.DataMap2;
import app.help2.SearchFragment;
import app.picker2.HotspotPage;
import app.picker2.QuestionListPage;
import app.picker2.TrafficSortPage;

import article.ArticleFragment;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.feature.shared.SharedPage;
import gov.alvavo.police.feature.traffic.road.RoadPage;
import gov.alvavo.police.feature.traffic.taxi.TaxiPage;
import gov.alvavo.police.feature.traffic.volunteer.VolunteerPage;

public class TrafficPage extends SharedPage implements SearchFragment.OnQueryItemClickListener {
	@Override
	public Fragment createFragment() {
		return new TrafficSortPage();
	}

	@Override
	public void onItemClick(final DataMap2 data) {
		showFragment(ArticleFragment.newInstance(data, false));
	}

	@Override
	public void onRowSelected(final DataMap2 data) {
		AppPage.closeEdit(null);
		// Positions 0 and 1 record screen C01 or C02 and show a fragment here, while 2 to 4 start
		// the road, taxi and volunteer activities. Any other position opens nothing, yet the title
		// below is still taken from page_title.
		switch (data.getInt("position")) {
			case 0:
				getApp().trackScreen("C01");
				showFragment(new QuestionListPage());
				break;
			case 1:
				getApp().trackScreen("C02");
				showFragment(HotspotPage.newInstance(0));
				break;
			case 2:
				startActivity(new Intent(getBaseContext(), RoadPage.class));
				break;
			case 3:
				startActivity(new Intent(getBaseContext(), TaxiPage.class));
				break;
			case 4:
				startActivity(new Intent(getBaseContext(), VolunteerPage.class));
		}
		setTitle(data.getStringOrNull("page_title"));
	}
}
