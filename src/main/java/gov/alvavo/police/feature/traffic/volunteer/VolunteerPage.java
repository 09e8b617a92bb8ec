/*
 * Hosts the volunteer section. It opens on VolunteerFragment; for a selected menu row it logs an
 * event numbered from the row position, opens the notice page for position 0 or 1, then sets the
 * title.
 */
package gov.alvavo.police.feature.traffic.volunteer;

import androidx.fragment.app.Fragment;

import app.api.model.DataMap2;
import app.apply.order.NoticeFragment;

import db.VolunteerFragment;

import gov.alvavo.police.feature.shared.SharedPage;

import java.util.Locale;

public class VolunteerPage extends SharedPage {

    @Override
    public Fragment createFragment() {
        return new VolunteerFragment();
    }

    @Override
    public void onRowSelected(DataMap2 row) {
        // Position 0 logs "C18" and position 1 logs "C19"; the number is 18 plus the position,
        // padded to two digits.
        getApp().trackEvent(String.format(Locale.US, "C%02d", 18 + row.getInt("position")));
        switch (row.getInt("position")) {
        case 0:
            showFragment(NoticeFragment.newInstance(row.getStringOrNull("page_title"),
                    "volunteer_dispatch"));
            break;
        case 1:
            showFragment(NoticeFragment.newInstance(row.getStringOrNull("page_title"),
                    "volunteer_desc"));
            break;
        }
        setTitle(row.getStringOrNull("page_title"));
    }
}
