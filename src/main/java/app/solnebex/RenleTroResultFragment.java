/*
 * Shows the patrol box chosen on an earlier page and, on Enter, submits it to the server through
 * RoadBoxUploader. newInstance stores the PatrolBoxInfo in the arguments under
 * WatchPage.policesTarget. onResume reads it back from there, fills the text views, and binds the
 * Enter button to submitPatrol for that box. A successful submit sends successTarget to the host
 * activity. Failures follow the same rule as the input page: decrypted error "1108" offers a
 * restart of WatchPage, and anything else shows a toast and re-enables the button.
 */
package app.solnebex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.PoliceAPP.R;

import app.model.PatrolBoxInfo;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.patrolSign.WatchPage;

import app.api.RoadBoxUploader;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.help2.OnRowSelectListener;
import app.db.AppSettings;
import app.api.model.DataMap2;

import org.json.JSONObject;

public class RenleTroResultFragment extends BaseFragment<WatchPage> {
    private OnRowSelectListener navigator;

    TextView nameText;
    TextView routeText;
    TextView boxNoText;
    TextView boxAddressText;

    /**
     * Taken in onAttach; it supplies the watcher name that showRenleTro displays.
     */
    private AppSettings session;

    /**
     * The button is disabled until a callback re-enables it. The upload sends the six box fields
     * in this order: roadLineNo, route, unitCode, boxNo, boxName, boxAddress.
     */
    private void submitPatrol(View button, PatrolBoxInfo box) {
        button.setEnabled(false);
        new RoadBoxUploader(getContext()).setListener3(new UploadResultListener() {
            @Override
            public void onFailure(String request, JSONObject response) {
                RenleTroResultFragment.this.runIfVisible(new Runnable() {

                    @Override
                    public void run() {
                        // A missing "error" key yields an empty string, so only a decrypted value
                        // of exactly "1108" shows the dialog that asks the user to log in again.
                        if (TextUtils.equals(CryptoUtil.getInstance().decrypt(response.optString("error")), "1108")) {
                            getAppPage().showConfirm("登入時效已過期，請重新登入。",
                                    (dialog, which) -> restartWatch(dialog, which));
                        } else {
                            // The callback's first string is shown as the toast text.
                            getAppPage().showToastMessage(request);
                            button.setEnabled(true);
                        }
                    }

                    // Starts WatchPage in a new task and finishes this page rather than keeping it
                    // open.
                    private void restartWatch(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getAppPage(), WatchPage.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        getAppPage().finish();
                    }
                });
            }

            @Override
            public void onSuccess(String request, JSONObject response) {
                RenleTroResultFragment.this.runIfVisible(new Runnable() {

                    @Override
                    public void run() {
                        button.setEnabled(true);
                    }
                });
                // This runs outside runIfVisible, so the host is told to show the success page
                // even when this view is not visible.
                navigateTo(WatchPage.successTarget);
            }

            @Override
            public void onNoNetwork() {
                RenleTroResultFragment.this.runIfVisible(new Runnable() {

                    @Override
                    public void run() {
                        button.setEnabled(true);
                    }
                });
            }
        }).sendBoxInfo(box.roadLineNo, box.route, box.unitCode, box.boxNo, box.boxName, box.boxAddress);
    }

    public RenleTroResultFragment() {
    }

    /**
     * putSerializable accepts only Serializable values, so PatrolBoxInfo must implement
     * Serializable; the cast throws if the row holds another type under that key.
     */
    public static RenleTroResultFragment newInstance(DataMap2 rowData) {
        RenleTroResultFragment fragment = new RenleTroResultFragment();
        Bundle args = new Bundle();
        args.putSerializable(WatchPage.policesTarget, (PatrolBoxInfo) rowData.get(WatchPage.policesTarget));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every resume and replaces the Enter listener each time, so a tap always submits the
     * box that was last shown.
     */
    private void showRenleTro(PatrolBoxInfo box) {
        nameText.setText(session.getWatcherName());
        routeText.setText(box.route);
        boxNoText.setText(box.boxNo);
        boxAddressText.setText(box.boxAddress);
        findViewInRoot(R.id.Enter_Button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                submitPatrol(view, box);
            }
        });
	}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (OnRowSelectListener) context;
        session = AppSettings.getInstance(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without arguments the views keep their layout defaults and Enter has no listener.
        if (getArguments() != null) {
            PatrolBoxInfo box = (PatrolBoxInfo) getArguments().getSerializable(WatchPage.policesTarget);
            showRenleTro(box);
        }
    }

    @Override
    protected void initViews() {
        nameText = (TextView) findViewInRoot(R.id.Name_TextView);
		routeText = (TextView) findViewInRoot(R.id.Route_TextView);
		boxNoText = (TextView) findViewInRoot(R.id.BoxNo_TextView);
		boxAddressText = (TextView) findViewInRoot(R.id.Address_TextView);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.watch_result;
	}

    /**
     * The host decides the next page from "page_title"; nothing happens if the fragment is
     * detached.
     */
    public void navigateTo(String target) {
        DataMap2 rowData = DataMap2.create();
        rowData.put("page_title", target);
        if (this.navigator != null) {
            this.navigator.onRowSelected(rowData);
        }
    }
}
