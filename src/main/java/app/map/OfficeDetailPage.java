/*
 * Shows one place's details and a walking route to it on a map. newInstance stores the place
 * record. onCreate reads the last known location. initViews fills the text views from the record,
 * wires the call button and requests the map asynchronously. onMapReady centers on the place, adds
 * its marker and listeners, then calls drawRoute when a location exists. drawRoute fetches the
 * route on a background thread and posts the drawing back to rootView. onClick turns the record's
 * phone and type fields into a call dialog or an alert.
 */
package app.map;

import app.api.model.DataMap2;
import kotlin.coroutines.Continuation;
import app.direction.DirectionClient;
import app.direction.DirectionConfig;
import kotlinx.coroutines.CoroutineScope;
import app.net.DirectionsRequests;
import app.polyline.PolylineFactory;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.PoliceAPP.R;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.CameraUpdate;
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

import gov.alvavo.police.component.BaseFragment;

import java.util.ArrayList;

public class OfficeDetailPage extends BaseFragment implements OnMapReadyCallback, View.OnClickListener{
    /**
     * Set only through newInstance and kept in a field, not in the fragment's arguments. When
     * null, onMapReady returns at once and initViews stops right after requesting the map.
     */
    private DataMap2 office;
    /**
     * Read once in onCreate and may be null. Without it, no route and no user marker are drawn.
     */
    private Location userLocation;
    private Marker infoMarker;

    /**
     * Returns at once without a location. The direction call returns its result directly, so it
     * runs on a new thread. Everything that touches the map is posted to rootView so it runs on
     * the UI thread. Any exception on either thread is swallowed and leaves the map as onMapReady
     * set it.
     */
    private void drawRoute(GoogleMap map) {
        if (userLocation == null) {
            return;
        }
        new Thread(() -> {
        try {
            // The default config and requestDirection are handed to DirectionClient, which uses
            // requestDirection to perform the request.
            Direction direction = DirectionClient.execute(DirectionConfig.defaultConfig(), (directionRequest, continuation) -> {
                return OfficeDetailPage.this.requestDirection(directionRequest, continuation);
            });
            rootView.post(() -> {
            try {
            direction.toString();
            String status = direction.getStatus();
            // Only an "OK" status draws anything. Every other status, NOT_FOUND included, changes
            // nothing.
            if (status.equals("OK")) {
                // Only the first route and its first leg are drawn, using that leg's direction
                // points.
                Route route = direction.getRouteList().get(0);
                ArrayList<LatLng> polyList = route.getLegList().get(0).getDirectionPoint();
                // Polyline width 5 in RGB(0, 179, 235).
                map.addPolyline(PolylineFactory.createPolyline(getContext(), polyList, 5, Color.rgb(0, 179, 235)));
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(route.getBound().getNortheastCoordination().getCoordination());
                builder.include(route.getBound().getSouthwestCoordination().getCoordination());
                // The bounds span only the route's two corners. The 100 px padding
                // keeps the route's ends off the screen edges.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
                // This replaces the zoom-15 camera that onMapReady set on the place alone.
                map.moveCamera(cu);
                // User Location
                addLabeledMarker(map, "markers_26", new LatLng(userLocation.getLatitude(), userLocation.getLongitude()));
            } else if (status.equals("NOT_FOUND")) {
            }
            } catch (Exception ex) {
            }
            });
        } catch (Exception ex) {
        }
        }).start();
    }

    /**
     * Runs on drawRoute's thread only after userLocation was checked non-null. The request goes
     * from the user's position to the record's lat/lng, with null as the third argument and
     * "walking" as the mode. The continuation is passed through, and requestDirections' return
     * value is returned unchanged.
     */
    private Object requestDirection(CoroutineScope directionRequest, Continuation continuation) {
        return DirectionsRequests.requestDirections(
            new LatLng(userLocation.getLatitude(), userLocation.getLongitude()),
            new LatLng(office.getDouble("lat"), office.getDouble("lng")),
            null, "walking", continuation);
    }

    public static OfficeDetailPage newInstance(DataMap2 office) {
        OfficeDetailPage page = new OfficeDetailPage();
        page.office = office;
        return page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.office_route;
    }

    private void resetView() {}

    /**
     * Resolves a drawable by name in the app package, e.g. "markers_26", and turns it into a
     * marker icon through loadBitmap.
     */
    private void addLabeledMarker(GoogleMap map, String resName, LatLng location) {
        int resourceId = getResources().getIdentifier(resName, "drawable", getAppPage().getPackageName());
        map.addMarker(new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromBitmap(loadBitmap(resourceId))));
    }

    /**
     * The cast needs a bitmap-backed drawable. The result is always 200x150 px, unfiltered,
     * whatever the source's aspect ratio.
     */
    public Bitmap loadBitmap(int resId) {
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(resId);
        Bitmap bitmap = drawable.getBitmap();
        Bitmap smallMarker = Bitmap.createScaledBitmap(bitmap, 200, 150, false);
        return smallMarker;
    }

    @Override
    public void onClick(View view) {
        // Dashes are removed, e.g. "12-34" becomes "1234". A missing tel becomes empty, which
        // leads to the no-phone alert below.
        String tel = office.getStringOrNull("tel");
        tel = tel == null ? "" : tel.replaceAll("-", "");
        String type = office.getStringOrNull("type");
        String label;
        // Only "store" and "watch" map to string resources. Any other type, null included, uses
        // the literal label.
        if ("store".equals(type)) {
            label = getString(R.string.friendly_store);
        } else if ("watch".equals(type)) {
            label = getString(R.string.patrol_team);
        } else {
            label = "警察機關";
        }
        if (!tel.isEmpty()) {
            String content = getString(R.string.call_content, office.getStringOrNull("name"));
            getAppPage().showCallDialog("聯絡" + label, content, tel);
        } else {
            getAppPage().showAlertDialog("聯絡" + label, getString(R.string.no_phone_number));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLocation = getAppPage().getApp().getLastLocation();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        if (office == null) {
            return;
        }

        LatLng latLng = new LatLng(office.getDouble("lat"), office.getDouble("lng"));
        // Zoom 15 on the place. drawRoute later moves the camera to fit the route.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0F));

        map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(loadBitmap(R.drawable.markers_27))));

        CustomInfoWindowAdapter adapter = new CustomInfoWindowAdapter(rootView);
        map.setInfoWindowAdapter(adapter);
        // Returning true consumes the tap, so the map's default marker handling does not run.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                resetView();
                return true;
            }
        });
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                resetView();
            }
        });
        // Below zoom 7 the info window is hidden; above 7 resetView runs. At exactly 7 neither
        // happens. Both branches require infoMarker to be non-null.
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (cameraPosition.zoom < 7) {
                    if (infoMarker != null)
                        infoMarker.hideInfoWindow();
                } else if (cameraPosition.zoom > 7){
                    if (infoMarker != null)
                        resetView();
                }
            }
        });

        if (userLocation != null) {
            drawRoute(map);
        }
    }

    @Override
    protected void initViews() {
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // Requested before the null check, so onMapReady still runs without a record and relies on
        // its own check.
        mapFragment.getMapAsync(this);
        if (office == null) {
            return;
        }

        TextView districtTextView = (TextView) findViewInRoot(R.id.tv_district);
        TextView nameTextView = (TextView) findViewInRoot(R.id.tv_police_name);
        TextView telTextView = (TextView) findViewInRoot(R.id.tv_police_tel);
        TextView addressTextView = (TextView) findViewInRoot(R.id.tv_police_address);

        districtTextView.setText(office.getStringOrNull("district"));
        nameTextView.setText(office.getStringOrNull("name"));
        telTextView.setText(office.getStringOrNull("tel"));
        addressTextView.setText(office.getStringOrNull("addr"));

        findViewInRoot(R.id.but_call).setOnClickListener(this);

        // Hide call button
        if (ResultListener.class.getSimpleName().equals(office.getStringOrNull("class"))) {
            // INVISIBLE rather than GONE, so the button, icon and number keep their layout space.
            findViewInRoot(R.id.but_call).setVisibility(View.INVISIBLE);
            findViewInRoot(R.id.iv_phone).setVisibility(View.INVISIBLE);
            findViewInRoot(R.id.tv_police_tel).setVisibility(View.INVISIBLE);
        }
    }
}
