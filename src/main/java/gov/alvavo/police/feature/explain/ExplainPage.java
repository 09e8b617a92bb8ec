/*
 * Hosts the explanation menu and routes tapped rows. Titled rows open the version, bulletin or
 * feedback page, or the manual PDF. Untitled rows open a detail page chosen by pendingMode, which
 * the bulletin and feedback pages set to 4 and 5. As the FeedbackLoader, it fetches feedback data
 * on a worker thread under a progress dialog, then shows the feedback help. A launching intent
 * with extras opens the bulletin list directly.
 */
package gov.alvavo.police.feature.explain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.api.FeedbackTask;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.shared.SharedPage;

import app.help2.HelpFragment;

import app.ui2.ExplainFragment;
import app.ui2.NewsDetailFragment;
import app.ui2.NewsFragment;
import app.ui2.VersionFragment;

import java.util.Locale;

import app.api.model.DataMap2;

import app.settings.ProfilePage;

import app.api.util.Prefs;

public class ExplainPage extends SharedPage implements FeedbackLoader {

    /**
     * Stays 0 until a bulletin or feedback page opens, and in that state untitled rows open
     * nothing.
     */
    private int pendingMode = 0;

    /** 建立初始 Fragment */
    @Override
    public Fragment createFragment() {
        return new ExplainFragment();
    }

    /*-------------------- FeedbackLoader --------------------*/
    @Override
    public void load() {
        // Posted to the UI thread after the fetch. It closes the progress dialog and shows help
        // built from the title, type 4 and the feedback description saved in Prefs.
        final Runnable OPEN_FEEDBACK_HELP = new Runnable() {
            @Override
            public void run() {
                dismissProgress();

                DataMap2 data = new DataMap2();
                data.put("title", getString(R.string.feedback_description));
                data.put("type", 4);
                data.put("text", Prefs.getString("feedback_desc"));

                showFragment(
                        HelpFragment.newInstance(
                                HelpFragment.buildTips(getBaseContext(), data),
                                new HelpFragment.PhoneConfirmListener() {
                                    @Override
                                    public void onPhoneConfirmed(String info) {
                                        getWindow().setSoftInputMode(
                                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                        );
                                    }
                                })
                );
            }
        };

        showProgress(getString(R.string.loading));
        new Thread(new Runnable() {
            @Override
            public void run() {
                new FeedbackTask(getBaseContext()).execute();
                // The help is posted only after execute() returns on this worker thread, because
                // views may be touched only on the UI thread.
                runOnUiThread(OPEN_FEEDBACK_HELP);
            }
        }).start();
    }

    /*-------------------- Activity life-cycle --------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prepareBeforeCreate();
        super.onCreate(savedInstanceState);
        // Without extras nothing more happens here. Any extras open the bulletin list and set
        // bulletin mode, the same state that tapping the bulletin row gives.
        if (getIntent().getExtras() == null) {
            return;
        }

        showFragment(new NewsFragment());
        pendingMode = 4;
        setTitle(R.string.bulletin);
    }

    /*-------------------- List item click --------------------*/
    @Override
    public void onRowSelected(DataMap2 item) {
        final String PAGE_TITLE = item.getStringOrNull("page_title");
        BaseFragment pendingFragment = null;

        // Titled rows are tracked as "I" plus position + 3, padded to two digits, so position 2
        // sends I05. The title is then matched against string resources.
        if (PAGE_TITLE != null) {
            // Row with a page title
            getApp().trackEvent(String.format(Locale.US, "I%02d", item.getInt("position") + 3));

            if (PAGE_TITLE.equals(getString(R.string.version))) {
                pendingFragment = new VersionFragment();
            } else if (PAGE_TITLE.equals(getString(R.string.bulletin))) {
                pendingFragment = new NewsFragment();
                pendingMode = 4;
            } else if (PAGE_TITLE.equals(getString(R.string.feedback))) {
                pendingFragment = new FeedbackPage();
                pendingMode = 5;
            } else if (PAGE_TITLE.equals(getString(R.string.setting_teachdoc))) {
                // The manual opens in an external viewer and leaves pendingFragment null, so the
                // page and title stay as they were.
                Uri uri = Uri.parse("https://app.example/PDF/AppOperationManual.pdf");
                Intent goPdf = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goPdf);
            }

            if (pendingFragment != null) {
                showFragment(pendingFragment);
                setTitle(PAGE_TITLE);
            }
        } else {
            // Row without a title: open a sub page by the current mode
            switch (pendingMode) {
                // Mode 4 hands the whole tapped row to the news detail page. Mode 5 opens the
                // profile page without using the row.
                case 4:
                    pendingFragment = NewsDetailFragment.newInstance(item);
                    break;
                case 5:
                    pendingFragment = new ProfilePage();
                    break;
            }
            if (pendingFragment != null) {
                showFragment(pendingFragment);
            }
        }
    }
}
