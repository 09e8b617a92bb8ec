/*
 * Shows the phone-ID tip as HTML from Prefs in a WebView, first from the stored value when the
 * views are built and then again after a background PhoneTipTask fetch. Tapping either the frame
 * or the done button pops the fragment and notifies the host through DoneListener, which PhonePage
 * uses to start a query.
 */
package gov.alvavo.police.feature.easy;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import app.api.PhoneTipTask;

import app.api.util.Prefs;

public class PhoneTipFragment extends BaseFragment {

    private WebView tipWebView;
    private DoneListener doneListener;

    private final AppPage.ClickHandler dismissClickListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            // The fragment is popped before onDone runs, so the host acts with the tip already
            // removed.
            getFragmentManager().popBackStack();

            if (doneListener != null) doneListener.onDone();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.phone_tip;
    }

    @Override
    protected void initViews() {
        findViewInRoot(R.id.view_frame).setOnClickListener(dismissClickListener);
        findViewInRoot(R.id.but_done).setOnClickListener(dismissClickListener);
        tipWebView = (WebView) findViewInRoot(R.id.web_content);

        loadTipHtml();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement DoneListener.
        doneListener = (DoneListener) context;

        new Thread(new Runnable() {
            @Override
            public void run() {
                PhoneTipTask phoneTipTask = new PhoneTipTask(getContext());
                phoneTipTask.fetch();

                // After the fetch, the HTML is reloaded only through runIfVisible, which is passed
                // the reload as a Runnable.
                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        loadTipHtml();
                    }
                });
            }
        }).start();
    }

    private void loadTipHtml() {
        // Guards the path where the fetch thread finishes before initViews has created the
        // WebView.
        if (tipWebView == null) return;

        String html = Prefs.getString("phone_tip");
        html = "<HTML><HEAD><LINK href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + html + "</body></HTML>";
        // The base URL points at the app's assets folder, so the relative styles.css link resolves
        // to a bundled stylesheet.
        tipWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    interface DoneListener {
        void onDone();
    }
}
