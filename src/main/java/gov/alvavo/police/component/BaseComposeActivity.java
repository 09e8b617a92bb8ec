/*
 * Base activity for the screens. It turns on edge-to-edge drawing and keeps
 * AppPage.currentActivity pointing at the activity created or resumed most recently. A fragment
 * lifecycle callback pads each fragment view by the system-bar insets and hides the other content
 * children from accessibility. Touches that arrive while another window covers this one are
 * swallowed and raise an overlay warning, gated by the app's overlayWarningEnabled flag.
 * onActivityResult continues the location-settings flow that TaipeiApp starts.
 */
package gov.alvavo.police.component;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import utils.GpsUtils;

import com.PoliceAPP.R;

import gov.alvavo.police.feature.shared.view.LocationView;

public abstract class BaseComposeActivity extends AppCompatActivity {
    protected final String tag = getClass().getSimpleName();

    /**
     * The app-wide flag is cleared before the dialog opens, so later obscured touches pass through
     * dispatchTouchEvent instead of opening another dialog. The dialog cannot be cancelled, so the
     * user has to press its button.
     */
    private void showOverlayWarning() {
        if (isFinishing()) return;
        getTaipeiApp().overlayWarningEnabled = false;
        new AlertDialog.Builder(this)
                .setTitle("提醒您")
                .setMessage("偵測到其他應用程式覆蓋螢幕，為了您的使用安全，建議您關閉相關應用程式（如藍光護眼等）。")
                .setCancelable(false)
                .setPositiveButton(R.string.done, (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    private void applyWindowInsets(View root) {
        // The listener replaces the view's padding on each insets dispatch. requestApplyInsets
        // asks for a new dispatch, so a view attached after the first pass is still padded.
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> padWithInsets(view, insets));
        ViewCompat.requestApplyInsets(root);
    }

    private void registerFragmentCallbacks() {
        // With false, only this manager's fragments trigger the callbacks; fragments nested in
        // child managers do not.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle savedInstanceState) {
                applyWindowInsets(view);
                setSiblingsAccessibility(view, true);
            }

            @Override
            public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
                // Passing null matches no child, so every child of the content view goes back to
                // automatic accessibility.
                setSiblingsAccessibility(null, false);
            }
        }, false);
    }

    /**
     * Walks the direct children of android.R.id.content and skips navigatingFragment. With true,
     * each other child is hidden together with its descendants; with false, each other child gets
     * automatic importance. For example, with children [activityLayout, fragmentView], creating
     * fragmentView hides activityLayout. Returns early if the content view is not a ViewGroup.
     */
    private void setSiblingsAccessibility(View navigatingFragment, boolean disableBgViews) {
        View decorView = findViewById(android.R.id.content);
        if (!(decorView instanceof ViewGroup)) return;

        ViewGroup root = (ViewGroup) decorView;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child != navigatingFragment) {
                child.setImportantForAccessibility(disableBgViews
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                        : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Pads the view by the given window insets. */
    private static WindowInsetsCompat padWithInsets(View view, WindowInsetsCompat insets) {
        Insets i = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The view's own padding is replaced, not added to. Returning the insets unconsumed lets
        // child views read them too.
        view.setPadding(i.left, i.top, i.right, i.bottom);
        return insets;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Either obscured flag counts. Once the warning flag is off, such touches are dispatched
        // as usual.
        if (((ev.getFlags() & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0
                || (ev.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0)
                && getTaipeiApp().overlayWarningEnabled) {
            showOverlayWarning();
            // Returning true consumes the touch, so no view receives it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows a dialog with an empty title and two buttons that cannot be cancelled, so the user has
     * to press one. Nothing is shown once the activity is finishing.
     */
    protected void showAlertDialog(CharSequence strMessage, String strOKBtnTxt,
                                      DialogInterface.OnClickListener pFunOnClickOKBtn, String strCancelBtnTxt,
                                      DialogInterface.OnClickListener pFunOnClickCancelBtn) {
        if (isFinishing()) return;
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(strMessage)
                .setCancelable(false)
                .setPositiveButton(strOKBtnTxt, pFunOnClickOKBtn)
                .setNegativeButton(strCancelBtnTxt, pFunOnClickCancelBtn)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 64: // location settings resolution started by TaipeiApp
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // The user accepted the settings change, so the fix is fetched again.
                        getTaipeiApp().fetchLastLocation();
                        break;

                    case Activity.RESULT_CANCELED:
                        // Sets the shared LocationView flag when the user declines the settings
                        // change.
                        LocationView.isGeocoding = true;
                        break;

                    default:
                        break;
                }
                break;

            case 128:
                // Settings are rechecked only when GpsUtils.isGpsEnabled returns true.
                if (GpsUtils.isGpsEnabled(this)) getTaipeiApp().checkLocationSettings();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the system choose the orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Status and navigation bars get a transparent scrim and the content draws behind them,
        // which is why fragment views are padded by the insets.
        EdgeToEdge.enable(this, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT), SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT));
        // Set again in onResume, so AppPage.currentActivity follows the foreground activity.
        // TaipeiApp.handleSettingsError uses it to start the settings dialog.
        AppPage.currentActivity = this;

        registerFragmentCallbacks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppPage.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only if no other activity has replaced it. For example, if A resumes after B was
        // created, destroying B leaves A stored.
        if (AppPage.currentActivity == this) AppPage.currentActivity = null;
        super.onDestroy();
    }

    public TaipeiApp getTaipeiApp() {
        // Throws ClassCastException if the application object is not a TaipeiApp.
        return (TaipeiApp) getApplication();
    }

    protected void setTitleById(int titleId) {
        setTitle(getString(titleId));
    }
}
