/*
 * Shows one DataMap2 record in a DetailFragment: formatDate returns the happendate string
 * unconverted, the overrides return the fixed strings "areaNm", "comment" and "roadtype", and
 * onResume puts direction in the district row and srcdetail in the source row, revealing both.
 */
package app.traffic;

import android.view.View;
import android.widget.TextView;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.help2.DetailFragment;

public class RoadSourcePage extends DetailFragment {
	
	
	public static RoadSourcePage newInstance(DataMap2 item) {
		
		RoadSourcePage fm = new RoadSourcePage();
		
		fm.item = item;
		
		return fm;
	}
	
	
	@Override
	public String formatDate(DataMap2 item) {
		
		return (item.getStringOrNull("happendate"));
	}
	
	@Override
	public String getTitle() {
		
		return ("areaNm");
	}
	
	@Override
	public String getContent() {
		
		return ("comment");
	}
	
	@Override
	public String getUnit() {
		
		return ("roadtype");
	}


	@Override
	public void onResume() {

		super.onResume();

		TextView tvDistrict = (TextView) findViewInRoot(R.id.tv_district);
		tvDistrict.setText(item.getStringOrDefault("direction"));
		tvDistrict.setVisibility(View.VISIBLE);

		TextView tvSourceTip = (TextView) findViewInRoot(R.id.tv_source_tip);
		tvSourceTip.setVisibility(View.VISIBLE);
		// The tip label's text is set here to a fixed Chinese caption instead of a value from the
		// item.
		tvSourceTip.setText("資料來源");

		TextView tvSource = (TextView) findViewInRoot(R.id.tv_source);
		tvSource.setText(item.getStringOrDefault("srcdetail"));
		tvSource.setVisibility(View.VISIBLE);
	}
}
