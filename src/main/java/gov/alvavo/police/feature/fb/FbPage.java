/*
 * Shows a home fragment of link rows and opens whichever row the user picks. A link whose text
 * contains the fixed domain string goes to an external ACTION_VIEW intent, and falls back to the
 * in-app SharedWeb page if no activity can start. Any other non-empty link opens in SharedWeb. An
 * empty link does nothing.
 */
package gov.alvavo.police.feature.fb;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.fb.FbHomeFragment;

import gov.alvavo.police.feature.shared.SharedPage;
import gov.alvavo.police.feature.shared.SharedWeb;

import app.api.model.DataMap2;

public class FbPage extends SharedPage {
  /**
   * Sets the title as a side effect before handing the home fragment to SharedPage.
   */
  @Override public Fragment createFragment () {
    setTitle (R.string.facebook_area);
    return new FbHomeFragment ();
  }
  
  @Override public void onRowSelected (DataMap2 item) {
    String url = item.getStringOrDefault ("link");
    
    // The external attempt comes first. The catch reuses the same link in SharedWeb, so a device
    // with no handler still shows the page.
    if (url.contains ("facebook.com")) {
      try {
        Intent intent = new Intent (Intent.ACTION_VIEW, Uri.parse (url));
        startActivity (intent);
      }
      catch (Exception ex) {
        showFragment (SharedWeb.newInstance (item.getStringOrNull ("link")));
      }
    }
    else if (! url.isEmpty ()) showFragment (SharedWeb.newInstance (item.getStringOrNull ("link")));
  }
}
