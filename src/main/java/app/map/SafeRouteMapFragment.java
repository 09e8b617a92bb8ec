/*
 * Shows a map for one record passed in as a DataMap2 and draws a walking route through that
 * record's child safe places. onMapReady installs the shared info-window adapter and the map
 * listeners, then calls loadRoute. loadRoute reads the places from SafePlaceTable by the record's
 * id, removes repeated coordinates, adds one numbered marker per place, and requests directions
 * from the first place to the last with the unique places as waypoints. The request runs on a
 * worker thread. The result is posted back to the root view, where each leg becomes polylines and
 * the camera is fitted to the route bounds once the map view has a size.
 */
package app.map;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.model.DataMap2;
import kotlin.coroutines.Continuation;
import app.data.SafePlaceTable;
import app.debug.DebugLog;
import app.direction.DirectionClient;
import app.direction.DirectionConfig;
import kotlinx.coroutines.CoroutineScope;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SafeRouteMapFragment extends BaseFragment implements OnMapReadyCallback {
    private Location currentLocation;
    private DataMap2 data;
    private GoogleMap googleMap;
    /**
     * The map fragment's own view, used to read the map's size for the camera fit; while it is
     * null, the fit waits for the map-loaded callback.
     */
    private View mapView;
    /**
     * Set by loadRoute and read by fetchDirections when the request is built.
     */
    LatLng startLatLng = null;
    LatLng endLatLng = null;
    private Marker selectedMarker;

    /**
     * Defers the padding-only bounds fit until the map has loaded. That variant needs the map laid
     * out, so it is used when the map view has no size yet.
     */
    class BoundsLoadedCallback implements GoogleMap.OnMapLoadedCallback {
        final GoogleMap map;
        final LatLngBounds bounds;
        final int padding;

        BoundsLoadedCallback(GoogleMap googleMap, LatLngBounds latLngBounds, int i) {
            this.map = googleMap;
            this.bounds = latLngBounds;
            this.padding = i;
        }

        @Override
        public void onMapLoaded() {
            SafeRouteMapFragment.animateToBounds(this.map, this.bounds, this.padding);
        }
    }

    /**
     * Runs a stored Runnable once the map has loaded; showRouteBounds uses it when there is no map
     * view to post to.
     */
    class RunnableLoadedCallback implements GoogleMap.OnMapLoadedCallback {
        final Runnable runnable;

        RunnableLoadedCallback(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onMapLoaded() {
            this.runnable.run();
        }
    }

    /**
     * Toggles the tapped marker's info window on each tap.
     */
    class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
        MarkerClickListener() {
        }

        /**
         * Returning false lets the map's default marker-click handling run after showing the
         * window; hiding it consumes the click.
         */
        @Override
        public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                return true;
            }
            marker.showInfoWindow();
            return false;
        }
    }

    class MapClickListener implements GoogleMap.OnMapClickListener {
        MapClickListener() {
        }

        @Override
        public void onMapClick(LatLng latLng) {
            SafeRouteMapFragment.this.clearSelection();
        }
    }

    /**
     * Below zoom 7 this hides the selected marker's window, and above 7 it clears the selection;
     * at exactly 7.0 it does neither.
     */
    class CameraChangeListener implements GoogleMap.OnCameraChangeListener {
        CameraChangeListener() {
        }

        @Override
        public void onCameraChange(CameraPosition position) {
            if (position.zoom < 7.0f) {
                if (SafeRouteMapFragment.this.selectedMarker != null) {
                    SafeRouteMapFragment.this.selectedMarker.hideInfoWindow();
                }
            } else if (position.zoom > 7.0f && SafeRouteMapFragment.this.selectedMarker != null) {
                SafeRouteMapFragment.this.clearSelection();
            }
        }
    }

    /**
     * data is kept in the arguments Bundle too, so a fragment the system recreates has it.
     * onMapReady does nothing while it is null.
     */
    public static SafeRouteMapFragment newInstance(DataMap2 data) {
        SafeRouteMapFragment fragment = new SafeRouteMapFragment();
        fragment.data = data;
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reloads data from the arguments, so a fragment rebuilt by the system, without
        // newInstance, still has its record.
        if (getArguments() != null) {
            this.data = (DataMap2) getArguments().getSerializable("data");
        }
        this.currentLocation = getAppPage().getApp().getLastLocation();
    }

    /**
     * The map loads asynchronously through onMapReady, but the three labels are filled at once, so
     * data must already be set when this runs.
     */
    @Override
    protected void initViews() {
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        ((TextView) findViewInRoot(R.id.tv_district)).setText(this.data.getStringOrNull("district"));
        ((TextView) findViewInRoot(R.id.tv_police_name)).setText(this.data.getStringOrNull("name"));
        ((TextView) findViewInRoot(R.id.tv_police_address)).setText(this.data.getStringOrNull("address"));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Without data there is nothing to show, so the map is left with no adapter, listeners or
        // route.
        if (this.data != null) {
            this.googleMap = googleMap;
            Fragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            this.mapView = fragment != null ? fragment.getView() : null;
            new LatLng(this.data.getDouble("lat"), this.data.getDouble("lng"));
            // The adapter inflates its layout with rootView's context and parent.
            googleMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(this.rootView));
            googleMap.setOnMarkerClickListener(new MarkerClickListener());
            googleMap.setOnMapClickListener(new MapClickListener());
            googleMap.setOnCameraChangeListener(new CameraChangeListener());
            loadRoute(googleMap);
        }
    }

    private void loadRoute(GoogleMap googleMap) {
        try {
            // Child places of this record, looked up by its "id".
            List<DataMap2> list = new SafePlaceTable().listByParent(this.data.getStringOrNull("id"));
            DebugLog.logTagged("SafeRouteMap", "id = " + this.data.getStringOrNull("id"));
            DebugLog.logTagged("SafeRouteMap", "list.size = " + list.size());
            // Removes repeats by a "lat,lng" string key and keeps the first of each in order. For
            // example, places A(25.0,121.5), B(25.1,121.6) and C(25.0,121.5) leave uniqueList as A
            // and B.
            Set<String> coordinates = new HashSet();
            List<DataMap2> uniqueList = new ArrayList();
            for (DataMap2 dataMap : list) {
                String coord = dataMap.getDouble("lat") + "," + dataMap.getDouble("lng");
                if (!coordinates.contains(coord)) {
                    coordinates.add(coord);
                    uniqueList.add(dataMap);
                }
            }
            List<LatLng> waypoints = new ArrayList();
            // With no places, no markers are added, waypoints stay empty, and start and end keep
            // their earlier values.
            if (uniqueList.size() > 0) {
                // Start and end come from the full list, not uniqueList. In the example above, the
                // end is C, which has the same coordinates as A.
                this.startLatLng = new LatLng(list.get(0).getDouble("lat").doubleValue(), list.get(0).getDouble("lng").doubleValue());
                this.endLatLng = new LatLng(list.get(list.size() - 1).getDouble("lat").doubleValue(), list.get(list.size() - 1).getDouble("lng").doubleValue());
                // The counter picks drawables markers_0, markers_1 and so on, one per unique place
                // in order.
                int i = 0;
                for (DataMap2 dataMap : uniqueList) {
                    waypoints.add(new LatLng(dataMap.getDouble("lat").doubleValue(), dataMap.getDouble("lng").doubleValue()));
                    addMarker(googleMap, "markers_" + i, dataMap.getStringOrNull("name"), dataMap.getStringOrNull("address"), new LatLng(dataMap.getDouble("lat").doubleValue(), dataMap.getDouble("lng").doubleValue()));
                    i++;
                }
            }
            // Start and end are read from the fields when the request is built. The request runs off
            // the main thread; the result is drawn on it.
            new Thread(() -> {
            try {
            // The lambda passes the waypoints through to fetchDirections.
            Direction direction = DirectionClient.execute(DirectionConfig.defaultConfig(), (request, cont) -> fetchDirections(waypoints, request, cont));
            // Drawing must happen on the UI thread, so the result is posted to the root view.
            rootView.post(() -> {
            try {
            direction.toString();
            String status = direction.getStatus();
            if (status.equals("OK")) {
                // Only the first returned route is drawn.
                Route route = direction.getRouteList().get(0);
                for (Leg leg : route.getLegList()) {
                    List<Step> steps = leg.getStepList();
                    for (PolylineOptions polylineOption : PolylineFactory.createPolylines(getContext(), steps, 5, Color.rgb(0, 179, 235), 3, Color.rgb(0, 179, 235))) {
                        googleMap.addPolyline(polylineOption);
                    }
                }
                // The camera target is the box between the route's northeast and southwest
                // corners, with 100 pixels of padding.
                LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                bounds.include(route.getBound().getNortheastCoordination().getCoordination());
                bounds.include(route.getBound().getSouthwestCoordination().getCoordination());
                showRouteBounds(googleMap, bounds.build(), 100);
                return;
            }
            if (status.equals("NOT_FOUND")) {
            }
            } catch (Exception e) {
                // Any error while drawing is only logged; the map keeps its markers and draws no
                // route.
                DebugLog.logTagged("SafeRouteMap", e.getMessage());
            }
            });
            } catch (Exception e) {
                DebugLog.logTagged("SafeRouteMap", e.getMessage());
            }
            }).start();
        } catch (Exception e) {
            DebugLog.logTagged("SafeRouteMap", e.getMessage());
        }
    }

    /**
     * The Continuation argument and Object return follow the Kotlin suspend-function calling
     * convention. The request scope is ignored. It uses walking mode and reads startLatLng and
     * endLatLng at call time.
     */
    private Object fetchDirections(List<LatLng> waypoints, CoroutineScope request, Continuation continuation) {
        return DirectionsRequests.requestDirections(this.startLatLng, this.endLatLng, waypoints, "walking", continuation);
    }

    private void addMarker(GoogleMap googleMap, String markerName, String title, String snippet, LatLng latLng) {
        // The icon is found by drawable name in this app's package and scaled to 100 by 100. The
        // tag is set to 0.
        googleMap.addMarker(new MarkerOptions().position(latLng).title(title).snippet(snippet).icon(BitmapDescriptorFactory.fromBitmap(loadScaledBitmap(getResources().getIdentifier(markerName, "drawable", getAppPage().getPackageName()))))).setTag(Integer.valueOf(0));
    }

    /**
     * The padding-only newLatLngBounds needs the map to be laid out already, which is why it is
     * only called from the map-loaded callback.
     */
    private static void animateToBounds(GoogleMap googleMap, LatLngBounds bounds, int padding) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
    }

    /**
     * Uses the explicit-size camera update when the map view is measured. If width or height is 0,
     * or there is no view, it waits for the map to load and uses the padding-only form instead.
     */
    private void animateToBoundsWhenReady(GoogleMap googleMap, LatLngBounds bounds, int padding) {
        int width;
        int i = 0;
        if (this.mapView != null) {
            width = this.mapView.getWidth();
        } else {
            width = 0;
        }
        if (this.mapView != null) {
            i = this.mapView.getHeight();
        }
        if (width <= 0 || i <= 0) {
            googleMap.setOnMapLoadedCallback(new BoundsLoadedCallback(googleMap, bounds, padding));
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, i, padding));
        }
    }

    /**
     * Posting to the map view runs the fit after any pending layout pass. With no view, the fit
     * waits for the map to finish loading.
     */
    private void showRouteBounds(GoogleMap googleMap, LatLngBounds bounds, int padding) {
        Runnable runnable = () -> animateToBoundsWhenReady(googleMap, bounds, padding);
        if (this.mapView != null) {
            this.mapView.post(runnable);
        } else {
            googleMap.setOnMapLoadedCallback(new RunnableLoadedCallback(runnable));
        }
    }

    private void clearSelection() {
    }

    public Bitmap loadScaledBitmap(int resId) {
        // The cast requires a BitmapDrawable resource, and scaling uses no filtering (the false
        // flag).
        return Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(resId)).getBitmap(), 100, 100, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.safe_route_map;
    }
}
