/*
 * Base activity that every page extends. onCreate inflates the subclass layout, styles the status
 * bar, pads the content by window insets, wires the shared title bar and records the page in the
 * static currentActivity. It also handles dialogs, toasts, one progress dialog, fragment
 * transactions, permission and activity results, and touches that arrive through overlaid windows.
 * Title-bar helpers look up views by fixed ids and return quietly when a layout lacks them. Clicks
 * routed through ClickHandler first hide the soft keyboard via closeEdit, which acts on whichever
 * page currentActivity holds.
 */
package gov.alvavo.police.component;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import gov.alvavo.police.feature.shared.view.LocationView;

import java.io.IOException;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.graphics.Insets;

import app.log2.DebugLog;

import utils.GpsUtils;
import app.api.util.PermissionUtil;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;

/**
 * Base activity for all app pages in the application.
 */
public abstract class AppPage extends AppCompatActivity {
    /**
     * Set to each page as it is created or resumed, and cleared when that page is destroyed.
     * closeEdit reads it and does nothing while it is null.
     */
    public static AppCompatActivity currentActivity;

    /**
     * Simple name of the concrete subclass; logTag reuses it.
     */
    protected final String className = getClass().getSimpleName();
    /**
     * One progress dialog per page, null until showProgress creates one and again after
     * dismissProgress succeeds.
     */
    protected ProgressDialog progressDialog = null;
    /**
     * Subclasses return the layout that onCreate passes to setContentView.
     */
    protected abstract int getLayoutResId();
    /**
     * When true (the default), the status bar is transparent with dark icons and a yellow strip is
     * drawn behind it. When false, the bar is solid black with light icons.
     */
    protected boolean isTransparentStatusBar() {
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // The content must be set before bindBackButton and setMoreButton, because both look up
        // title bar views by id and do nothing if they are missing.
        setContentView(getLayoutResId());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        boolean useTransparentStatusBar = isTransparentStatusBar();
        getWindow().setStatusBarColor(useTransparentStatusBar ? Color.TRANSPARENT : ContextCompat.getColor(this, R.color.Black));
        WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(useTransparentStatusBar);
        bindBackButton();
        // The page starts with the more button hidden: a null listener hides view_more and resets
        // the title's right margin.
        setMoreButton(0, null);

        currentActivity = this;
        View contentView = findViewById(android.R.id.content);
        // Colored strip behind the transparent status bar; its height follows the insets
        View statusBarView = null;
        // The strip is added to the decor view rather than to the content view, so the content's
        // inset padding does not push it down.
        if (useTransparentStatusBar) {
            statusBarView = new View(this);
            statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow));
            ViewGroup decor = (ViewGroup) getWindow().getDecorView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            params.gravity = Gravity.TOP;
            decor.addView(statusBarView, params);
        }
        View finalStatusBarView = statusBarView;
        // The listener is set on android.R.id.content, so the content is padded by system bar and
        // keyboard insets instead of drawing under them.
        ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, insets) -> applyInsets(finalStatusBarView, v, insets));
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared only if no other page has taken it since, for example
        // when a new page resumed before this one was destroyed.
        if (currentActivity == this) currentActivity = null;
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Either flag means another window covered this one when the touch was delivered.
        if (((ev.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0) || ((ev.getFlags() & MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED) != 0)) {
            if (getApp().overlayWarningEnabled) {
                showOverlayWarning();
                // While the warning is enabled, the touch is consumed and never reaches the page's
                // views.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showOverlayWarning() {
        if (isFinishing()) return;

        // The flag lives on the shared application object and is turned off before the dialog
        // shows. The warning therefore appears once across all pages, and later obscured touches
        // pass through normally.
        getApp().overlayWarningEnabled = false;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提醒您");
        builder.setMessage("偵測到其他應用程式覆蓋螢幕，為了您的使用安全，建議您關閉相關應用程式（如藍光護眼等）。");
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.done, (dialog, which) -> dismissDialog(dialog, which));
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 64, success fetches the last location and cancellation sets the LocationView
        // geocoding flag. Request 128 rechecks the location settings only if GPS is now on.
        if (requestCode == 64) {
            if (resultCode == RESULT_OK) {
                getApp().fetchLastLocation();
            } else if (resultCode == RESULT_CANCELED) {
                LocationView.isGeocoding = true;
            }
        } else if (requestCode == 128) {
            if (GpsUtils.isGpsEnabled(this)) {
                getApp().checkLocationSettings();
            }
        }
    }

    public void showToast(int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike showToast, a failure while creating the toast is logged instead of thrown.
     */
    public void showToastMessage(String msg) {
        try {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Requests 1024 and 512 share one shape. On grant the user sees a confirmation toast;
        // otherwise the app's system settings page opens and a toast asks them to grant the
        // permission there.
        if (requestCode == 1024) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showToastMessage(getString(R.string.acquire_file_permission));
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse(String.format("package:%s", getPackageName())));
                startActivity(intent);
                showToast(R.string.request_file_permission);
            }
        } else if (requestCode == 512) {
            // 512 is the request code that showCallDialog passes with CALL_PHONE.
            if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showToastMessage(getString(R.string.acquire_call_permission));
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.parse(String.format("package:%s", getPackageName())));
                startActivity(intent);
                showToast(R.string.request_call_permission);
            }
        }
    }

    /**
     * Also copies the title, in bold, into the title bar's txt_title when the layout has one.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        TextView textView = findViewById(R.id.txt_title);
        if (textView == null) return;
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(title);
    }

    public void showAlert(CharSequence msg) {
        showDialog("", msg, null);
    }

    public void showMessage(int resId) {
        showDialog("", getString(resId), null);
    }

    public void showConfirm(CharSequence msg, DialogInterface.OnClickListener listener) {
        showDialog("", msg, listener);
    }

    public void showAlertDialog(CharSequence title, CharSequence msg) {
        showDialog(title, msg, null);
    }

    /**
     * Every dialog built here is non-cancelable and has a single positive button; a null listener
     * leaves that button to just close it.
     */
    public void showDialog(CharSequence title, CharSequence msg, DialogInterface.OnClickListener listener) {
        if (isFinishing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.done, listener);
        // If show fails on the calling thread, it is retried once on the UI thread, and a second
        // failure is dropped.
        try {
            builder.show();
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        builder.show();
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            });

        }
    }

    /**
     * Unlike showDialog, a failure from show is not caught here.
     */
    public void showConfirmDialog(CharSequence msg, DialogInterface.OnClickListener checkListener, DialogInterface.OnClickListener cancelListener) {
        if (isFinishing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage(msg);
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.done, checkListener);
        builder.setNegativeButton(R.string.cancel, cancelListener);
        builder.show();
    }

    public void showDialogWithExtraButton(CharSequence title, CharSequence msg, CharSequence buttonText, DialogInterface.OnClickListener onClickListener) {
        if (isFinishing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);

        builder.setPositiveButton(buttonText, onClickListener);
        try {
            builder.show();
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        builder.show();
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            });

        }
    }

    public void showCallDialog(String title, String msg, String msgTel) {
        // When requestPermission returns true, only a toast is shown and no dialog is built. The
        // result of a permission request comes back to onRequestPermissionsResult under code 512.
        if (PermissionUtil.requestPermission(this, Manifest.permission.CALL_PHONE, 512)) {
            showToastMessage(getString(R.string.request_call_permission));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + msgTel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    showToastMessage(getString(R.string.call_not_supported, msgTel));
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    public void showProgress(final String msg) {
        // If a dialog is already showing, only its message is updated. Otherwise a new dialog is
        // shown via ProgressDialog.show and replaces the field.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        } else if (progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            return;
        }
        try {
            progressDialog = ProgressDialog.show(this, "請稍候", msg);
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog = ProgressDialog.show(AppPage.this, "請稍候", msg, true);
                }
            });
        }
    }

    public void dismissProgress() {
        if (progressDialog == null) return;
        try {
            progressDialog.dismiss();
            // The field is cleared only after dismiss succeeds, so the UI-thread retry below can
            // still reach the dialog.
            progressDialog = null;
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        progressDialog.dismiss();
                        progressDialog = null;
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            });
        }
    }
    
    private static void dismissDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    /**
     * The cast throws if the application object is not a TaipeiApp.
     */
    public TaipeiApp getApp() {
        return ((TaipeiApp) getApplication());
    }

    public void addFragment(final int containerViewId, Fragment containerFragment) {
        // The fragment's simple class name becomes its tag, so two fragments of the same class in
        // one activity share a tag.
        String fragmentName = containerFragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, containerFragment, fragmentName)
                .commit();
    }

    /**
     * Adds a fragment, tagged with its class name, and records the transaction on the back stack.
     *
     * @param containerViewId
     * fragment layout id.
     * @param containerFragment
     * new fragment.
     */
    public void addFragmentToBackStack(final int containerViewId, Fragment containerFragment) {
        String fragmentName = containerFragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, containerFragment, fragmentName)
                .addToBackStack(fragmentName)
                .commit();
    }
    
    /**
     * Replaces the fragment in the container, tagged with its class name, and records the transaction on the back stack.
     *
     * @param containerViewId
     * fragment layout id.
     * @param containerFragment
     * new fragment.
     */
    public void replaceFragmentToBackStack(final int containerViewId, Fragment containerFragment) {
        String fragmentName = containerFragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, containerFragment, fragmentName)
                .addToBackStack(fragmentName)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Fragments pushed by the back stack helpers are popped first; the activity's own back
        // handling runs only once that stack is empty.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    public void bindBackButton() {
        setBackListener(backClickListener);
        View viewTitle = findViewById(R.id.view_title);
        // Because this is a ClickHandler, tapping the title bar hides the keyboard and clears
        // focus, with no other effect.
        if (viewTitle != null) viewTitle.setOnClickListener(emptyClickListener);
    }

    /**
     * Lets the title bar grow past title_height with its content and keeps each given view's top
     * margin equal to the bar's measured height.
     */
    protected void syncTopMargins(View... toSync) {
        View titleBar = findViewById(R.id.view_title);
        TextView titleText = findViewById(R.id.txt_title);
        if (titleBar == null || titleText == null) return;

        int minHeight = getResources().getDimensionPixelSize(R.dimen.title_height);
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        titleBar.setLayoutParams(lp);
        titleBar.setMinimumHeight(minHeight);

        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                int newHeight = titleBar.getHeight();
                // A height of 0 means the bar is not laid out yet, and lastHeight skips later
                // passes with an unchanged height. Example: if the bar measures 144 px, each view
                // gets topMargin 144, and a later pass still at 144 changes nothing.
                if (newHeight != 0 && newHeight != lastHeight) {
                    lastHeight = newHeight;
                    for (View v : toSync) {
                        if (v != null) {
                            // Each view's layout params must be MarginLayoutParams, or this cast
                            // throws.
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                            if (layoutParams.topMargin != newHeight) {
                                layoutParams.topMargin = newHeight;
                                v.setLayoutParams(layoutParams);
                            }
                        }
                    }
                }
            }
        });
    }

    public void setBackDescription(CharSequence autoFillDescription) {
        View but_back = findViewById(R.id.view_back);
        if(but_back != null) setButtonDescription(but_back, autoFillDescription);
    }

    public void setBackListener(View.OnClickListener listener) {
        View backView = findViewById(R.id.view_back);
        if (backView == null) return;

        // A null listener hides the whole back area rather than leaving a button that does
        // nothing.
        if (listener == null) {
            backView.setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.but_back).setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(listener);
    }

    public void setMoreButton(int backgroundRes, View.OnClickListener listener) {
        setMoreAction(backgroundRes, null, listener);
    }

    public void setMoreAction(int backgroundRes, CharSequence iconText, View.OnClickListener clickListener) {
        View moreView = findViewById(R.id.view_more);
        if (moreView == null) return;

        // A layout that has view_more must also contain but_more when a nonzero background is
        // passed, because that lookup is not null-checked.
        if (backgroundRes != 0) findViewById(R.id.but_more).setBackgroundResource(backgroundRes);

        TextView moreText = findViewById(R.id.txt_more);
        if (moreText != null) {
            if (iconText != null) {
                moreText.setText(iconText);
                moreText.setVisibility(View.VISIBLE);
            } else {
                moreText.setVisibility(View.GONE);
            }
        }

        if (clickListener != null) {
            moreView.setVisibility(View.VISIBLE);
            moreView.setOnClickListener(clickListener);
        } else {
            moreView.setVisibility(View.GONE);
        }

        // The title margin is widened only when both a label and a listener are given, that is,
        // when the more area is visible with text.
        updateTitleMargin(iconText != null && clickListener != null);
    }

    public void setMoreDescription(CharSequence autoFillDescription) {
        View view_more = findViewById(R.id.view_more);
        if(view_more != null) setButtonDescription(view_more, autoFillDescription);
    }

    public void setRefreshAction(int backgroundRes, View.OnClickListener clickListener) {
        View refreshView = findViewById(R.id.view_refresh);
        if (refreshView == null) return;

        // A nonzero backgroundRes replaces the refresh icon; 0 keeps the current one.
        if (backgroundRes != 0) {
            View butRefresh = findViewById(R.id.but_refresh);
            if (butRefresh != null) {
                butRefresh.setBackgroundResource(backgroundRes);
            }
        }

        if (clickListener != null) {
            refreshView.setVisibility(View.VISIBLE);
            refreshView.setOnClickListener(clickListener);
        } else {
            refreshView.setVisibility(View.GONE);
        }
    }

    private void updateTitleMargin(boolean hasMoreView) {
        TextView txtTitle = findViewById(R.id.txt_title);
        View moreView = findViewById(R.id.view_more);
        if (txtTitle == null || moreView == null) return;

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) txtTitle.getLayoutParams();
        int defaultMargin = getResources().getDimensionPixelSize(R.dimen.title_button_margin);

        if (!hasMoreView) {
            params.rightMargin = defaultMargin;
            txtTitle.setLayoutParams(params);
        } else {
            // The width is read in a posted task, so the more view has been measured with its new
            // text. Example: a width of 120 px plus an m10 of 20 px gives 140, which is used if it
            // exceeds title_button_margin.
            moreView.post(() -> {
                int moreViewWidth = moreView.getWidth();
                int newMargin = Math.max(defaultMargin, moreViewWidth + getResources().getDimensionPixelSize(R.dimen.m10));
                if (params.rightMargin != newMargin) {
                    params.rightMargin = newMargin;
                    txtTitle.setLayoutParams(params);
                }
            });
        }
    }

    private static WindowInsetsCompat applyInsets(View statusBarView, View contentView, WindowInsetsCompat insets) {
        // Keyboard insets are merged with the system bar insets, so the bottom padding grows to
        // the keyboard's height while it is open.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        contentView.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            lp.height = systemBars.top;
            statusBarView.setLayoutParams(lp);
        }
        // Returning CONSUMED stops the insets from reaching child views, so the padding is applied
        // only here.
        return WindowInsetsCompat.CONSUMED;
    }

    private static void setButtonDescription(View view, CharSequence description) {
        view.setContentDescription(description);
        // The view is reported to accessibility services as a Button, so the back and more areas
        // are announced as buttons.
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
    }

    /**
     * A back click first hides the keyboard through ClickHandler, then goes through onBackPressed,
     * so the fragment back stack is popped before the page closes.
     */
    private final ClickHandler backClickListener = new ClickHandler() {
        @Override
        public void onViewClick(View v) {
            onBackPressed();
        }
    };

    public static void closeEdit(View view) {
        if (currentActivity == null) return;
        // Uses the stored page rather than the view's context, so it can be called statically but
        // acts on whichever page was last created or resumed.
        InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusCurrent = currentActivity.getCurrentFocus();

        // When no text editor is connected, there is no keyboard to hide, so only focus is
        // cleared.
        if (!imm.isAcceptingText()) {
            if (focusCurrent != null) {
                focusCurrent.clearFocus();
            }
            if (view != null) {
                view.clearFocus();
            }
            return;
        }

        if (focusCurrent != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(focusCurrent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            focusCurrent.clearFocus();
        }
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            view.clearFocus();
        }
    }


    public final ClickHandler emptyClickListener = new ClickHandler() {
        @Override
        public void onViewClick(View view) {
            // No-op
        }
    };

    /**
     * Click listener that hides the soft keyboard before handling the click.
     */
    public static abstract class ClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The keyboard is hidden and the clicked view loses focus before the subclass handler
            // runs.
            closeEdit(view);
            try {
                onViewClick(view);
            } catch (Exception e) {
                // an IOException from the handler is ignored; anything else propagates
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
        }

        public abstract void onViewClick(View v);
    }

    // Names the callers use for the members above.
    protected final String logTag = className;
    /**
     * These forward unchanged; showMessage(String) and showMessageText show the same untitled
     * dialog.
     */
    public void showLoading(String msg) { showProgress(msg); }
    public void hideLoading() { dismissProgress(); }
    public void showMessage(String msg) { showDialog("", msg, null); }
    public void showMessageText(String msg) { showDialog("", msg, null); }
}
