/*
 * Lets the user type a unit code, a patrol line and a box number by hand, checks the box with the
 * server, and passes it on to the next page. The Enter button checks that each field is filled in,
 * builds a PatrolBoxInfo, and calls verifyRenleTro. That method disables the button and sends a
 * box query. On success it decrypts three server fields into the same box and hands it to the host
 * activity through navigateTo. The host is the attached Context, cast to OnRowSelectListener in
 * onAttach.
 */
package app.solnebex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.PoliceAPP.R;

import app.model.PatrolBoxInfo;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.patrolSign.WatchPage;
import gov.alvavo.police.feature.advance.renletro.RenleTroPage;

import app.api.RoadLineUploader;
import app.api.net.UploadResultListener;
import app.api.util.CryptoUtil;
import app.help2.OnRowSelectListener;
import app.api.model.DataMap2;

import org.json.JSONObject;

public class RenleTroInputFragment extends BaseFragment<WatchPage> {
    /**
     * Set in onAttach by casting the host context, so the host activity must implement
     * OnRowSelectListener or attaching throws ClassCastException; it stays null before attach,
     * which navigateTo checks.
     */
    private OnRowSelectListener navigator;

    EditText unitCodeEdit;
    EditText patrolLineEdit;
    EditText renleTroEdit;

    /**
     * The button stays disabled while the query runs, so repeated taps cannot send duplicate
     * queries. Success, no network and an ordinary failure re-enable it. The "1108" failure leaves
     * it disabled because that path finishes the page instead.
     */
    private void verifyRenleTro(View button, PatrolBoxInfo box) {
        button.setEnabled(false);
        new RoadLineUploader(getContext()).setListener4(new UploadResultListener() {
            @Override
            public void onFailure(String message, JSONObject response) {
                RenleTroInputFragment.this.runIfVisible(new Runnable() {

                    @Override
                    public void run() {
                        // optString gives an empty string when the response has no "error" key;
                        // the decrypted value is then compared exactly to "1108", and any other
                        // result takes the toast branch.
                        if (TextUtils.equals(CryptoUtil.getInstance().decrypt(response.optString("error")), "1108")) {
                            // The confirm dialog asks the user to log in again; confirming runs
                            // restartWatch.
                            getAppPage().showConfirm("登入時效已過期，請重新登入。",
                                    (dialog, which) -> restartWatch(dialog, which));
                        } else {
                            getAppPage().showToastMessage(message);
                            button.setEnabled(true);
                        }
                    }

                    // Opens a fresh WatchPage in a new task and finishes the current page, so the
                    // user does not return to this form with the failed box.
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
                // Only re-enabling the button depends on visibility; the parsing and navigation
                // below run even if the fragment is no longer shown.
                RenleTroInputFragment.this.runIfVisible(new Runnable() {

                    @Override
                    public void run() {
                        button.setEnabled(true);
                    }
                });
                // getString throws if a key is missing, so the three fields are read in order and
                // a failure on a later key leaves earlier ones already overwritten on the box;
                // navigation is skipped and a toast is shown.
                try {
                    box.roadLineNo = CryptoUtil.getInstance().decrypt(response.getString("RoadLineNo"));
                    box.boxName = CryptoUtil.getInstance().decrypt(response.getString("BoxName"));
                    box.boxAddress = CryptoUtil.getInstance().decrypt(response.getString("BoxAddress"));
                    navigateTo(WatchPage.signatureTarget, box);
                } catch (Exception ex) {
                    RenleTroInputFragment.this.runIfVisible(
                            () -> getAppPage().showToastMessage("查詢結果有誤，請重新查詢。"));
                }
            }

            @Override
            public void onNoNetwork() {
                RenleTroInputFragment.this.runIfVisible(new Runnable() {

                    @Override
                    public void run() {
                        button.setEnabled(true);
                    }
                });
            }
        }).sendBoxQuery(box.route, box.unitCode, box.boxNo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (OnRowSelectListener) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        unitCodeEdit = (EditText) findViewInRoot(R.id.QRcode_EditText01);
        patrolLineEdit = (EditText) findViewInRoot(R.id.QRcode_EditText02);
        renleTroEdit = (EditText) findViewInRoot(R.id.QRcode_EditText03);

        findViewInRoot(R.id.Enter_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolBoxInfo box = new PatrolBoxInfo();
                // Fields are checked in screen order and only the first empty one gets a toast;
                // the text is not trimmed, so a field holding only spaces passes.
                if (unitCodeEdit.getText().toString().isEmpty()) {
                    getAppPage().showToast(R.string.unit_code_required);
                } else if (patrolLineEdit.getText().toString().isEmpty()) {
                    getAppPage().showToast(R.string.patrol_line_required);
                } else if (renleTroEdit.getText().toString().isEmpty()) {
                    getAppPage().showToast(R.string.patrol_box_required);
                } else {
                    String boxNumber = renleTroEdit.getText().toString();
	                // fill returns the box that verifyRenleTro sends, so its route, unitCode and
	                // boxNo must be set from these three inputs.
	                box = box.fill(unitCodeEdit.getText().toString(), patrolLineEdit.getText().toString(), boxNumber);
                    verifyRenleTro(v, box);
                }
            }
        });

        unitCodeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

    }

	@Override
	protected int getLayoutId() {
		return R.layout.watch_replace;
	}

    /**
     * Builds the row the host reads and does nothing if the fragment is not attached.
     */
    public void navigateTo(String target, PatrolBoxInfo box) {
        DataMap2 rowData = DataMap2.create();
        rowData.put("page_title", target);
        // The box travels under RenleTroPage.policesKey. "page_title" tells the host which page
        // to open.
        rowData.put(RenleTroPage.policesKey, box);
        if (this.navigator != null) {
            this.navigator.onRowSelected(rowData);
        }
    }
}
