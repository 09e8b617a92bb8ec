/*
 * Map screen opened for a selected row. newInstance stores the row and the route flag, and both
 * must be set before the map callbacks run, because onMapPrepared and initMap read them. When
 * route mode is off and the row carries a non-empty "all" value, onMapPrepared plots camera
 * markers and moves to a fixed view. initMap shows the towing panel only when page_sub is the
 * towing string.
 */
package app.report;

import android.view.View;
import android.widget.TextView;

import com.PoliceAPP.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.api.model.DataMap2;
import app.data.CameraTable;
import app.debug.DebugLog;
import app.help2.RouteMapFragment;

import gov.alvavo.police.component.AppPage;

public class MapPage extends RouteMapFragment {

    public static MapPage newInstance(DataMap2 item, Boolean isRoute) {
        MapPage page = new MapPage();
        page.item = item;
        page.setRouteEnabled(isRoute);
        return page;
    }

    @Override
    public void onMapPrepared(GoogleMap map) {
        // The variable is true when "all" is empty. So the branch below that tests all == false
        // runs only for a non-empty "all", which CameraListPage sets for its position-1 row. The
        // log line prints that inverse.
        boolean all = item.getStringOrDefault("all").isEmpty();
        String pageSub = item.getStringOrDefault("page_sub");
        DebugLog.logTagged("isRoute", routeEnabled + "");
        DebugLog.logTagged("isAll", (all == false) + "");
        if (!routeEnabled) {
            if (all == false) {
                BitmapDescriptor iconlat = BitmapDescriptorFactory.fromResource(R.drawable.img004002);
                // Only a camera page_sub replaces items with every camera row. For any other
                // value, items keeps whatever it already held.
                if (pageSub.equals(getString(R.string.camera))) {
                    items = new CameraTable().queryAllOrdered(null);
                    iconlat = BitmapDescriptorFactory.fromResource(R.drawable.img004002);
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < items.size(); i++) {
                    DataMap2 core_data = items.get(i);
                    Double lat_data = core_data.getDouble("lat");
                    Double lng_data = core_data.getDouble("lng");
                    // Rows with a zero latitude or longitude get no marker. For example, a row
                    // with lat 0.0 and lng 121.5 is skipped.
                    if (lat_data != 0 && lng_data != 0) {
                        LatLng pos = new LatLng(core_data.getDouble("lat"), core_data.getDouble("lng"));
                        Marker marker = map.addMarker(new MarkerOptions()
                                .position(pos)
                                .icon(iconlat));
                        builder.include(marker.getPosition());
                    }
                }
                if (items != null && items.size() > 0) {
                    builder.build();
                    // Whenever items has at least one row, the camera moves to this fixed
                    // coordinate at zoom 10, whatever the marker positions are.
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.048111324086467, 121.51700492329289), 10f));
                }
            } else {
                BitmapDescriptor iconlat = BitmapDescriptorFactory.fromResource(R.drawable.img004002);
                if (pageSub.equals(getString(R.string.camera))) {
                    iconlat = BitmapDescriptorFactory.fromResource(R.drawable.img004002);
                }
            }
        }
    }

    @Override
    protected void initMap() {
        String pageSubBefore = item.getStringOrDefault("page_sub");
        // Panel views stay untouched for every page_sub other than the towing string.
        if (pageSubBefore.equals(getString(R.string.law_towing))) {
            findViewInRoot(R.id.view_towed).setVisibility(View.VISIBLE);
            findViewInRoot(R.id.but_towed_call).setVisibility(View.VISIBLE);
            TextView txt_towed_name = (TextView) findViewInRoot(R.id.txt_towed_name);
            TextView txt_towed_phone = (TextView) findViewInRoot(R.id.txt_towed_phone);
            TextView txt_towed_place = (TextView) findViewInRoot(R.id.txt_towed_place);
            TextView txt_towed_open = (TextView) findViewInRoot(R.id.txt_towed_open);
            txt_towed_name.setText(item.getStringOrNull("name"));
            txt_towed_phone.setText(item.getStringOrNull("phone"));
            txt_towed_place.setText(item.getStringOrNull("address"));
            txt_towed_open.setText(item.getStringOrNull("opentime"));
            findViewInRoot(R.id.but_towed_call).setOnClickListener(new AppPage.ClickHandler() {
                @Override
                public void onViewClick(View view) {
                    // Dashes are removed before dialing, so "02-1234-5678" becomes "0212345678".
                    String phone = item.getStringOrNull("phone").replaceAll("-", "");
                    getAppPage().showCallDialog(getString(R.string.law_towing_call), getString(R.string.call_content, item.getStringOrNull("name")), phone);
                }
            });
        }
    }
}
