/*
 * Shows the online application notice, a fixed title with HTML content from the stored
 * accident_apply preference in a WebView. Tapping the frame or the done button closes it.
 */
package accident.apply;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.PoliceAPP.R;

import app.api.util.Prefs;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.apply.ApplyPage;

public class AccidentApplyTipPage extends BaseFragment<ApplyPage>
{
	@Override
	protected int getLayoutId()
	{
		return R.layout.accident_apply_tip;
	}
	@Override
	protected void initViews()
	{
		 AppPage.ClickHandler listener = new AppPage.ClickHandler()
		 {
			@Override public void onViewClick(View v)
			{
				// 必須處理inDetailPage
				getAppPage().inDetailPage = false;
				// Popping the back stack returns to the page underneath this notice.
				getFragmentManager().popBackStack();
			}
		};
		findViewInRoot(R.id.view_frame).setOnClickListener(listener);
		findViewInRoot(R.id.but_done).setOnClickListener(listener);
		// 設定內容
		TextView titleView = (TextView)findViewInRoot(R.id.tv_title);
		WebView contentView = (WebView)findViewInRoot(R.id.web_content);
		titleView.setText("民眾線上申請須知");
		// The asset base URL lets the relative styles.css link load from the app's assets.
		contentView.loadDataWithBaseURL("file:///android_asset/","<HTML><HEAD><LINK href=\"styles.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>" + Prefs.get("accident_apply") + "</body></HTML>", "text/html", "utf-8", null);
	}
}
