/*
 * Hosts the event screens, starting with an overview fragment. Menu positions open the list or
 * calendar fragment, a calendar event tap opens its detail, and a search result opens the day
 * fragment.
 */
package gov.alvavo.police.feature.traffic.event;

import events.EventDayFragment;
import events.EventDetailFragment;
import events.EventListFragment;
import events.EventOverviewFragment;

import androidx.fragment.app.Fragment;

import app.api.model.DataMap2;
import app.help2.SearchFragment;

import gov.alvavo.police.feature.shared.SharedPage;

import java.util.Locale;

public class EventPage extends SharedPage implements EventCalendarFragment.OnEventClickListener, SearchFragment.OnQueryItemClickListener {
	@Override
	public Fragment createFragment() {
		return new EventOverviewFragment();
	}

	@Override
	public void onEventSelected(final DataMap2 data) {
		showFragment(EventDetailFragment.newInstance(data));
	}

	@Override
	public void onItemClick(final DataMap2 data) {
		showFragment(EventDayFragment.newInstance(data));
	}

	@Override
	public void onMenuSelected(final DataMap2 data) {
		// Screen id is C followed by two digits of 6 plus position, so 0 gives C06 and 1 gives
		// C07. Other positions are tracked but show no fragment, though the title still changes.
		getApp().trackScreen(String.format(Locale.US, "C%02d", 6 + data.getInt("position")));
		switch (data.getInt("position")) {
			case 0:
				showFragment(new EventListFragment());
				break;
			case 1:
				showFragment(new EventCalendarFragment());
				break;
		}
		setTitle(data.getStringOrNull("page_title"));
	}
}
