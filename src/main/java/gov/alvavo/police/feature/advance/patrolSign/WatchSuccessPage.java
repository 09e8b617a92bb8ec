/*
 * Shows the watcher success fragment. On a row selection it relaunches WatchPage with the chosen
 * page_title and finishes itself. QRCodeScanner makes WatchPage open login with a jump to the
 * scanner, Login reaches its plain login branch, and other titles do nothing.
 */
package gov.alvavo.police.feature.advance.patrolSign;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.solnebex.WatchSuccessFragment;

import gov.alvavo.police.feature.shared.SharedPage;

public class WatchSuccessPage extends SharedPage {
    @Override
    protected Fragment createFragment() {
        setTitle(R.string.neighborhood_watcher);
        return new WatchSuccessFragment();
    }

    @Override
    public void onRowSelected(DataMap2 fields) {
        String title = fields.getStringOrNull("page_title");
        Intent intent = new Intent(getBaseContext(), WatchPage.class);
        if ("QRCodeScanner".equals(title)) {
            intent.putExtra("page_title", "QRCodeScanner");
            startActivity(intent);
            finish();
        } else if ("Login".equals(title)) {
            intent.putExtra("page_title", "Login");
            startActivity(intent);
            finish();
        }
    }
}
