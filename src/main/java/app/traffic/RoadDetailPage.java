/*
 * Shows one DataMap2 item in a DetailFragment: formatDate converts its app_time with
 * DateUtils.toRocDate, the three overrides return the fixed strings "address", "period" and
 * "purpose", and onResume fills and reveals the district and source rows.
 */
package app.traffic;

import android.view.View;
import android.widget.TextView;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.file2.DateUtils;
import app.help2.DetailFragment;

public class RoadDetailPage extends DetailFragment {
	
	
	public static RoadDetailPage newInstance(DataMap2 item) {
		
		RoadDetailPage fm = new RoadDetailPage();
		
		// The item goes straight into the field, so formatDate and onResume read whatever was
		// passed here.
		fm.item = item;
		
		return fm;
	}
	
	
	@Override
	public String formatDate(DataMap2 item) {
		
		return (DateUtils.toRocDate(item.getStringOrNull("app_time")));
	}
	
	@Override
	public String getTitle() {
		
		return ("address");
	}
	
	@Override
	public String getContent() {
		
		return ("period");
	}
	
	@Override
	public String getUnit() {
		
		return ("purpose");
	}

	
	@Override
	public void onResume() {
		
		super.onResume();

		// On every resume the district row shows the item's district and the source row its
		// app_name, and both rows plus the source tip are made visible.
		TextView tvDistrict = (TextView) findViewInRoot(R.id.tv_district);
		tvDistrict.setText(item.getStringOrDefault("district"));
		tvDistrict.setVisibility(View.VISIBLE);

		findViewInRoot(R.id.tv_source_tip).setVisibility(View.VISIBLE);

		TextView tvSource = (TextView) findViewInRoot(R.id.tv_source);
		tvSource.setText(item.getStringOrDefault("app_name"));
		tvSource.setVisibility(View.VISIBLE);
	}
}
