/*
 * Routes the user from the law home screen to either the traffic-law page or the police-law page.
 * When started with extras, onCreate looks up the category name for the extra "id" and forwards
 * the same extras to the matching page, whose own onCreate then opens that category's law list.
 * Without extras it only shows the home fragment and waits for a row tap.
 */
package gov.alvavo.police.feature.law;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.data.LegalSortTable;

import lawbook.LawHomeFragment;

import app.api.model.DataMap2;

import app.api.util.ErrorLogger;

import gov.alvavo.police.feature.law.police.PoliceLawPage;
import gov.alvavo.police.feature.law.traffic.TrafficLawPage;
import gov.alvavo.police.feature.shared.SharedPage;

public class LawPage extends SharedPage {

    @Override
    public Fragment createFragment() {
        return new LawHomeFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        LegalSortTable legalSortTable = new LegalSortTable();

        if (bundle != null) {
            try {
                // The name decides the target: a name containing 交通 goes to the traffic page, one
                // containing 警政 goes to the police page, and anything else leaves this page as it
                // is. Any exception during the lookup or the launch is only logged.
                String articleCategoryName = legalSortTable.getNameById(bundle.getString("id"));
                Intent intent = new Intent();
                if (articleCategoryName.contains("交通")) {
                    intent.setClass(LawPage.this, TrafficLawPage.class);
                } else if (articleCategoryName.contains("警政")) {
                    intent.setClass(LawPage.this, PoliceLawPage.class);
                } else {
                    return;
                }
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }

        }

    }


    @Override
    public void onRowSelected(DataMap2 entries) {
        // Row 0 opens the traffic page and row 1 opens the police page; any other position does
        // nothing.
        int position = entries.getInt("position");
        switch (position) {
            case 0:
                startActivity(new Intent(getBaseContext(), TrafficLawPage.class));
                break;
            case 1:
                startActivity(new Intent(getBaseContext(), PoliceLawPage.class));
                break;
        }
    }
}
