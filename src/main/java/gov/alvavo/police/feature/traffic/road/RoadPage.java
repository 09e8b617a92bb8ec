/*
 * Hosts the road feature's fragments: it starts with TrafficRoadPage and opens the repair or state
 * list from a selected row. It implements RoadCallback, so those fragments can open the remind,
 * option and detail pages through showFragment. Fragment arguments and factory calls carry the
 * data each page needs.
 */
package gov.alvavo.police.feature.traffic.road;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.traffic.RoadDetailPage;
import app.traffic.RoadOptionPage;
import app.traffic.RoadSourcePage;
import app.traffic.TrafficRoadPage;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.shared.SharedPage;

public class RoadPage extends SharedPage implements RoadCallback {

    @Override
    protected Fragment createFragment() {
        return new TrafficRoadPage();
    }

    @Override
    public void openRemind() {
        showFragment(new RemindPage());
    }

    @Override
    public void openOption(int position, String title) {
        Fragment page = new RoadOptionPage();
        Bundle bundle = new Bundle();
        // Passed as arguments under the keys title and index; the index is RemindPage's row
        // position, 0 to 3.
        bundle.putString("title", title);
        bundle.putInt("index", position);
        page.setArguments(bundle);
        showFragment(page);
    }

    @Override
    public void openStateDetail(DataMap2 item) {
        showFragment( RoadSourcePage.newInstance(item) );
    }

    @Override
    public void refreshState(boolean change) {
        // Only acts if a fragment tagged "RoadStatePage" is present and change is true. It reloads by
        // passing the refresh view to that fragment's onClick, so the fragment must implement
        // View.OnClickListener.
        BaseFragment f = (BaseFragment) getSupportFragmentManager().findFragmentByTag("RoadStatePage");
        if (f != null) {
            if (change) {
                ((View.OnClickListener) f).onClick(findViewById(R.id.view_refresh));
            }
        }
    }

    @Override
    public void openRepairDetail(DataMap2 item) {
        showFragment( RoadDetailPage.newInstance(item) );
    }

    @Override
    public void onRowSelected(DataMap2 item) {
        // Position 0 opens the repair list and 1 opens the live state list, each logging its own
        // event; any other position opens nothing but still sets the title from page_title.
        switch (item.getInt("position")) {
            case 0:
                showFragment(new RoadRepairPage());
                getApp().trackEvent("C03");
                break;
            case 1:
                showFragment(new RoadStatePage());
                getApp().trackEvent("C13");
                break;
        }
        setTitle(item.getStringOrNull("page_title"));
    }
}
