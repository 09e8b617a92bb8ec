/*
 * Map screen base that shows one item either as a walking route from the device location or as a
 * single category-specific marker centered on it. onCreate captures the location once, initViews
 * requests the map and calls the subclass's initMap, and onMapReady chooses between the route and
 * the marker. It then installs an info-window adapter and listeners that keep the selected
 * marker's info window visible. The route is fetched on a background thread and drawn on the main
 * thread only if the same map is still attached, and onDestroyView clears item and map so late
 * callbacks do nothing.
 */
package app.help2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.api.model.DataMap2;
import kotlin.coroutines.Continuation;
import app.direction.DirectionClient;
import app.direction.DirectionConfig;
import kotlinx.coroutines.CoroutineScope;
import app.ext.CrimeIconMapKt;
import app.map.CustomInfoWindowAdapter;
import app.net.DirectionsRequests;
import app.polyline.PolylineFactory;
import com.akexorcist.googledirection.model.Leg;

import com.PoliceAPP.R;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.model.Step;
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
import com.google.android.gms.maps.model.PolylineOptions;

import gov.alvavo.police.component.BaseFragment;

import java.util.List;

/**
 * Base layout using shared_route.xml to show an item<br/>
 * or the walking route to it on a map
 */
public abstract class RouteMapFragment extends BaseFragment
        implements OnMapReadyCallback {

    /**
     * Map currently attached; it is null before onMapReady and after onDestroyView, and route
     * callbacks use it to detect a stale view.
     */
    protected GoogleMap map;

    protected DataMap2 item;

    protected List<DataMap2> items;

    // decide whether to draw the route to the item
    protected boolean routeEnabled = true;

    /**
     * Device location at creation time; null turns routing off in onMapReady.
     */
    protected Location location;

    /**
     * Marker whose info window the click and camera listeners keep shown; this class never assigns
     * it, so it stays null unless a subclass sets it.
     */
    protected Marker selectedMarker;

    /**
     * Passing null throws a NullPointerException when the Boolean is unboxed.
     */
    protected void setRouteEnabled(Boolean enabled) {
        routeEnabled = enabled;
    }

    protected void showSelectedInfo() {
        if (selectedMarker != null) {
            selectedMarker.showInfoWindow();
        }
    }

    protected abstract void initMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, so later movement does not update the route origin.
        location = getAppPage().getApp().getCurrentLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing item makes a later onMapReady return early, and clearing map makes a pending
        // route result see a different map and skip drawing.
        item = null;
        map = null;
    }

    /**
     * Draw the route from current location to the item, or center<br/>
     * the map on the item with its marker, then assign listeners.
     */
    @Override
    public void onMapReady(GoogleMap map) {

        if (item == null) {
            return;
        }

        this.map = map;

        String type = item.getStringOrDefault("page_sub");

        // Routing needs both the flag and a known location; otherwise the item is shown as a
        // marker at zoom 15.
        if (routeEnabled && this.location != null) {

            drawRoute(map);

        } else {
            // default position for our map

            // use current destination to center map
            LatLng position = new LatLng(item.getDouble("lat"), item.getDouble("lng"));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));

            // Towing icon is the fallback, so a type matching none of the strings below still gets
            // a marker.
            int iconId = R.drawable.img004005;   // for towing cars

            if (type.equals(getString(R.string.law_towing))) {
                iconId = R.drawable.img004005;
            } else if (type.equals(getString(R.string.camera))) {
                iconId = R.drawable.img004002;
            } else if (type.equals(getString(R.string.women_children_place))) {
                iconId = R.drawable.img004006;
            } else if (type.equals(getString(R.string.danger_place))) {
                // get correct resource id for this case
                iconId = CrimeIconMapKt.getCrimeIconRes(item.getStringOrNull("case"));
            }

            addMarkerWithIcon(this.map, iconId, position);
        }

        // use custom adapter for infowindows
        map.setInfoWindowAdapter(new CustomInfoWindowAdapter(rootView));

        // assign listeners
        onMapPrepared(map);


        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                showSelectedInfo();

                // Returning true consumes the click so the default marker behavior is skipped, and
                // the selected marker's window is shown instead of the clicked one's.
                return true;
            }
        });

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                // keep the selected marker's info window shown
                showSelectedInfo();
            }
        });

        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // show info for selected marker only when zoom
                if (cameraPosition.zoom < 7) {
                    // Below zoom 7 the window is hidden and above 7 it is shown; at exactly 7
                    // neither branch runs, so the window keeps its current state.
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

        String stateString = "isRoute : " + routeEnabled;

    }

    private void addMarkerWithIcon(GoogleMap map, int iconId, LatLng position) {
        map.addMarker(new MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(iconId))));
    }

    /**
     * Hook for subclasses to add new listeners
     */
    protected void onMapPrepared(GoogleMap map) {
        // no-ops
    }

    public Bitmap loadScaledBitmap(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        Bitmap bitmapOrg = ((BitmapDrawable) drawable).getBitmap();
        // The drawable must be a BitmapDrawable or the cast throws; the bitmap is scaled to 100 x
        // 100 pixels without filtering.
        return Bitmap.createScaledBitmap(bitmapOrg, 100, 100, false);
    }

    private void addNamedMarker(GoogleMap map, String name, LatLng latLng) {
        // The resource is looked up by name at runtime; drawRoute uses markers_0 for the origin
        // and markers_1 for the destination.
        int markerIcon = getResources().getIdentifier(name, "drawable",
                getAppPage().getPackageName());

        map.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(markerIcon))));

    }

    /**
     * Draw the walking route from current location to the item.<br/>
     * Override this method to provide another implementation<br/>
     */
    protected void drawRoute(GoogleMap map) {
        if (this.location != null) {

            // The directions request runs off the main thread; the result is drawn on it.
            new Thread(() -> {
                Direction fetched = null;
                try {
                    // DirectionClient.execute returns the Direction on this worker thread after
                    // running requestDirections; any exception leaves fetched null.
                    fetched = DirectionClient.execute(
                            DirectionConfig.getDefault(),
                            (request, continuation) -> requestDirections(request, continuation));
                } catch (Exception e) {
                }
                final Direction direction = fetched;
                new Handler(Looper.getMainLooper()).post(() -> {
            // Drops the result if the view was destroyed or a newer map replaced the one the
            // request was started for.
            if (this.map != map) {
                return;
            }
            // Any failure below, including a null direction from a failed request, is caught and
            // ends drawing silently.
            try {

                direction.toString();

                String status = direction.getStatus();

                // Only an OK status draws anything; NOT_FOUND and any other status leave the map
                // as it is.
                if (status.equals("OK")
                        ) {

                    // Only the first returned route is drawn.
                    Route route = direction.getRouteList().get(0);

                    // build bound for display
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    List<Leg> legList = route.getLegList();

                    // draw all routes
                    for (Leg leg : legList) {
                        List<Step> stepList = leg.getStepList();
                        leg.getDirectionPoint();

                        // Each leg's steps become polylines, all in the same light-blue color, and
                        // are added to the map one by one.
                        for (PolylineOptions options : PolylineFactory.createPolylines(getContext(), stepList, 5, Color.rgb(0, 179, 235), 3, Color.rgb(0, 179, 235))) {

                            map.addPolyline(options);
                        }
                    }

                    // add maximum bound
                    builder.include(route.getBound().getNortheastCoordination().getCoordination());
                    builder.include(route.getBound().getSouthwestCoordination().getCoordination());

                    // The camera fits the route's bounding box with 100 pixels of padding, so both
                    // endpoints are visible.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
                    addNamedMarker(map, "markers_" + 0, new LatLng(this.location.getLatitude(), this.location.getLongitude()));
                    addNamedMarker(map, "markers_" + 1, new LatLng(item.getDouble("lat"), item.getDouble("lng")));

                } else if (status.equals("NOT_FOUND")) {
                }

            } catch (Exception e) {

            }
                });
            }).start();
        }

        String detail = "_location.getLatitude() = " + this.location.getLatitude() +
                ", _location.getLongitude() = " + this.location.getLongitude();

        String dest = "data.lat = " + item.getDouble("lat") +
                ", data.lng = " + item.getDouble("lng");

    }

    /**
     * Adapter passed to DirectionClient: it ignores the scope and forwards the continuation so the
     * suspending request can resume, always asking for walking directions from the captured
     * location to the item.
     */
    private Object requestDirections(CoroutineScope req, Continuation c) {

        String mode = "walking";

        Object result = DirectionsRequests.requestDirections(
                new LatLng(location.getLatitude(), location.getLongitude()),
                new LatLng(item.getDouble("lat"), item.getDouble("lng")),
                null, mode, c);

        return result;
    }

    @Override
    protected void initViews() {
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // onMapReady returns early while item is null, so the item must be set by the time the map
        // callback arrives.
        initMap();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shared_route;
    }
}
