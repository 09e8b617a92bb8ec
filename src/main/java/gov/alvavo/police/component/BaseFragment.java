/*
 * Base fragment that inflates its layout once and reuses it when its view is created again.
 * Subclasses supply getLayoutId and initViews. While resumed, it binds the host page's back
 * button. If shouldListenKeyboard returns true, it also listens for local keyboardHidden and
 * keyboardShow broadcasts that set the bottom margin of view_frame. onDestroyView removes those
 * receivers and dismisses the page's progress indicator. pageBridge, made at attach, sends row
 * positions to the host activity.
 */
package gov.alvavo.police.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.api.model.DataMap2;
import app.api.util.ErrorLogger;
import app.debug.DebugLog;

import com.PoliceAPP.R;

import gov.alvavo.police.feature.shared.view.LocationView;

import java.util.Optional;

public abstract class BaseFragment<T extends AppPage> extends Fragment {
    protected final String tag = getClass().getSimpleName();
    protected View rootView;
    protected PageBridge pageBridge;
    /**
     * Bottom margin in pixels from R.dimen.m10. It is read in onResume before the receivers are
     * registered, and the hidden-keyboard receiver applies it.
     */
    private int keyboardMargin;

    /** Returns the host activity if it is an AppPage. */
    private Optional<AppPage> findAppPage() {
        FragmentActivity activity = getActivity();
        // Empty when the fragment is detached or the host is not an AppPage, so the ifPresent
        // calls then do nothing.
        return (activity instanceof AppPage) ? Optional.of((AppPage) activity) : Optional.empty();
    }

    /** Shows the fragment in the page content and puts it on the back stack. */
    protected void addChildFragment(Fragment child) {
        // The child's simple class name serves as both the fragment tag and the back-stack name,
        // so two children of one class share a tag. Adding over android.R.id.content puts the
        // child on top of the activity's views, and Back pops it.
        String tag = child.getClass().getSimpleName();
        getAppPage()
                .getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, child, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new bridge is made on each attach, so it refers to the current host.
        pageBridge = new PageBridge(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A stored view is returned as is, so initViews runs only after the first successful
        // inflation. If inflate throws, rootView stays null and the next call tries again. If
        // initViews throws, the inflated view is kept and is not set up again.
        if (rootView == null) {
            try {
                rootView = inflater.inflate(getLayoutId(), container, false);
                initViews();
            } catch (Exception ex) {
                DebugLog.logExceptionFrom(tag, ex);
                ErrorLogger.log(ex);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dismisses the host page's progress indicator when this view goes away.
        findAppPage().ifPresent(AppPage::dismissProgress);
        if (shouldListenKeyboard()) {
            // Removes the receivers that onResume registered, under the same shouldListenKeyboard
            // test.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(keyboardHiddenReceiver);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(keyboardShowReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        findAppPage().ifPresent(AppPage::bindBackButton);

        LocationView.clearLocationLog();

        if (shouldListenKeyboard()) {
            // Resolved on each resume, before the receivers are registered.
            keyboardMargin = (int) getResources().getDimension(R.dimen.m10);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(keyboardHiddenReceiver, new IntentFilter("keyboardHidden"));
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(keyboardShowReceiver, new IntentFilter("keyboardShow"));
        }
    }

    protected View findViewInRoot(int viewId) {
        // Throws NullPointerException if rootView was never set, either before onCreateView or
        // after a failed inflation.
        return rootView.findViewById(viewId);
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    protected final T getAppPage() {
        // After erasure, only the AppPage bound is checked here. A host of another AppPage subtype
        // fails later, where the caller uses it as T.
        return (T) getActivity();
    }

    /**
     * Subclasses return true to turn on the keyboard margin handling. The result is read in both
     * onResume and onDestroyView.
     */
    protected boolean shouldListenKeyboard() {
        return false;
    }

    private final BroadcastReceiver keyboardHiddenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The change is posted to the root view, so it runs on the UI thread after the current
            // pass. It is skipped while the fragment is not visible.
            runIfVisible(new Runnable() {
                @Override
                public void run() {
                    View frameView = findViewInRoot(R.id.view_frame);
                    if (frameView == null) return;
                    // Each layout pass sends this broadcast again, so the frame is laid out again
                    // only when its margin changes.
                    if (((FrameLayout.LayoutParams) frameView.getLayoutParams()).bottomMargin == keyboardMargin) return;
                    ((FrameLayout.LayoutParams) findViewInRoot(R.id.view_frame).getLayoutParams()).bottomMargin = keyboardMargin;
                    frameView.requestLayout();
                }
            });
        }
    };

    private final BroadcastReceiver keyboardShowReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            runIfVisible(new Runnable() {
                @Override
                public void run() {
                    View frameView = findViewInRoot(R.id.view_frame);
                    if (frameView == null) return;
                    // When the keyboard shows, the margin goes to 0. Layout is skipped if it is
                    // already 0, as in the hidden case.
                    if (((FrameLayout.LayoutParams) frameView.getLayoutParams()).bottomMargin == 0) return;
                    ((FrameLayout.LayoutParams) frameView.getLayoutParams()).bottomMargin = 0;
                    frameView.requestLayout();
                }
            });
        }
    };

    /**
     * Puts the position under the key "position" and passes it to the host's row listener through
     * pageBridge. If the host is not a listener, the data is dropped.
     */
    public void sendPosition(int position) {
        DataMap2 data = new DataMap2();
        data.put("position", position);
        pageBridge.forwardEvent(data);
    }

    protected void runIfVisible(Runnable task) {
        // Nothing is queued while the fragment is hidden, so broadcasts that arrive then are lost.
        if (!isVisible()) return;
        this.rootView.post(task);
    }

    // The name callers use for tag.
    protected final String logTag = tag;
}
