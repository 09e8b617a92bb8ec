/*
 * Hosts the taxi section. It opens on TaxiMenuPage and routes each menu row, search result, link
 * tap and record tap to the fragment that shows it, setting the screen title from the selected
 * row. PDF table records are read once in onCreate and later filtered to build the link list.
 * TaxiLinkListPage and TaxiRecordPage cast their context to this class to report taps.
 */
package gov.alvavo.police.feature.traffic.taxi;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api.model.DataMap2;
import app.apply.order.NoticeFragment;
import app.data.TaxiPdfTable;
import app.help2.SearchFragment;
import app.taxi.QuestionListPage;
import app.taxi.SeasonDetailPage;
import app.taxi.TaxiCallPage;
import app.taxi.TaxiMenuPage;
import app.taxi.TaxiSchedulePage;

import article.ArticleFragment;

import gov.alvavo.police.feature.shared.SharedPage;

import java.util.ArrayList;
import java.util.List;

public class TaxiPage extends SharedPage
        implements SearchFragment.OnQueryItemClickListener,
                TaxiLinkListPage.OnLinkClickListener,
                TaxiRecordPage.OnRecordClickListener {

    private List<DataMap2> records;

    @Override
    public Fragment createFragment() {
        return new TaxiMenuPage();
    }

    @Override
    public void onItemClick(DataMap2 item) {
        showFragment(ArticleFragment.newInstance(item, false));
    }

    @Override
    public void onRecordClick(DataMap2 record) {
        showFragment(SeasonDetailPage.newInstance(record));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per activity creation; menu position 6 builds its link list from this snapshot
        // rather than from a fresh query.
        records = (new TaxiPdfTable()).queryAllOrdered(null);
    }

    @Override
    public void onLinkClick(DataMap2 link) {
        showFragment(TaxiSchedulePage.newInstance(link));
    }

    @Override
    public void onRowSelected(DataMap2 row) {
        // Menu positions 0 to 7 each log an event and open a page; any other position opens
        // nothing but still sets the title below.
        switch (row.getInt("position")) {
        case 0:
            getApp().trackEvent("C12");
            showFragment(new TaxiCallPage());
            break;
        case 1:
            getApp().trackEvent("C08");
            showFragment(new TaxiRecordPage());
            break;
        case 2:
            getApp().trackEvent("C14");
            showFragment(NoticeFragment.newInstance(row.getStringOrNull("page_title"), "taxi_lost"));
            break;
        case 3:
            getApp().trackEvent("C15");
            showFragment(NoticeFragment.newInstance(row.getStringOrNull("page_title"), "taxi_apply"));
            break;
        case 4:
            getApp().trackEvent("C16");
            showFragment(NoticeFragment.newInstance(row.getStringOrNull("page_title"), "taxi_check"));
            break;
        case 5:
            getApp().trackEvent("C17");
            showFragment(NoticeFragment.newInstance(row.getStringOrNull("page_title"), "taxi_reissue"));
            break;
        case 6: {
            getApp().trackEvent("C10");
            List<DataMap2> data = new ArrayList<>();
            // Keeps only records whose type is 2; for example, types [1, 2, 2, 3] give a two-item
            // link list.
            for (DataMap2 item : records) {
                if (item.getInt("type") == 2) {
                    data.add(item);
                }
            }
            showFragment(TaxiLinkListPage.newInstance(data));
            break;
        }
        case 7:
            getApp().trackEvent("C11");
            showFragment(new QuestionListPage());
            break;
        }
        // Runs after every branch, so the title follows the tapped row's page_title, which may be
        // null.
        setTitle(row.getStringOrNull("page_title"));
    }
}
