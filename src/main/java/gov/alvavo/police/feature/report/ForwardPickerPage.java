/*
 * Shows a confirmation overlay for forwarding one report. Tapping the dim frame or Cancel goes
 * back. Done passes the stored inform id to the host and then goes back the same way. The host
 * activity must implement ReportListener, because onAttach casts it.
 */
package gov.alvavo.police.feature.report;

import android.content.Context;
import android.view.View;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

public class ForwardPickerPage extends BaseFragment
{
	private String informId;
	private ReportListener listener;
	
	private final AppPage.ClickHandler cancelClickListener = new AppPage.ClickHandler()
	{
		@Override
		public void onViewClick(View v)
		{
			getAppPage().onBackPressed();
		}
	};
	
	private final AppPage.ClickHandler doneClickListener = new AppPage.ClickHandler()
	{
		@Override
		public void onViewClick(View v)
		{
			if (listener != null)
				listener.onForward(informId);
			cancelClickListener.onClick(v);
		}
	};
	
	public static ForwardPickerPage newInstance(String informId)
	{
		ForwardPickerPage fragment = new ForwardPickerPage();
		fragment.informId = informId;
		return fragment;
	}
	
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		this.listener = (ReportListener)context;
	}
	
	@Override
	protected void initViews()
	{
		findViewInRoot(R.id.picker_frame).setOnClickListener(cancelClickListener);
		// setOnClickListener marks the content as clickable even with a null listener. Taps inside
		// the content are therefore consumed instead of reaching the frame, which would cancel.
		findViewInRoot(R.id.picker_content).setOnClickListener(null);
		findViewInRoot(R.id.but_cancel).setOnClickListener(cancelClickListener);
		findViewInRoot(R.id.but_done).setOnClickListener(doneClickListener);
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.alert_forward;
	}
	
}
