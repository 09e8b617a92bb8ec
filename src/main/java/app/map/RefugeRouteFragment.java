/*
 * Shows one place on a Google map and, when a device location is known, draws a walking route to
 * it. newInstance stores the place, onCreate reads the app's location once, and initViews fills
 * the info texts from the place's fields and asks the child map fragment for its map. onMapReady
 * then centres on the place, adds the shelter marker, installs the map listeners and, when a
 * location exists, calls drawRoute. drawRoute fetches directions on a new thread and hands the
 * result to the UI thread, which sets the duration text, polyline, camera bounds and a second
 * marker.
 */
package app.map;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.api.model.DataMap2;
import app.log.LoggerFactory;
import app.net.DirectionsRequests;

import com.PoliceAPP.R;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.util.DirectionConverter;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.coroutines.Continuation;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.util.ArrayList;

/**
 * Drawing the route from (user location) to (destination).
 *
 * @see CustomInfoWindowAdapter
 */
public class RefugeRouteFragment extends BaseFragment implements OnMapReadyCallback, View.OnClickListener {
    /**
     * Read by key: "lat" and "lng" as doubles, plus "tel", "name", "district", "capacity",
     * "address" and "floor" as strings; initViews dereferences it without a null check.
     */
    private DataMap2 place;
    /**
     * Captured once in onCreate; while it is null no route is requested.
     */
    private Location location;
    /**
     * Set only after a successful route draw; the camera listener ignores zoom changes until it
     * exists.
     */
    private Marker marker;

    /**
     * Block handed to runBlocking: origin comes from location, destination from the place's
     * "lat"/"lng", with travel mode "walking"; the continuation is passed through so the suspend
     * request can resume it.
     */
    private Object requestRoute(CoroutineScope scope, Continuation continuation) {
        return DirectionsRequests.requestDirections(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(place.getDouble("lat"), place.getDouble("lng")), null, "walking", continuation);
    }

    /**
     * The only place the place field is assigned.
     */
    public static RefugeRouteFragment newInstance(DataMap2 place) {
        RefugeRouteFragment fragment = new RefugeRouteFragment();
        fragment.place = place;
        return fragment;
    }

    private void refresh() {
    }

    /**
     * The network wait stays off the main thread, and every map and view change is posted back
     * through runOnUiThread.
     */
    private void drawRoute(GoogleMap map) {
        if (location != null) {
            new Thread(() -> {
            try {
                // The request runs through runBlocking with requestRoute as the block. Any exception
                // from it or from the parsing below falls into the catch, leaving the duration
                // text, polyline and marker unset.
                Direction result = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> requestRoute(scope, continuation));
                getActivity().runOnUiThread(() -> {
                try {
                result.toString();
                String status = result.getStatus();
                // Only "OK" updates the screen; any other status leaves just the shelter marker
                // from onMapReady.
                if (status.equals("OK")) {

                    // Uses the first route and its first leg; empty lists throw here and land in
                    // the inner catch.
                    Route route = result.getRouteList().get(0);
                    final Leg leg = route.getLegList().get(0);
                    final Info durationInfo = leg.getDuration();

                    LoggerFactory.getLogger(tag).debug("into text = " + durationInfo.getText());

                    String originalText = durationInfo.getText(); // 原始文本
                    // 检查是否为空，并处理英文到中文的转换
                    if (!originalText.isEmpty()) {
                        // The plural form comes first in each alternation so it is replaced whole:
                        // "1 hour 5 mins" becomes "1 小時 5 mins", then "1 小時 5 分鐘", with no
                        // trailing "s" left behind.
                        originalText = originalText
                                .replaceAll("days|day", "天")
                                .replaceAll("hours|hour", "小時")
                                .replaceAll("mins|min", "分鐘");
                        ((TextView) findViewInRoot(R.id.tv_duration)).setText("步行時間\n約" + originalText);
                    } else {
                        // 處理空字符串的情況
                        ((TextView) findViewInRoot(R.id.tv_duration)).setText("步行時間\n無法估計");
                    }

                    final ArrayList<LatLng> directionPositionList = leg.getDirectionPoint();
                    // Polyline 5 px wide, colour RGB(0, 179, 235).
                    map.addPolyline(DirectionConverter.createPolyline(getContext(), directionPositionList, 5, Color.rgb(0, 179, 235)));

                    // set camera on route
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    // Both corners of the route's bounding box go into the builder, so the camera
                    // fits the whole route.
                    builder.include(route.getBound().getNortheastCoordination().getCoordination());
                    builder.include(route.getBound().getSouthwestCoordination().getCoordination());
                    final LatLngBounds bounds = builder.build();
                    // 100 px padding keeps the line off the screen edges; this replaces the
                    // zoom-15 view set in onMapReady.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

                    LatLng destination = new LatLng(location.getLatitude(), location.getLongitude());
                    // Placed at the device location's coordinates, using the same 100x100 scaling
                    // as the shelter marker.
                    marker = map.addMarker(new MarkerOptions().position(destination).icon(BitmapDescriptorFactory.fromBitmap(loadMarkerIcon(R.drawable.markers_0))));

                } else if (status.equals("NOT_FOUND")) {
                }
                } catch (Exception e) {
                }
                });
            } catch (Exception e) {
            }
            }).start();
        }
        new StringBuilder().append("_location.getLatitude() = ").append(location.getLatitude()).append(", _location.getLongitude() = ").append(location.getLongitude());
        new StringBuilder().append("data.lat = ").append(place.getDouble("lat")).append(", data.lng = ").append(place.getDouble("lng"));
    }

    /**
     * Loads a drawable and scales it to a 100x100 marker icon.
     */
    public Bitmap loadMarkerIcon(int drawableId) {
        // The cast requires a bitmap-backed drawable; any other drawable type throws
        // ClassCastException.
        BitmapDrawable icon = (BitmapDrawable) getResources().getDrawable(drawableId);
        return Bitmap.createScaledBitmap(icon.getBitmap(), 100, 100, false);
    }

    @Override
    public void onClick(View view) {
        // Dashes are stripped before dialling, so "12-34" becomes "1234".
        String phone = place.getStringOrNull("tel").replaceAll("-", "");
        getAppPage().showCallDialog(getString(R.string.office_call), getString(R.string.call_content, place.getStringOrNull("name")), phone);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, so later movement of the device does not change the drawn route.
        location = getAppPage().getApp().getLocation();
        AppPage.closeEdit(null);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        if(place == null) {
            return;
        }

        LatLng destination = new LatLng(place.getDouble("lat"), place.getDouble("lng"));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(destination, 15));
        map.addMarker(new MarkerOptions().position(destination).icon(BitmapDescriptorFactory.fromBitmap(loadMarkerIcon(R.drawable.markers_shelter))));

        map.setInfoWindowAdapter(new CustomInfoWindowAdapter(rootView)); // set new CustomInfoWindow(我的標記點)
        // Returning true consumes the tap, so the map's default info window and camera move do not
        // happen.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                refresh();
                return true;
            }
        });

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                refresh();
            }
        });

        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Below zoom 7 the route marker's info window is hidden; exactly 7 falls through
                // both branches and does nothing.
                if(cameraPosition.zoom < 7){
                    if(marker != null){
                        marker.hideInfoWindow();
                    }
                }else if(cameraPosition.zoom > 7){
                    if(marker != null){
                        refresh();
                    }
                }
            }


        });

        if (location != null) {
            drawRoute(map);
        }
    }

    @Override
    protected void initViews() {
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, once the map is available.
        fragment.getMapAsync(this);

        TextView districtView = (TextView) findViewInRoot(R.id.tv_district);
        TextView titleView = (TextView) findViewInRoot(R.id.tv_title);
        TextView capacityView = (TextView) findViewInRoot(R.id.tv_num);
        TextView addressView = (TextView) findViewInRoot(R.id.tv_address);
        TextView floorView = (TextView) findViewInRoot(R.id.tv_basement);
        districtView.setText(place.getStringOrNull("district"));
        titleView.setText(place.getStringOrNull("name"));
        // A capacity of "30" shows as "30人"; the floor is wrapped as "地下" + floor + "樓".
        capacityView.setText(place.getStringOrNull("capacity") + "人");
        addressView.setText(place.getStringOrNull("address"));
        floorView.setText("地下" + place.getStringOrNull("floor") + "樓");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.refuge_route;
    }
}
