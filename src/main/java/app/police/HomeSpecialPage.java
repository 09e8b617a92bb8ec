/*
 * Simplified home screen with two buttons. A tap builds a map holding a page title and a position,
 * then hands it to the hosting activity, which acts as the OnRowSelectListener.
 */
package app.police;

import android.content.Context;
import android.view.View;

import app.api.model.DataMap2;
import app.help2.OnRowSelectListener;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;

/**
 * 簡易主頁面
 * Interaction: Routes special police home menu actions.
 * Data format: Local menu rows with page title and position params.
 */
public class HomeSpecialPage extends BaseFragment implements View.OnClickListener {

	private OnRowSelectListener listener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the host activity does not implement
		// OnRowSelectListener.
		listener = (OnRowSelectListener) context;
	}

	@Override
	public void onClick(View view) {
		DataMap2 params = new DataMap2();
		int id = view.getId();
		// A click from any other view still forwards a map, but it is empty.
		if (id == R.id.but_police_member) {
			params.put("page_title", getString(R.string.police_member));
			params.put("position", 3);
		} else if (id == R.id.but_help) {
			params.put("page_title", getString(R.string.police_help));
			params.put("position", 2);
		}
		if (listener != null) {
			listener.onRowSelected(params);
		}
	}

	@Override
	protected void initViews() {
		findViewInRoot(R.id.but_police_member).setOnClickListener(this);
		findViewInRoot(R.id.but_help).setOnClickListener(this);
		getAppPage().setTitle(getString(R.string.home_special));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.special_home;
	}
}
