/*
 * Shown after a successful submit. Continue sends "QRCodeScanner" and Finish sends "Login" as the
 * page title to the host activity, which must implement OnRowSelectListener.
 */
package app.solnebex;

import android.content.Context;
import android.view.View;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.patrolSign.WatchSuccessPage;

import app.help2.OnRowSelectListener;
import app.api.model.DataMap2;

public class WatchSuccessFragment extends BaseFragment<WatchSuccessPage> {
    private OnRowSelectListener navigator;

    public WatchSuccessFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navigator = (OnRowSelectListener) context;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
		findViewInRoot(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                navigateTo("QRCodeScanner");
			}
		});
		findViewInRoot(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                navigateTo("Login");
			}
		});
	}

    @Override
	protected int getLayoutId() {
		return R.layout.watch_success;
    }

    /**
     * The host chooses the page from the "page_title" value; the call does nothing if the fragment
     * is not attached.
     */
    public void navigateTo(String target) {
        DataMap2 rowData = DataMap2.create();
        rowData.put("page_title", target);
        if (this.navigator != null) {
            this.navigator.onRowSelected(rowData);
        }
    }
}
