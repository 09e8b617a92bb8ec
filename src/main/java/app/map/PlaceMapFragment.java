/*
 * Shows one or more women-and-children or danger places on a route-capable map screen, driven by
 * the DataMap2 item given to newInstance. initMap fills the detail panel from that item.
 * onMapReady draws the markers: when the item's "all" value is non-empty it loads every place of
 * the page's kind from its table, and otherwise it centres on the single place. Both paths then
 * share the info window adapter and the tap and camera listeners. A route is drawn only when
 * routing is on and a location is known.
 */
package app.map;

import android.view.View;
import android.widget.TextView;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.data.DangerPlaceTable;
import app.data.WomenPlaceTable;
import app.ext.CrimeIconMapKt;
import app.help2.RouteMapFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class PlaceMapFragment
        extends RouteMapFragment {

    /**
     * @param _item
     * @param isRoute
     * @return
     */
    public static PlaceMapFragment newInstance ( DataMap2 _item , Boolean isRoute) {
        // Item and route flag are set on the new instance before it is shown, so initMap and
        // onMapReady can read them.
        PlaceMapFragment result = new PlaceMapFragment();
        result.item = _item;
        result.setRouteEnabled(isRoute);
        return result;
    }

    @Override
    protected void initMap() {
        String sub = item.getStringOrDefault("page_sub");
        //從婦幼或危險地點進來
        if(sub.equals( getString(R.string.women_children_place) ) || sub.equals(getString(R.string.danger_place))) {
            // A non-empty "all" value selects the camera-detail panel showing that value;
            // otherwise the single-place panel is used, with its call, open and phone controls
            // hidden.
            if (!item.getStringOrDefault("all").isEmpty()) {
                // 監視器詳情
                findViewInRoot(R.id.but_towed_call).setVisibility(View.GONE);
                findViewInRoot(R.id.view_camera).setVisibility(View.VISIBLE);
                TextView txt_camera_place = (TextView)findViewInRoot(R.id.txt_camera_place);
                txt_camera_place.setText(item.getStringOrNull("all"));
            } else {
                findViewInRoot(R.id.view_towed).setVisibility(View.VISIBLE);
                findViewInRoot(R.id.but_towed_call).setVisibility(View.GONE);

                findViewInRoot(R.id.iv_open).setVisibility(View.GONE);
                findViewInRoot(R.id.iv_phone).setVisibility(View.GONE);

                TextView title = (TextView)findViewInRoot(R.id.txt_towed_name);
                TextView place = (TextView)findViewInRoot(R.id.txt_towed_place);
                // Women-and-children places show the belonging unit, while danger places show the
                // localized crime label from the case code.
                if(sub.equals( getString(R.string.women_children_place) )) {
                    //婦幼
                    title.setText(item.getStringOrNull("belongs"));
                }else {
                    //危險 把英文罪名轉中文
                    String lbl = getString( CrimeIconMapKt.getCrimeLabelRes( item.getStringOrNull("case")) );

                    title.setText(lbl);
                }
                place.setText((item.getStringOrNull("location")));
            }
        }
    }

    /**
     * Manipulates the map once available. This callback is triggered when the map is ready to be
     * used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Without an item there is nothing to draw and no listeners are set.
        if( item == null) {
            return;
        }

        final String type = item.getStringOrDefault("all");
        final String desiredPageSub = item.getStringOrDefault("page_sub");

        // A non-empty "all" value selects list mode for the page's kind.
        if(!type.isEmpty()) {

            int iconResId = R.drawable.img004006;
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(iconResId);

            // Only these two page kinds load a list; for any other kind, items keeps whatever it
            // already holds.
            if (desiredPageSub.equals(getString(R.string.women_children_place))) {
                items = new WomenPlaceTable().getAllPlaces();
            }else if (desiredPageSub.equals(getString(R.string.danger_place))) {
                items = new DangerPlaceTable().getDangerPlaceMarkers();
            }

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (DataMap2 item : items ) {
                Double lat = item.getDouble("lat");
                Double lng = item.getDouble("lng");

                // A zero latitude or longitude is treated as missing and skipped.
                if(lat == 0 || lng == 0) {
                    continue;
                }

                LatLng latLng = new LatLng(item.getDouble("lat"), item.getDouble("lng"));
                // Danger places get an icon per crime case, while women-and-children places keep
                // the default drawable.
                if(desiredPageSub.equals(getString(R.string.danger_place))) {
                    int iconRes = CrimeIconMapKt.getCrimeIconRes(item.getStringOrNull("case"));
                    icon = BitmapDescriptorFactory.fromResource(iconRes);
                }
                builder.include(googleMap.addMarker(new MarkerOptions().position(latLng).icon(icon)).getPosition());
            }

            // The camera goes to a fixed coordinate at zoom 10 rather than to the built bounds.
            if(items != null && items.size() > 0 ) {
                builder.build();

                LatLng latLng = new LatLng(25.048111324086467D, 121.51700492329289D);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,10.0F));
            }
        }else {
            // Single-place mode centres on the item at zoom 15 and adds one marker, using the
            // crime icon for danger places.
            LatLng latLng = new LatLng(this.item.getDouble("lat"), this.item.getDouble("lng"));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng,15.0F));

            MarkerOptions m = new MarkerOptions().position(latLng);
            int iconId = desiredPageSub.equals(getString(R.string.danger_place))?
                    CrimeIconMapKt.getCrimeIconRes(this.item.getStringOrNull("case"))
                    : R.drawable.img004006 ;
            m.icon(
                    BitmapDescriptorFactory.fromResource(iconId)
            );
            googleMap.addMarker(m);
        }

        CustomInfoWindowAdapter adapter = new CustomInfoWindowAdapter(rootView);
        googleMap.setInfoWindowAdapter(adapter);

        onMapPrepared(googleMap);

        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                showSelectedInfo();
                // Returning true consumes the tap, so the map's default handling does not run and
                // showSelectedInfo alone handles the display.
                return true;
            }
        });

        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng position) {
                showSelectedInfo();
            }
        });

        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Below zoom 7 the selected info window is hidden and above it is shown again; at
                // exactly 7 nothing changes.
                if (cameraPosition.zoom < 7) {
                    if (selectedMarker != null) {
                        selectedMarker.hideInfoWindow();
                    }
                } else if (cameraPosition.zoom > 7) {
                    if (selectedMarker != null) {
                        showSelectedInfo();
                    }
                }
            }
        });
        new StringBuilder().append("isRoute : ").append(routeEnabled);
        // A route is drawn only when routing was enabled in newInstance and a location is
        // available.
        if (routeEnabled) {
            if(location != null) {
                drawRoute(googleMap);
            }
        }
    }
}
