/*
 * Shows one stored report record as read-only text. newInstance keeps the DataMap2, and initViews
 * copies its fields into the layout's text views. The host activity, cast to ReportListener in
 * onAttach, is told when the informer listener fires and when the fragment is destroyed. The
 * description field scrolls inside the outer scroll view by switching whether its ancestors may
 * intercept touches.
 */
package gov.alvavo.police.feature.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.PoliceAPP.R;

import app.api.model.DataMap2;

import gov.alvavo.police.component.BaseFragment;

public class ReportDetailPage2 extends BaseFragment
{
	private DataMap2 record;
	private ReportListener listener;
	private TextView legendText;
	
	/**
	 * Reads informid at click time and forwards it to the host, if one is attached.
	 */
	private final View.OnClickListener informerClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View view)
		{
			if (listener != null)
				listener.onShowDetail(record.getStringOrNull("informid"));
		}
	};
	
	/**
	 * Instances must come from here, because initViews reads record and only newInstance sets it.
	 */
	public static ReportDetailPage2 newInstance(DataMap2 record)
	{
		ReportDetailPage2 fragment = new ReportDetailPage2();
		fragment.record = record;
		return fragment;
	}
	
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		this.listener = (ReportListener)context;
	}
	
	/**
	 * The host is notified before the base teardown runs.
	 */
	@Override
	public void onDestroy()
	{
		if (listener != null)
			listener.onDetailClosed();
		
		super.onDestroy();
	}
	
	/**
	 * case_code uses the default-returning getter, while the other fields may pass null, which a
	 * TextView shows as empty text.
	 */
	@SuppressLint("SetTextI18n")
	@Override
	protected void initViews()
	{
		((TextView)findViewInRoot(R.id.txt_id)).setText(record.getStringOrDefault("case_code"));
		((TextView)findViewInRoot(R.id.txt_state)).setText(record.getStringOrNull("state"));
		((TextView)findViewInRoot(R.id.txt_police)).setText(record.getStringOrNull("caser_name"));
		((TextView)findViewInRoot(R.id.txt_unit)).setText(record.getStringOrNull("caser_unit"));
		((TextView)findViewInRoot(R.id.txt_phone)).setText(record.getStringOrNull("caser_phone"));
		(legendText = (TextView)findViewInRoot(R.id.txt_legend)).setText(record.getStringOrNull("description"));
		((TextView)findViewInRoot(R.id.txt_inform_name)).setText(record.getStringOrNull("informer_name"));
		((TextView)findViewInRoot(R.id.txt_inform_id)).setText(record.getStringOrNull("id_number"));
		((TextView)findViewInRoot(R.id.txt_inform_phone)).setText(record.getStringOrNull("tel"));
		((TextView)findViewInRoot(R.id.txt_inform_mail)).setText(record.getStringOrNull("email"));
		((TextView)findViewInRoot(R.id.txt_inform_address)).setText(record.getStringOrNull("address"));
		((TextView)findViewInRoot(R.id.txt_date)).setText(record.getStringOrNull("occur_time"));
		((TextView)findViewInRoot(R.id.txt_place)).setText(record.getStringOrNull("occur_place"));
		((TextView)findViewInRoot(R.id.txt_car_number)).setText(record.getStringOrNull("license_plate_number"));
		((TextView)findViewInRoot(R.id.txt_content)).setText(record.getStringOrNull("content"));
		
		// Lets the description scroll within its own bounds.
		legendText.setMovementMethod(new ScrollingMovementMethod());
		
		// A touch on the outer scroll view gives back its right to intercept, so it scrolls
		// normally. Returning false leaves default touch handling in place.
		findViewInRoot(R.id.scroll_view).setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				legendText.getParent().requestDisallowInterceptTouchEvent(false);
				return false;
			}
		});
		
		// The disallow request travels up through the ancestors to the scroll view, so a drag on
		// the description scrolls the text rather than the page.
		legendText.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				legendText.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
	}
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.report_record_detail;
	}
	
}
