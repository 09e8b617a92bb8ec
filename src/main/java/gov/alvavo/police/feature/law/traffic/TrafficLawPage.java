/*
 * Hosts the traffic section: a traffic category screen at first, plus fragments and activities
 * chosen by row position. Like the police page, opening it with extras jumps straight to the law
 * list of the first LegalSortTable category whose name contains 交通, which is where LawPage's
 * forwarding lands. Map entries selected in child screens are pushed as a map fragment, and search
 * results open as articles.
 */
package gov.alvavo.police.feature.law.traffic;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.data.LegalSortTable;

import article.ArticleFragment;
import lawbook.LawListFragment;

import app.api.model.DataMap2;

import app.help2.OnItemSelectListener;
import app.help2.SearchFragment;

import app.picker2.HotspotPage;
import app.picker2.QuestionListPage;

import app.report.CameraListPage;
import app.report.MapPage;
import app.report.TowingListPage;
import app.report.TrafficCategoryPage;

import gov.alvavo.police.feature.shared.SharedPage;
import gov.alvavo.police.feature.traffic.road.RoadPage;
import gov.alvavo.police.feature.traffic.taxi.TaxiPage;
import gov.alvavo.police.feature.traffic.volunteer.VolunteerPage;

import java.util.Locale;

public class TrafficLawPage extends SharedPage implements OnItemSelectListener, SearchFragment.OnQueryItemClickListener {

    @Override
    public Fragment createFragment() {
        return new TrafficCategoryPage();
    }

    @Override
    public void onItemClick(DataMap2 entries) {
        replaceFragment(ArticleFragment.newInstance(entries, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        LegalSortTable legalSortTable = new LegalSortTable();
        for (DataMap2 dataEntries : legalSortTable.queryAllOrdered(null)) {
            if (dataEntries.getStringOrNull("name").contains("交通")) {
                String categoryId = dataEntries.getStringOrNull("id");
                if (categoryId != null) {
                    replaceFragment(LawListFragment.newInstance(categoryId));
                    setTitle(this.getString(R.string.traffic_law));
                }
                // Only the first 交通 row is considered; if its id is null, nothing is replaced and
                // no later row is tried.
                break;
            }

        }


    }


    @Override
    public void onItemSelected(DataMap2 entries) {
        // The entry must carry isRoute as a Boolean; a value of another type makes this cast throw
        // ClassCastException.
        pushFragment(MapPage.newInstance(entries, (Boolean) entries.get("isRoute")));
    }


    @Override
    public void onRowSelected(DataMap2 entries) {
        int position = entries.getInt("position");
        // Unlike the police page, the offset here is one: position 0 logs "D01" and position 7
        // logs "D08".
        getApp().logEvent(String.format(Locale.US, "D%02d", position + 1));
        switch (position) {
            case 0:
                for (DataMap2 dataEntries : new LegalSortTable().queryAllOrdered(null)) {
                    if (dataEntries.getStringOrNull("name").contains("交通")) {
                        replaceFragment(LawListFragment.newInstance(dataEntries.getStringOrNull("id")));
                        break;
                    }
                }
                break;
            case 1:
                replaceFragment(new CameraListPage());
                break;
            case 2:
                replaceFragment(new TowingListPage());
                break;
            case 3:
                // Rows 3 and 4 log a second event, so tapping row 3 records both "D04" and "C01".
                getApp().logEvent("C01");
                replaceFragment(new QuestionListPage());
                break;
            case 4:
                getApp().logEvent("C02");
                // The hotspot page opens only through the callback passed here; until it runs, the
                // current fragment stays.
                showDialogWithExtraButton("", getString(R.string.traffic_hotspot_warring), getString(R.string.home_a_refugeok),
                        (dialog, which) -> onHotspotDialogConfirmed(dialog, which));
                break;
            case 5:
                // Rows 5 to 7 leave this page for separate activities instead of swapping
                // fragments; positions above 7 match no case.
                startActivity(new Intent(getBaseContext(), RoadPage.class));
                break;
            case 6:
                startActivity(new Intent(getBaseContext(), TaxiPage.class));
                break;
            case 7:
                startActivity(new Intent(getBaseContext(), VolunteerPage.class));
                break;
        }
        // The title is set from page_title for every position, even when another activity was just
        // started.
        setTitle(entries.getStringOrNull("page_title"));
    }

    /**
     * The dialog and button arguments are not used; every invocation opens HotspotPage with
     * argument 0.
     */
    private void onHotspotDialogConfirmed(DialogInterface dialog, int which) {
        replaceFragment(HotspotPage.newInstance(0));
    }
}
