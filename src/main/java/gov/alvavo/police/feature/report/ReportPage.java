/*
 * Shows a traffic report fragment under the report title and opens the ReportTraffic screen when a
 * traffic item is selected.
 */
package gov.alvavo.police.feature.report;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import gov.alvavo.police.feature.shared.SharedPage;

import model.ReportItem;
import ui.TrafficReportFragment;

public class ReportPage extends SharedPage {

    @Override
    public void onTrafficItemSelected(ReportItem item) {
        startActivity(new Intent(getBaseContext(), ReportTraffic.class));
    }

    @Override
    protected Fragment createContentFragment() {
        // Sets the screen title while the content fragment is being built.
        setTitle(R.string.report_traffic);
        return new TrafficReportFragment();
    }
}
