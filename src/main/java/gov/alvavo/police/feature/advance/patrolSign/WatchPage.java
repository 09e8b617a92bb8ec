/*
 * Activity hosting the watcher flow. createFragment always starts with the login fragment, adding
 * a jump to the scanner when the activity is launched with page_title QRCodeScanner. onRowSelected
 * swaps fragments according to the page_title that child fragments send, and hasEmptyField is the
 * required-field check the login form calls.
 */
package gov.alvavo.police.feature.advance.patrolSign;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.solnebex.RenleTroInputFragment;
import app.solnebex.RenleTroResultFragment;
import app.solnebex.RenleTroScannerFragment;
import app.police.TipPage;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.feature.shared.SharedPage;

public class WatchPage extends SharedPage {
    public static String replaceTarget = "Replace";
    public static String signatureTarget = "Sgnature";
    public static String policesTarget = "Polices";

    public static String successTarget = "Success";
    /**
     * This is used as a DataMap2 key, not as a page title; it passes the forward target to
     * WatchLoginFragment.newInstance.
     */
    public static String jumpTarget = "Jump";

    @Override
    protected Fragment createFragment() {
        setTitle(R.string.neighborhood_watcher);
        String title = getIntent().getStringExtra("page_title");
        if ("QRCodeScanner".equals(title)) {
            // The login page forwards to the scanner once it is shown
            DataMap2 nTitle = new DataMap2();
            nTitle.put(jumpTarget, "QRCodeScanner");
            return WatchLoginFragment.newInstance(nTitle);
        } else {
            return new WatchLoginFragment();

        }
    }

    protected boolean hasEmptyField(EditText... fields ) {
        if (fields == null) {
            return true;
        }
        for (int i = 0; i < fields.length; ++i) {
            // Fields are checked in argument order and only the first empty one is flagged. Text
            // made only of spaces counts as filled.
            if ("".equals(fields[i].getText().toString())) {
                fields[i].setError("欄位必填");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRowSelected(DataMap2 fields) {
        String title = fields.getStringOrNull("page_title");
        // The editor is closed for every title, including titles that no branch below handles.
        AppPage.closeEdit(getCurrentFocus());
        if ("Question".equals(title)) {
            fields.put("content", getString(R.string.watch_question));
            showFragment(TipPage.newInstance(fields));
            setMoreButton(0, null);
        } else if ("QRCodeScanner".equals(title)) {
            showFragment(new RenleTroScannerFragment());

        } else if (replaceTarget.equals(title)) {
            showFragment(new RenleTroInputFragment());

        } else if (signatureTarget.equals(title)) {
            showFragment(RenleTroResultFragment.newInstance(fields));
        } else if (successTarget.equals(title)) {
            // Success leaves this activity for WatchSuccessPage and finishes it. Titles that match
            // no branch are ignored.
            startActivity(new Intent(getBaseContext(), WatchSuccessPage.class));
            finish();
        }
    }
}
