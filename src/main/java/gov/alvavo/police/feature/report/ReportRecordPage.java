/*
 * Opens one saved report, found by the inform_id intent extra, in ReportDetailPage2 and handles
 * that page's callbacks. onShowDetail opens the forward picker. onForward runs the status task and
 * deletes the local record on a worker thread, then closes the activity. When the extra or the
 * record is missing, the activity finishes at once.
 */
package gov.alvavo.police.feature.report;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.PoliceAPP.R;

import app.api.InformStatusTask;
import app.data.ReportRecordTable;
import app.api.model.DataMap2;

import gov.alvavo.police.feature.shared.SharedPage;

public class ReportRecordPage extends SharedPage implements ReportListener
{
	private Fragment currentFragment;
	
	@Override
	public Fragment createFragment()
	{
		String id = getIntent() != null
				? getIntent().getStringExtra("inform_id")
				: null;
		DataMap2 map = (id == null)
				? null
				: new ReportRecordTable().findByInformId(id);
		
		// A Fragment must still be returned after finish(), so an empty one is handed back.
		if (map == null)
		{
			finish();
			return new Fragment();
		}
		
		return ReportDetailPage2.newInstance(map);
	}
	
	@Override
	public void onRowSelected(DataMap2 dataMap)
	{
	}
	
	@Override
	public void onShowDetail(String informId)
	{
		replaceFragmentToBackStack(android.R.id.content, currentFragment = ForwardPickerPage.newInstance(informId));
	}
	
	@Override
	public void onForward(final String informId)
	{
		showProgress(getString(R.string.forwarding));
		
		// The network task and the table delete run off the UI thread. Dismissing the progress
		// dialog and finishing go back through runOnUiThread.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				new InformStatusTask(getBaseContext(), informId).execute();
				new ReportRecordTable().deleteById(informId);
				
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						dismissProgress();
						finish();
					}
				});
			}
		}).start();
	}
	
	@Override
	public void onDetailClosed()
	{
	}
	
	@Override
	public void onBackPressed()
	{
		if (currentFragment != null)
		{
			currentFragment = null;
		}
		
		super.onBackPressed();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		setTitle(R.string.report_record);
	}
	
}
