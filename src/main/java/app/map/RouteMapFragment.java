/*
 * Shows a walking route on a Google map, along with nearby police, women-and-children and danger
 * places, and watches the device location against those places. drawRoute geocodes the start, end
 * and stop addresses from routeInfo on a worker thread, orders the stops with a greedy
 * nearest-next pass, requests walking directions, and draws polylines and numbered markers on the
 * main thread. In parallel, loadPlaces reads the place tables on its own thread and signals
 * loadHandler, which leads to addPlaceMarkers on the UI thread; tapping one of these tagged
 * markers dims it and opens the info bar. Location callbacks move a 100 m circle and vibrate when
 * an alert place first comes within 100 m. onMapReady does nothing unless newInstance supplied
 * routeInfo.
 */
package app.map;

import app.direction.DirectionClient;
import app.direction.DirectionConfig;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.PoliceAPP.R;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Route;
import com.akexorcist.googledirection.model.Step;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import kotlin.coroutines.Continuation;

import app.api.model.DataMap2;
import app.data.DangerPlaceTable;
import app.data.PoliceLocationTable;
import app.data.WomenPlaceTable;
import app.debug.DebugLog;
import app.ext.CrimeIconMapKt;
import app.location.GpsLocator;
import app.net.DirectionsRequests;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.feature.sos.SosPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import app.polyline.PolylineFactory;
import com.akexorcist.googledirection.model.Leg;

public class RouteMapFragment extends BaseFragment implements OnMapReadyCallback,
        GoogleMap.OnMapLoadedCallback,
        LocationListener {

    /**
     * The three tables are read together in loadPlaces, each appending its rows to allPlaces.
     */
    private PoliceLocationTable policePlaceSource = new PoliceLocationTable();
    private WomenPlaceTable womenPlaceSource = new WomenPlaceTable();
    private DangerPlaceTable dangerPlaceSource = new DangerPlaceTable();

    /**
     * Set in loadPlaces to the list returned by getMapMarkers, with the other two sources
     * appended. It stays null until that background load runs.
     */
    List<DataMap2> allPlaces;
    /**
     * Holds every women_place and danger_place entry added by addPlaceMarkers, including danger
     * places that got no marker. Each location update measures against all of them.
     */
    List<DataMap2> alertPlaces = new ArrayList<>();
    /**
     * Alert places within 100 m at the last update. The vibration fires only when a place enters
     * this list. For example, a place at 80 m is added and triggers vibration. At 90 m on the next
     * update it is already listed, so nothing happens. At 150 m it is removed, and back at 95 m it
     * vibrates again.
     */
    List<DataMap2> inRangePlaces = new ArrayList<>();


    DataMap2 selectedPlace = null;

    /**
     * Stays null until drawRangeCircle runs, which happens only in onMapReady when a last location
     * is known. centerRangeCircle checks for null before using it.
     */
    private Circle rangeCircle;

    private LinearLayout barLayout;
    private TextView barTitleView;
    private TextView barPhoneView;
    private TextView barAddressView;
    private TextView barTipsView;
    private Button barCloseButton;

    /**
     * Holds only the tagged place markers; route markers are not added. hideBar and the click
     * handler therefore reset opacity on place markers alone.
     */
    private ArrayList<Marker> markers;

    private Location currentLocation;

    private GoogleMap map;

    // 座標與縮放層級
    private LatLng cameraTarget;
    /**
     * Zoom used both for the first camera move in onMapReady and for the route start in drawRoute.
     */
    float zoomLevel = 16f;

    /**
     * Set only through newInstance. drawRoute reads the keys "from", "end" and "list", initViews
     * reads "tag", and onMapReady bails out when this is null.
     */
    private DataMap2 routeInfo;

    private boolean initialized = false;

    // gps
    private Handler handler = new Handler();
    private Runnable locationUpdater = new Runnable() {
        @Override
        public void run() {
            currentLocation = getAppPage().getApp().getLastLocation();
            if ( currentLocation != null ) {
                LatLng location = new LatLng( currentLocation.getLatitude(), currentLocation.getLongitude() );
                // 更新位置
                centerRangeCircle( location );
                boolean vibrate = false;
                for ( DataMap2 data : alertPlaces ) {
                    double distance = distanceMeters( new LatLng( currentLocation.getLatitude(), currentLocation.getLongitude() ), new LatLng( data.getFloat( "lat" ), data.getFloat( "lng" )) );
                    if( distance <= 100 ) {
                        data.put( "inRange", true );
                        if( !inRangePlaces.contains( data ) ) {
                            inRangePlaces.add( data );
                            vibrate = true;
                        }
                    } else {
                        data.put( "inRange", false );
                        if( inRangePlaces.contains( data ) ) {
                            inRangePlaces.remove( data );
                        }
                    }
                }
                if( vibrate ) {
                    vibrateAlert();
                }
            }
        }
    };

    private View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideBar();
        }
    };

    /**
     * Created in onCreate on the main thread, so handleMessage runs there. It receives what == 0
     * from the loader thread once allPlaces is filled.
     */
    private Handler loadHandler;

    /**
     * Started on its own thread at the end of onMapReady, so the table reads stay off the main
     * thread.
     */
    private final Runnable loadOfficesTask = new Runnable() {
        @Override
        public void run() {
            loadPlaces();
        }
    };

    /**
     * Opens the installed app for the package if it has a launch intent, otherwise a market: store
     * link. If either start throws, for instance when nothing handles the market scheme, it falls
     * back to the web store page.
     */
    private final AppPage.ClickHandler videoCallListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            try {
                Intent it = getAppPage().getPackageManager().getLaunchIntentForPackage("tw.gov.npa.videocall");
                if( it != null ) {
                    it.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                    startActivity( it );
                } else {

                    Uri uri = Uri.parse( "market://details?id=tw.gov.npa.videocall" );
                    Intent it2 = new Intent( Intent.ACTION_VIEW, uri );
                    startActivity( it2 );
                }
                // Reached only when neither startActivity threw, so the fallback path records no
                // event.
                getAppPage().getApp().trackEvent( "J06" );
            } catch( Exception e ) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=tw.gov.npa.videocall");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        }
    };

    /**
     * Opens SosPage with the "function" extra set to "SosBell".
     */
    private final AppPage.ClickHandler sosClickListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            Intent intent = new Intent( getAppPage(), SosPage.class );
            intent.putExtra( "function", "SosBell" );
            startActivity( intent );
        }
    };

    /**
     * Undoes the 0.2 alpha applied by the marker click handler, restoring full opacity to every
     * tagged marker.
     */
    private void hideBar() {
        barLayout.setVisibility( View.GONE );
        for ( Marker marker : markers ) {
            marker.setAlpha( 1.0f );
        }
    }

    /**
     * Layout for places without a phone number: the phone icon and number are removed (GONE) and
     * the tips text is shown.
     */
    private void showInfoBar( String title, String address ) {
        barTitleView.setText( title );
        barAddressView.setText( address );
        ImageView ivPhone = (ImageView) findViewInRoot( R.id.iv_phone );
        ivPhone.setVisibility( View.GONE );
        barPhoneView.setVisibility( View.GONE );
        barTipsView.setVisibility( View.VISIBLE );
        showBarAnimated();
    }

    /**
     * Layout for places with a phone number. The tips text is made INVISIBLE rather than GONE, so
     * it still takes its space in the bar.
     */
    private void showPhoneBar( String title, String phone, String address ) {
        barTitleView.setText( title );
        barPhoneView.setText( phone );
        barAddressView.setText( address );
        ImageView ivPhone = (ImageView) findViewInRoot( R.id.iv_phone );
        ivPhone.setVisibility( View.VISIBLE );
        barPhoneView.setVisibility( View.VISIBLE );
        barTipsView.setVisibility( View.INVISIBLE );
        showBarAnimated();
    }

    /**
     * Makes the bar visible, then fades it from 0.1 to full alpha over 1000 ms.
     */
    private void showBarAnimated() {
        barLayout.setVisibility( View.VISIBLE );
        Animation anim = new AlphaAnimation( 0.1f, 1.0f ); // fade in
        anim.setDuration( 1000 ); //1 second duration for each animation cycle
        barLayout.setAnimation( anim );
    }

    /**
     * Empty hook called from onMapReady after the info window adapter is set.
     */
    public void setupMap( GoogleMap map ) {
    }

    @Override
    public void onAttach( Context ctx ) {
        super.onAttach( ctx );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // May be null. onMapReady uses it to decide whether to center the camera, draw the circle
        // and start the route.
        currentLocation = getAppPage().getApp().getLastLocation();

        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread.
        loadHandler = new Handler() {
            @Override
            public void handleMessage( Message msg ) {
                super.handleMessage( msg );
                if ( msg.what == 0 ) {
                    // postAddMarkers still checks that the fragment is attached before touching
                    // the map.
                    postAddMarkers();
                }
            }
        };
        markers = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the app's release method when this fragment is destroyed.
        getAppPage().getApp().release();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Returns quietly if the fragment is detached (getActivity is null). Otherwise it runs
     * addPlaceMarkers on the UI thread, where map calls must be made.
     */
    private void postAddMarkers() {
        final Activity activity = getActivity();
        if ( activity == null ) {
            return;
        }
        activity.runOnUiThread( new Runnable() {
            @Override
            public void run() {
                addPlaceMarkers();
            }
        } );
    }

    /**
     * The 100 m radius matches the distance threshold in the location callback, so the shaded area
     * is the alert zone. The fill colour carries alpha 0x50, and the stroke is transparent.
     */
    private void drawRangeCircle( LatLng location ) {
        CircleOptions options = new CircleOptions();
        options.center( location );
        options.radius( 100 );
        options.strokeColor( Color.TRANSPARENT );
        options.fillColor( 0x50FCE276 );
        options.strokeWidth( 5f );
        rangeCircle = map.addCircle( options );
    }

        // Index of the place with the smallest "dist"; on ties the later one wins
        private int nearestIndex(List<DataMap2> places) {
            // Returns -1 for an empty list, so callers must check the index before removing.
            int nearest = -1;
            if (!places.isEmpty()) {
                ListIterator<DataMap2> iter = places.listIterator();
                DataMap2 a = iter.next();
                // After the first next(), previousIndex is 0, the index of the current best
                // candidate a.
                nearest = iter.previousIndex();
                while (iter.hasNext()) {
                    DataMap2 b = iter.next();
                    // Using <= is what lets the later element win ties. For dists [30, 10, 10],
                    // nearest goes 0 → 1 → 2, and the result is 2.
                    if (b.getFloat("dist") <= a.getFloat("dist")) {
                        nearest = iter.previousIndex();
                        a = b;
                    }
                }
            }
            return nearest;
        }

        private void drawRoute(final GoogleMap map) {
            // The geocoder lookups block, so the route is worked out off the main thread.
            new Thread(() -> {
            try {
                // Addresses come from the "from" and "end" keys. geocodeAddress returns null when
                // there is no match or the lookup throws.
                final String from = this.routeInfo.getStringOrNull("from");
                final String to = this.routeInfo.getStringOrNull("end");
                // The shallow clone lets stops be removed while ordering without shrinking
                // routeInfo's list. The DataMap2 entries are shared, though, so the "location" and
                // "dist" values written below land in routeInfo's entries too.
                final List<DataMap2> ways = (List<DataMap2>) ((ArrayList<DataMap2>) this.routeInfo.get("list")).clone();
                LatLng origin = this.geocodeAddress(from);
                LatLng destination = this.geocodeAddress(to);

                final CameraUpdate start = CameraUpdateFactory.newLatLngZoom(origin, this.zoomLevel);
                // Camera moves are posted to rootView so the map is touched on the main thread,
                // not this worker thread.
                rootView.post(() -> map.moveCamera(start));
                final List<LatLng> waypoints = new ArrayList<>();
                for (final DataMap2 way : ways) {
                    final String waypoint = way.getStringOrNull("address");
                    DebugLog.logInfo("way address = " + waypoint);
                    // Each stop is geocoded once and cached under "location" for the distance
                    // rounds below.
                    LatLng latlng = this.geocodeAddress(way.getStringOrNull("address"));
                    way.put("location", latlng);
                }
                int len = ways.size();

                // Order the waypoints greedily: each step takes the one nearest to the previous point
                for (int i = 0; i < len - 1; i++) {


                    // Distances are recomputed each round because the reference point moves. It is
                    // the origin in the first round, then the last stop chosen.
                    Iterator iter = ways.iterator();
                    while (iter.hasNext()) {
                        DataMap2 way = (DataMap2) iter.next();
                        if (waypoints.size() == 0) {
                            float dist = this.distanceMeters(origin, (LatLng) way.get("location"));
                            way.put("dist", dist);
                        } else {
                            float dist = distanceMeters(waypoints.get(waypoints.size() - 1), (LatLng) way.get("location"));
                            way.put("dist", dist);
                        }
                    }

                    // Each round removes one of len entries, and there are only len - 1 rounds, so
                    // at least two stops remain here. The index check covers the -1 that
                    // nearestIndex returns on an empty list.
                    if (!ways.isEmpty()) {
                        int index = this.nearestIndex(ways);
                        if (index >= 0) {
                            DataMap2 way = ways.remove(index);
                            waypoints.add((LatLng) way.get("location"));
                        }
                    }

                }

                // After the len - 1 greedy rounds, at most one stop is left, and it is appended
                // last. With stops B at 100 m, A at 300 m and C at 500 m from the origin, and A at
                // 250 m and C at 400 m from B, the order becomes B, A, C.
                while (ways.size() > 0) {
                    DataMap2 way = ways.remove(0);
                    waypoints.add((LatLng) way.get("location"));
                }


                // The result is drawn on the main thread.
                final Direction direction = DirectionClient.requestDirection( DirectionConfig.getConfig(), (req,cont) -> requestWalkingRoute(origin, destination, waypoints, req, cont ) );
                // Directions are fetched on the worker thread; polylines and markers must be added
                // on the main thread.
                rootView.post(() -> {
                try {
                direction.toString();

                String status = direction.getStatus();
                // Only an "OK" status draws anything. Other statuses leave the map with just the
                // start camera move.
                if (status.equals("OK")) {
                    // Only the first returned route is drawn.
                    Route route = direction.getRouteList().get(0);

                    for (Leg leg : route.getLegList()) {
                        List<Step> stepList = leg.getStepList();
                        leg.getDistance();

                        // PolylineFactory turns each leg's steps into polylines, all drawn in the
                        // same blue.
                        final ArrayList<PolylineOptions> polylineOptionList = PolylineFactory.createPolylines(getContext(), stepList, 5, Color.rgb(0, 179, 235), 3, Color.rgb(0, 179, 235));
                        for (PolylineOptions polylineOption : polylineOptionList) {
                            map.addPolyline(polylineOption);
                        }
                    }

                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(route.getBound().getNortheastCoordination().getCoordination());
                    builder.include(route.getBound().getSouthwestCoordination().getCoordination());
                    LatLngBounds latLngBounds = builder.build();
                    // Marker drawables are looked up by name. With three stops, the origin uses
                    // markers_0, the stops use markers_1 to markers_3, and the destination uses
                    // markers_4. These markers carry no tag, so tapping them opens no bar.
                    addResourceMarker(map, "markers_0", origin);
                    int watIdx = 1;
                    for (LatLng waypoint : waypoints) {
                        addResourceMarker(map, "markers_" + watIdx, waypoint);
                        ++watIdx;
                    }
                    addResourceMarker(map, "markers_" + watIdx, destination);
                } else if (status.equals("NOT_FOUND")) {
                }
                } catch (final Exception e) {
                    DebugLog.logException(e);
                }
                });
            } catch (final Exception e) {
                // Any failure in geocoding, ordering or the request is only logged, and no route
                // is drawn.
                DebugLog.logException(e);
            }
            }).start();
        }

    /**
     * Runs on the UI thread through postAddMarkers. Types not listed get neither a marker nor an
     * alert entry, and a null "type" value would throw here.
     */
    private void addPlaceMarkers() {
        for( DataMap2 place : allPlaces ) {
            if( place.getStringOrNull("type").equals( "police" ) ) {
                addTaggedResourceMarker( map, "img004009", new LatLng( place.getDouble("lat"), place.getDouble("lng") ), place );
            } else if( place.getStringOrNull("type").equals( "store" ) ) {
                addTaggedResourceMarker( map, "img004007", new LatLng( place.getDouble("lat"), place.getDouble("lng") ), place );
            } else if(place.getStringOrNull("type").equals( "watch" ) ) {
                addTaggedResourceMarker( map, "img004010", new LatLng( place.getDouble("lat"), place.getDouble("lng") ), place );
            } else if( place.getStringOrNull("type").equals( "women_place" ) ) {
                addTaggedResourceMarker( map, "img004006", new LatLng( place.getDouble("lat"), place.getDouble("lng") ), place );
                alertPlaces.add( place );
            } else if( place.getStringOrNull("type").equals( "danger_place" ) ) {
                // Only the two listed case values get a marker. Every danger place is still added
                // to alertPlaces, so the proximity alert covers all of them.
                int resId = 0;

                // 其他犯罪類別不顯示
                        if ( place.getStringOrNull("case").equals("強盜") || place.getStringOrNull("case").equals("搶奪") ) {
                            resId = CrimeIconMapKt.getCrimeIconRes(place.getStringOrNull("case"));
                            addIconMarker(map, resId, new LatLng(place.getDouble("lat"), place.getDouble("lng")), place);
                        }

                alertPlaces.add(place);
            }
        }
    }

    /**
     * Adapts DirectionsRequests to the lambda shape DirectionClient expects, requesting walking
     * mode. The scope argument is ignored, and the Continuation is passed on as Kotlin suspend
     * functions require when called from Java.
     */
    private static Object requestWalkingRoute(LatLng origin, LatLng destination, List waypoints, CoroutineScope request, Continuation cont) {
        return DirectionsRequests.requestDirections(origin,destination,waypoints,"walking",cont);
    }

    /**
     * Uses Geocoder in Traditional Chinese and takes the first of at most one match. It blocks,
     * which is why drawRoute calls it from a worker thread.
     */
    public LatLng geocodeAddress(String inputAddress) {
        try {
            Geocoder geocoder;
            Locale locale = Locale.TRADITIONAL_CHINESE;
            geocoder = new Geocoder(this.getAppPage(), locale);
            List<Address> address = geocoder.getFromLocationName(inputAddress, 1);

            if (address != null && address.size() > 0) {
                double latitude = address.get(0).getLatitude();
                double longitude = address.get(0).getLongitude();
                return new LatLng(latitude, longitude);
            }
        } catch (Exception ex) {
            DebugLog.logException(ex);
            ex.getStackTrace();
        }
        return null;
    }

    /**
     * Location.distanceBetween writes the distance in meters into result[0], and this returns it
     * as a float.
     */
    protected float distanceMeters(LatLng origin, LatLng destination) {
        float[] result = new float[1];
        Location.distanceBetween(origin.latitude, origin.longitude, destination.latitude, destination.longitude, result);
        return result[0];
    }

    /**
     * Resolves a drawable by name at runtime and adds an untagged marker that is not tracked in
     * markers.
     */
    private void addResourceMarker( GoogleMap map, String imgName, LatLng center ) {
        int resId = getResources().getIdentifier( imgName, "drawable", getAppPage().getPackageName() );
        Bitmap resizeBitmap = loadMarkerIcon( resId );
        map.addMarker( new MarkerOptions().position( center ).icon( BitmapDescriptorFactory.fromBitmap( resizeBitmap ) ) );
    }

    /**
     * Stores the place as the marker's tag and tracks the marker, so the click handler can read
     * its data and reset its opacity.
     */
    private void addTaggedResourceMarker( GoogleMap map, String imgName, LatLng center, DataMap2 tag ) {
        int resId = getResources().getIdentifier( imgName, "drawable", getAppPage().getPackageName() );
        Bitmap resizeBitmap = loadMarkerIcon( resId );
        Marker marker = map.addMarker( new MarkerOptions().position( center ).icon( BitmapDescriptorFactory.fromBitmap( resizeBitmap ) ) );
        marker.setTag( tag );
        markers.add( marker );
    }



    /**
     * Same as addTaggedResourceMarker, but takes a resource id directly, as returned by
     * getCrimeIconRes.
     */
    private void addIconMarker( GoogleMap map, int resId, LatLng center, DataMap2 tag ) {
        Bitmap resizeBitmap = loadMarkerIcon( resId );
        Marker marker = map.addMarker( new MarkerOptions().position( center ).icon( BitmapDescriptorFactory.fromBitmap( resizeBitmap ) ) );
        marker.setTag( tag );
        markers.add( marker );
    }

    /**
     * The resource must be a BitmapDrawable for the cast to work. It is scaled to a fixed 100 ×
     * 100 pixels with filtering off.
     */
    public Bitmap loadMarkerIcon( int resId ) {
        BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable( resId );
        Bitmap b = bitmapdraw.getBitmap();
        //create a new bitmap for each marker
        int height = 100;
        int width = 100;
        Bitmap smallMarker = Bitmap.createScaledBitmap( b, width, height, false );
        return smallMarker;
    }

    /**
     * Runs on the "loadOfficeLocation" thread. The what == 0 message hands control back to the
     * main thread through loadHandler.
     */
    private void loadPlaces() {
        allPlaces = policePlaceSource.getMapMarkers();
        allPlaces.addAll( womenPlaceSource.getMapPlaces() );
        allPlaces.addAll( dangerPlaceSource.getDangerPlaceItems() );

        Message msg = new Message();
        msg.what = 0;
        loadHandler.sendMessage( msg );
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Does nothing before drawRangeCircle has created the circle.
     */
    private void centerRangeCircle( LatLng location ) {
        if ( rangeCircle != null ) {
            rangeCircle.setCenter( location );
        }
    }

    private void clearSelection() {

    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // Without routeInfo, map stays null, and no markers, circle, route or place loading are
        // set up.
        if (null==this.routeInfo){
            return;
        }
        map = googleMap;

        map.setInfoWindowAdapter( new CustomInfoWindowAdapter( rootView ) );
        setupMap( googleMap );

        // Resets every tracked marker to full opacity, then dims the tapped one. Returning true
        // consumes the tap, so the map's default info window and camera move do not happen.
        map.setOnMarkerClickListener( new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick( Marker marker ) {
                clearSelection();
                DataMap2 data = (DataMap2)marker.getTag();
                if ( data != null ) {
                    for ( Marker item : markers ) {
                        item.setAlpha( 1.0f );
                    }
                    marker.setAlpha( 0.2f );

                    // Police, store and watch places show the phone layout. Women and danger
                    // places show the info layout with a title taken from resources, and anything
                    // else uses its own title.
                    if ( data.getStringOrNull("type").equals( "police" ) ||
                            data.getStringOrNull("type").equals( "store" ) ||
                            data.getStringOrNull("type").equals( "watch" ) ) {
                        showPhoneBar( data.getStringOrNull("title"), data.getStringOrNull("phone"), data.getStringOrNull("address") );
                    } else if ( data.getStringOrNull("type").equals( "women_place" ) ) {
                        String title = getString( R.string.women_children_place );
                        showInfoBar( title, data.getStringOrNull("address") );
                    } else if ( data.getStringOrNull("type").equals( "danger_place" ) ) {
                        String title = getString( CrimeIconMapKt.getCrimeLabelRes(data.getStringOrNull("case") ));
                        showInfoBar( title, data.getStringOrNull("address") );
                    } else {
                        showInfoBar( data.getStringOrNull("title"), data.getStringOrNull("address") );
                    }
                }
                return true;
            }
        } );

        cameraTarget = this.map.getCameraPosition().target;

        // Returns only when both fine and coarse permission are missing. In that case no location
        // layer, circle, route or place markers are set up.
        if ( ContextCompat.checkSelfPermission( getActivity(), "android.permission.ACCESS_FINE_LOCATION" ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission( getActivity(), "android.permission.ACCESS_COARSE_LOCATION" ) != PackageManager.PERMISSION_GRANTED ) {

            return;
        }

        map.setMyLocationEnabled( true );
        // The route is drawn only when a last location was known in onCreate; otherwise the camera
        // just zooms.
        if ( currentLocation != null ) {
            LatLng location = new LatLng( currentLocation.getLatitude(), currentLocation.getLongitude() );
            map.animateCamera( CameraUpdateFactory.newLatLngZoom( location, zoomLevel ) );
            drawRangeCircle( location );
            drawRoute(googleMap);
        } else {
            map.animateCamera( CameraUpdateFactory.zoomTo( zoomLevel ) );
        }

        map.setOnMapLoadedCallback( new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
            }
        } );

        // Place loading starts only after the permission check passes.
        Thread th = new Thread( loadOfficesTask, "loadOfficeLocation" );
        th.start();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        // A tag equal to SafeRouteFragment's simple name switches the subtitle to the custom safe
        // route text.
        String tag = routeInfo != null ? routeInfo.getStringOrNull("tag") : null;

        TextView textRoute = (TextView) findViewInRoot(R.id.subtitle);
        textRoute.setText(R.string.default_route);
        if ( SafeRouteFragment.class.getSimpleName().equals( tag ) ) {
            textRoute.setText(R.string.custom_safe_route);
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById( R.id.map );
        // The map loads asynchronously, and setup continues in onMapReady.
        mapFragment.getMapAsync( this );

        findViewInRoot( R.id.btn_video ).setOnClickListener( videoCallListener );
        findViewInRoot( R.id.btn_sos ).setOnClickListener( sosClickListener );

        barLayout = (LinearLayout) findViewInRoot( R.id.bar );
        barCloseButton = (Button) findViewInRoot( R.id.btn_bar_close );
        barCloseButton.setOnClickListener( closeClickListener );
        barTitleView = (TextView) findViewInRoot( R.id.tv_bar_title );
        barPhoneView = (TextView) findViewInRoot( R.id.tv_bar_phone );
        barAddressView = (TextView) findViewInRoot( R.id.tv_bar_address );
        barTipsView = (TextView) findViewInRoot( R.id.tv_bar_tips );

        // Each location fix moves the circle and re-tests every alert place against the 100 m
        // threshold.
        getAppPage().getApp().requestLocation( getAppPage(), new GpsLocator.LocationCallback2() {

            @Override
            public void onLocation( Location location ) {
                if ( location != null ) {
                    LatLng loc = new LatLng( location.getLatitude(), location.getLongitude() );
                    // 更新位置
                    centerRangeCircle( loc );
                    boolean vibrate = false;
                    for ( DataMap2 data : alertPlaces ) {
                        double distance = distanceMeters( new LatLng( location.getLatitude(), location.getLongitude() ), new LatLng( data.getFloat( "lat" ), data.getFloat( "lng" ) ) );
                        // Same 100 m as the circle radius; a place exactly at 100 m counts as in
                        // range.
                        if ( distance <=  100 ) {
                            data.put( "inRange", true );
                            if ( !inRangePlaces.contains( data ) ) {
                                inRangePlaces.add( data );
                                vibrate = true;
                            }
                        } else {
                            data.put( "inRange", false );
                            if ( inRangePlaces.contains( data ) ) {
                                inRangePlaces.remove( data );
                            }
                        }
                    }
                    // At most one vibration per update, however many places entered at once.
                    if ( vibrate ) {
                        vibrateAlert();
                    }
                }

            }
        } );
    }

    /**
     * Vibrates for 3000 ms.
     */
    public  void vibrateAlert() {
        Vibrator v = (Vibrator) getAppPage().getSystemService( Context.VIBRATOR_SERVICE );
        v.vibrate(3000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_route_map;
    }

    /**
     * Sets routeInfo directly on the new instance; onMapReady and initViews read it later.
     */
    public static RouteMapFragment newInstance( DataMap2 info ) {
        RouteMapFragment fragment = new RouteMapFragment();
        fragment.routeInfo = info;
        return fragment;
    }

}
