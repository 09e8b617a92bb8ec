package app.police;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.advance.AdvancePage;

import app.api.model.DataMap2;

/**
 * 說明提示頁
 * Interaction: Shows the tip text passed in by the caller; tapping the frame closes the page.
 * Data format: {@code DataMap2} with a "content" field.
 */
public class TipPage extends BaseFragment {


	private DataMap2 args;

	/**
	 * Use this factory: initViews reads args without a null check, so a page built any other way
	 * fails there.
	 */
	public static TipPage newInstance(DataMap2 args) {
		TipPage page = new TipPage();
		page.args = args;
		return page;
	}

	@Override
	protected void initViews() {
		AppPage.ClickHandler handler = new AppPage.ClickHandler() {
			@Override
			public void onViewClick(View view) {
				getFragmentManager().popBackStack();
			}
		};
		// The title is always the fixed explain string, in red, whatever args holds.
		TextView titleText = (TextView) findViewInRoot(R.id.tv_title);
		titleText.setTextColor(Color.RED);
		titleText.setText(getString(R.string.explain));
		findViewInRoot(R.id.view_frame).setOnClickListener(handler);
		// The done button is hidden, so tapping the frame is the only action this page wires.
		findViewInRoot(R.id.but_done).setVisibility(View.GONE);
		((TextView) findViewInRoot(R.id.tv_content)).setText(args.getStringOrNull("content"));
		// Clears any more button set by an earlier page.
		getAppPage().setMoreButton(0, null);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.apply_guard_tip;
	}
}
