/*
 * Hosts the settings area of the app. The first page in the shared container is a SettingMenuPage,
 * and each row chosen in it opens either a named settings page or a ClassificationFragment.
 */
package gov.alvavo.police.feature.setting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api.model.DataMap2;
import app.settings.ClassificationFragment;
import app.settings.ProfilePage;
import app.settings.RemindSettingPage;
import app.settings.SettingMenuPage;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.shared.SharedPage;

import java.util.Locale;

public class SettingPage extends SharedPage {

  @Override public Fragment createFragment() {
    return new SettingMenuPage();
  }

  /**
   * enableLayoutListener has to come before super.onCreate, because SharedPage.onCreate reads the
   * flag to decide whether to register the keyboard listener.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    enableLayoutListener();
    super.onCreate(savedInstanceState);
  }

  @Override public void onRowSelected(DataMap2 item) {
    String pageTitle = item.getStringOrNull("page_title");

    // Rows with a page_title are menu entries. Rows without one open a classification list built
    // from their title and classification values.
    if (pageTitle != null) {
      // The tracked code comes from the zero-based position plus one, padded to two digits:
      // position 0 gives "I01" and position 11 gives "I12".
      getApp().trackPage(String.format(Locale.US, "I%02d", item.getInt("position") + 1));

      BaseFragment page = null;

      if (pageTitle.equals(getString(R.string.profile))) {
        page = new ProfilePage();
      } else if (pageTitle.equals(getString(R.string.remind))) {
        page = new RemindSettingPage();
      }

      if (page != null) showFragment(page);
      // The title is set even when the row's title matches neither known page, and in that case no
      // fragment is shown.
      setTitle(pageTitle);
    } else {
      String title = item.getStringOrNull("title");
      int classification = item.getInt("classification");
      showFragment(ClassificationFragment.newInstance(title, classification));
    }
  }
}
