/*
 * Dispatches the easy-service menu, adding one to each row's "position" before matching it against
 * the codes below, so row 0 opens the towing page, row 1 the easy-lost web page, row 2 the
 * lost-car web page and row 99 the towing list. Items chosen through OnItemSelectListener open a
 * MapPage for the selected data instead.
 */
package gov.alvavo.police.feature.easy;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import gov.alvavo.police.feature.shared.SharedPage;
import gov.alvavo.police.feature.shared.SharedWeb;

import app.api.model.DataMap2;

import towing.EasyPage2;
import towing.TowingPage;

import app.report.MapPage;
import app.report.TowingListPage;

import app.help2.OnItemSelectListener;

public class EasyPage extends SharedPage implements OnItemSelectListener {

    final int positionHelp = 1;
    final int positionEasyLost = 2;
    final int positionLostCar = 3;

    @Override
    protected Fragment createFragment() {
        return new EasyPage2();
    }

    @Override
    public void onItemSelected(DataMap2 data) {
        // Every selected item opens a MapPage built from that item's data, with true as the second
        // argument.
        showFragment(MapPage.newInstance(data, true));
    }


    @Override
    public void onRowSelected(DataMap2 item) {
        // The offset of one maps row n to code n+1; for example, row 2 becomes 3 and matches
        // positionLostCar.
        int position = item.getInt("position") + 1;
        switch (position) {
            case positionHelp:
                getApp().A("");
                showFragment(new TowingPage());
                break;
            case positionLostCar:
                getApp().A("");
                showFragment(SharedWeb.newPostInstance(getString(R.string.help_lostcar_url), new byte[] {}));
                break;
            case positionEasyLost:
                getApp().A("");
                showFragment(SharedWeb.newPostInstance(getString(R.string.easy_lost_url), new byte[] {}));
                break;
            // Equals 100, so it matches a row whose position is 99.
            case 99 + 1:

                getApp().A("");
                showFragment(new TowingListPage());
                break;
            default:
                break;
        }

        // The title is set even when page_title is missing, so setTitle can receive null here.
        setTitle(item.getStringOrNull("page_title"));
    }
}
