/*
 * Shows the police-law area: a police list at first, the law list of the first police category
 * when opened with extras, and article views for clicked search results. Both onCreate and row 0
 * find that category by scanning LegalSortTable rows in order and taking the first whose name
 * contains 警政.
 */
package gov.alvavo.police.feature.law.police;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.data.LegalSortTable;

import article.ArticleFragment;
import lawbook.LawListFragment;

import app.api.model.DataMap2;

import app.help2.SearchFragment;

import app.ui.police.PoliceListFragment;

import gov.alvavo.police.feature.easy.open.OpenPage;
import gov.alvavo.police.feature.shared.SharedPage;

import java.util.Locale;

public class PoliceLawPage extends SharedPage implements SearchFragment.OnQueryItemClickListener {

    @Override
    public Fragment createFragment() {
        return new PoliceListFragment();
    }

    @Override
    public void onItemClick(DataMap2 entries) {
        replaceFragment(ArticleFragment.newInstance(entries, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is replaced, so the page keeps its initial content; the category
        // jump happens only when a caller such as LawPage forwards extras.
        if (bundle == null) {
            return;
        }
        LegalSortTable legalSortTable = new LegalSortTable();
        for (DataMap2 dataEntries : legalSortTable.queryAllOrdered(null)) {
            dataEntries.toString();
            if (dataEntries.getStringOrNull("name").contains("警政")) {
                String categoryId = dataEntries.getStringOrNull("id");
                if (categoryId != null) {
                    replaceFragment(LawListFragment.newInstance(categoryId));
                    setTitle(this.getString(R.string.police_law));
                }
                // The loop stops at the first matching row even when its id is null, so a later
                // row with the same keyword is never used.
                break;
            }

        }

    }

    @Override
    public void onRowSelected(DataMap2 entries) {
        // Event names are offset by five: position 0 logs "D05" and position 1 logs "D06".
        String result =
                String.format(Locale.US, "D%02d", entries.getInt("position") + 5);
        getApp().logEvent(result);
        int position = entries.getInt("position");
        switch (position) {
            case 0:
                for (DataMap2 dataEntries : new LegalSortTable().queryAllOrdered(null)) {
                    dataEntries.toString();
                    if (dataEntries.getStringOrNull("name").contains("警政")) {
                        dataEntries.toString();
                        replaceFragment(LawListFragment.newInstance(dataEntries.getStringOrNull("id")));
                        break;
                    }

                }
                break;
            // This row logs "F04" on top of the "D06" event above and opens a separate activity.
            case 1:
                getApp().logEvent("F04");
                startActivity(new Intent(this, OpenPage.class));
                break;
        }
        // The title is taken from the row data after every selection, including positions that
        // match no case.
        setTitle(entries.getStringOrNull("page_title"));

    }
}
