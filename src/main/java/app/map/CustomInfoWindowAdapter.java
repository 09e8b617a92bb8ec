/*
 * Inflates one info-window layout up front and reuses that same view for every marker.
 * getInfoWindow writes the marker's title and snippet into its two text views and returns it as
 * the whole window. Because that result is never null, getInfoContents is not used and returns
 * null.
 */
package app.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.PoliceAPP.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final View infoWindowView;

    public CustomInfoWindowAdapter(View mapView) {
        // The parent is passed only so the layout gets matching layout params; attachToRoot is
        // false, so the view is never added to that parent.
        View v = LayoutInflater.from(mapView.getContext()).inflate(R.layout.custom_info, (ViewGroup) mapView.getParent(), false);
        this.infoWindowView = v;
        v.setVisibility(View.VISIBLE);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        ((TextView) this.infoWindowView.findViewById(R.id.tv_cost_time)).setText(marker.getTitle());
        ((TextView) this.infoWindowView.findViewById(R.id.tv_dist)).setText(marker.getSnippet());
        return this.infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
