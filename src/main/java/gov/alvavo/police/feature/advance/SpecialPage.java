/*
 * Hosts HomeSpecialPage and routes its row selections. Position 2 opens WatchPage. Position 3
 * opens AdvancePage when "user_id" is set and MemberPage when it is not. Activity results are
 * forwarded to every attached fragment, and the title is reset when Back returns to the root
 * fragment.
 */
package gov.alvavo.police.feature.advance;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import gov.alvavo.police.feature.advance.patrolSign.WatchPage;
import gov.alvavo.police.feature.member.MemberPage;
import gov.alvavo.police.feature.shared.SharedPage;

import app.log.LoggerFactory;

import java.util.List;

import app.police.HomeSpecialPage;

import app.api.model.DataMap2;

import app.api.util.Prefs;

public class SpecialPage
        extends SharedPage
{
    @Override public Fragment createFragment() {
        return new HomeSpecialPage();
    }

    /**
     * Positions other than 2 and 3 are ignored.
     */
    @Override public void onRowSelected(DataMap2 menuObject) {

        int position = menuObject.getInt("position");

        switch (position) {
            case 2:
                startActivity(new Intent(getBaseContext(), WatchPage.class));
                break;
            case 3:
                String id = Prefs.get("user_id");

                if (id == null || "".equals(id)) {
                    startActivity(new Intent(getBaseContext(), MemberPage.class));
                } else {
                    // Refreshes the stamp so AdvancePage's resume check does not find a stamp
                    // older than 30 minutes and close it straight away.
                    Prefs.put("LogoutTime", "" + System.currentTimeMillis());
                    startActivity(new Intent(getBaseContext(), AdvancePage.class));
                }
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.image_bg).setBackgroundResource(R.drawable.img100001);
    }

    /**
     * Forwards the result to every attached fragment, so a fragment that started an activity
     * through this host still receives its result. Null entries are skipped.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LoggerFactory.getLogger(className).d("onActivityResult");
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    LoggerFactory.getLogger(className).d("Fragment: %s, visible: %b", fragment.getTag(), fragment.isVisible());
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        } else {
            LoggerFactory.getLogger(className).d("List<Fragment> IS NULL");
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A count of 1 means this Back pops the last entry and shows the base fragment, so its title
     * is restored before super pops it.
     */
    @Override public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            // returns to top most fragment
            this.setTitle(getString(R.string.home_special));
        }

        super.onBackPressed();
    }
}
