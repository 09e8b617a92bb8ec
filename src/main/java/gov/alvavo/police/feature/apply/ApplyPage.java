/*
 * Routes each row picked from the apply menu to the screen it opens, keyed by the integer
 * "position" in the row's DataMap2. A row can open a web page from a string-resource URL, a guard
 * or accident form, or a help page whose HTML is read from Prefs. For some rows, onRowSelected
 * sets a sub-page flag before showing the fragment, and onBackPressed reads those flags to decide
 * whether to pop the back stack itself or hand the press to SharedPage. After dispatch, the row's
 * optional page_title replaces the activity title.
 */
package gov.alvavo.police.feature.apply;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import gov.alvavo.police.feature.shared.SharedPage;
import gov.alvavo.police.feature.shared.SharedWeb;

import app.api.model.DataMap2;

import app.api.util.Prefs;

import app.apply.order.ApplyGuardListPage;
import app.apply.order.ApplyGuardPage;
import app.apply.order.ApplyGuardTipPage;
import app.apply.order.ApplyOrderForm;

import accident.apply.AccidentApplyMenuPage;
import accident.apply.AccidentApplyPage;
import accident.apply.AccidentApplyTipPage;
import accident.apply.AccidentInquiryFragment;

import app.help2.HelpFragment;

public class ApplyPage extends SharedPage{

    // Variables
    boolean inFirstSubPage = false;
    /**
     * Set by onRowSelected just before certain fragments are shown and cleared by onBackPressed
     * once it has popped them; at most one is expected to be true at a time.
     */
    boolean inSecondSubPage = false;
    boolean inThirdSubPage = false;

    /**
     * Public, unlike the other flags, so code outside this class can read or clear it;
     * onRowSelected sets it for the detail-form row.
     */
    public boolean inDetailPage = false;

    // Constants
    final int positionFirst = 0;
    /**
     * These codes are matched against a row's "position" value; being final with constant
     * initializers they are compile-time constants, which is what lets them serve as switch case
     * labels.
     */
    final int positionAuxiliaryForm = 10;

    final int positionSmsWeb = 1;
    final int positionSmsService = 11;

    final int positionThirdPage = 2;
    final int positionPageTwenty = 20;
    /**
     * Public so other classes can refer to the detail-form code.
     */
    final public int positionDetailForm = 22;
    final int positionPageTwentyOne = 21;

    final int positionLoanForm = 3;
    final int positionPoliceOrder = 30;
    final int positionPenalUrl = 45;
    final int positionReserved = 450;

    final int positionServiceUrl = 5;
    final int positionRoadUrl = 6;
    final int positionTruckUrl = 7;
    final int positionAssetsUrl = 9;
    final int positionBikeUrl = 4;
    final int positionMonitorUrl = 8;

    @Override
    public Fragment createFragment() {
        return new ApplyGuardListPage();
    }

    @Override
    public void onBackPressed() {
        // A flagged sub-page is closed by popping two back-stack entries at once, then its flag is
        // cleared so the next press falls through to the normal handling; the flags are tested in
        // this order, so only the first one that is set is acted on.
        if (inFirstSubPage) {
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
            inFirstSubPage = false;
        } else if (inSecondSubPage) {
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
            inSecondSubPage = false;
        } else if (inDetailPage){
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
            inDetailPage = false;
        } else if (inThirdSubPage){
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().popBackStack();
            inThirdSubPage = false;
        } else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it takes effect ahead of the superclass's own setup.
        enableLayoutListener();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRowSelected(DataMap2 item) {
        int position = item.getInt("position");
        switch (position) {
            // These two rows use newPostInstance with an empty byte array rather than newInstance.
            case positionServiceUrl:
                showFragment(SharedWeb.newPostInstance(getString(R.string.apply_serviceplatform_url), new byte[] {}));
                break;
            case positionBikeUrl:
                showFragment(SharedWeb.newPostInstance(getString(R.string.apply_bike_url), new byte[] {}));
                break;
            case positionRoadUrl:
                getApp().A("");
                showFragment(SharedWeb.newInstance(getString(R.string.apply_road_url)));
                break;
            case positionTruckUrl:
                getApp().A("");
                showFragment(SharedWeb.newInstance(getString(R.string.apply_truck_url)));
                break;
            case positionAssetsUrl:
                getApp().A("");
                showFragment(SharedWeb.newInstance(getString(R.string.apply_assets_url)));
                break;
            case positionMonitorUrl:
                getApp().A("");
                showFragment(SharedWeb.newInstance(getString(R.string.apply_monitor_url)));
                break;
            case positionSmsWeb:
                getApp().A("");
                showFragment(SharedWeb.newInstance(getString(R.string.apply_smsweb_url)));
                break;
            case positionFirst:
                getApp().A("");
                // The flag is set before the fragment is shown so that the next back press pops
                // two entries instead of one.
                inFirstSubPage = true;
                showFragment(new ApplyGuardPage());
                break;
            // No flag is set here, so back from this page goes through SharedPage's handling.
            case positionAuxiliaryForm:
                showFragment(new ApplyGuardTipPage());
                break;
            case positionLoanForm:
                getApp().A("");
                inThirdSubPage = true;
                showFragment(new ApplyOrderForm());
                break;
            case positionPoliceOrder:
                // Builds a single help-page entry whose body is the HTML stored in Prefs under
                // police_order_desc; the type value 16 is passed through unchanged to
                // HelpFragment.
                DataMap2 htmlTip = new DataMap2();
                htmlTip.put("title", getString(R.string.apply_tip));
                htmlTip.put("type", 16);
                htmlTip.put("html", Prefs.getString("police_order_desc"));

                showFragment(HelpFragment.newInstance(HelpFragment.buildTips(getBaseContext(), htmlTip), new HelpFragment.PhoneConfirmListener() {
                    @Override
                    public void onPhoneConfirmed(String phone) {
                        // Once the phone is confirmed, the window's soft-input mode switches to
                        // adjust-resize.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }));
                break;
            case positionThirdPage:
                showFragment(new AccidentApplyMenuPage());
                break;

            case positionSmsService:
                DataMap2 intro = new DataMap2();
                intro.put("title", getString(R.string.apply_sms_service));
                intro.put("type", 16);
                intro.put("html", Prefs.getString("apply_sms_service"));


                // A second entry, built the same way from the apply_sms_limit preference, is
                // passed together with the intro so the help page receives both in order.
                DataMap2 disagree = new DataMap2();
                disagree.put("title", getString(R.string.apply_sms_limit));
                disagree.put("type", 16);
                disagree.put("html", Prefs.getString("apply_sms_limit"));


                showFragment(HelpFragment.newInstance(HelpFragment.buildTips(this, intro, disagree), new HelpFragment.PhoneConfirmListener() {
                    @Override
                    public void onPhoneConfirmed(String phone) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }));
                break;
            case positionPenalUrl:
                getApp().A("");
                showFragment(SharedWeb.newInstance(getString(R.string.apply_penal_url)));
                break;
            case positionPageTwenty:
                getApp().A("");
                showFragment( new AccidentApplyPage());
                break;
            case positionDetailForm:
                // Feeds the inDetailPage branch of onBackPressed.
                inDetailPage = true;
                showFragment(new AccidentApplyTipPage());
                break;
            case positionPageTwentyOne:
                getApp().A("");
                showFragment(new AccidentInquiryFragment());
                break;
            // An unknown position shows nothing, but the title update below still runs.
            default:
                break;
        }


        // The title changes only when the row carries page_title, so rows without one keep the
        // current title.
        if (item.getStringOrNull("page_title") != null) {
            setTitle(item.getStringOrNull("page_title"));
        }
    }
}
