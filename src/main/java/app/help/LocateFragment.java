/*
 * Lets the user choose a place on a map and hands it, together with an address, to the host
 * activity through OnRowSelectListener. The map starts at the app's last location, or at
 * MapDefaults if there is none. Each camera move writes the target into the shared Location and
 * starts a ReverseGeocodeThread. Only the thread held in currentLookup may post its address,
 * internal flag and city to the labels. A search entry runs AddressSearchThread, which geocodes
 * the typed text and moves the camera. The call button sends either a 110 call request or a report
 * page request, depending on locateType.
 */
package app.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.api.util.ErrorLogger;
import app.help2.OnRowSelectListener;
import app.log.LoggerFactory;
import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.component.MapDefaults;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocateFragment extends BaseFragment implements OnMapReadyCallback, TextView.OnEditorActionListener {

    private OnRowSelectListener listener;
    private TextView addressLabel;
    private TextView cityLabel;
    private GoogleMap map;
    private SupportMapFragment mapFragment;

    /**
     * A value of 0 selects the 110 call variant and any other value selects the report variant. It
     * is set by newInstance and restored from saved state in onCreate.
     */
    private int locateType;
    /**
     * This single object is updated in place on every camera change, and callListener sends it
     * with the rest of the data.
     */
    private Location location;
    private Marker marker;
    // 目前座標的實際地址
    private String address;
    /**
     * Stays true until the first reverse lookup publishes its result.
     */
    private boolean isInternal = true;
    /**
     * Holds the newest reverse lookup. Older threads still run to the end, but publish discards
     * their results.
     */
    private ReverseGeocodeThread currentLookup;

    private final float defaultZoom = 15f;

    public LocateFragment() {
    }

    /**
     * Writes the field directly instead of using an arguments bundle, so the value survives
     * recreation only through onSaveInstanceState and onCreate.
     */
    public static LocateFragment newInstance(int type) {
        LocateFragment fragment = new LocateFragment();
        fragment.locateType = type;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (OnRowSelectListener) context;

        // getLastLocation can return null, so a location is built from the MapDefaults coordinates
        // instead.
        location = this.getAppPage().getApp().getLastLocation();
        if (location == null) {
            location = new Location("Sample Agency");
            location.setLatitude(MapDefaults.defaultLatitude);
            location.setLongitude(MapDefaults.defaultLongitude);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to 1, the report variant, when the key is missing.
            locateType = savedInstanceState.getInt("type", 1);
            locateType = savedInstanceState.getInt("type", 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (map != null) {
            map.clear();
            map = null;
        }
        // mapFragment is assigned in initViews, after the map reference has been cleared above.
        mapFragment.onDestroy();
        LoggerFactory.getLogger(tag).log("onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private final AppPage.ClickHandler callListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            // The listener is null before onAttach has run, so a click at that point does nothing.
            if (listener == null) {
                return;
            }
            DataMap2 data = new DataMap2();
            data.put("location", location);
            data.put("internal", isInternal);
            // With locateType 0 the data holds location, internal and tel 110. Otherwise it adds
            // position 6, a title and the address label text, which may be the unavailable
            // message.
            if (locateType == 0) {
                data.put("tel", 110);
            } else {
                data.put("position", 6);
                data.put("page_title", getString(R.string.help_network));
                data.put("address", addressLabel.getText().toString());
            }
            listener.onRowSelected(data);
        }
    };

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (getAppPage() == null) {
                return true;
            }

            // Runs the page's empty-click handler with a null view before the lookup starts, as
            // the map touch listeners also do.
            getAppPage().emptyClickListener.onClick(null);

            String addr = view.getText().toString();
            // Geocoder lookups block while they wait for a result, so the search runs on its own
            // thread.
            new AddressSearchThread(addr).start();

            return true;
        }
        return false;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // The camera opens on the location chosen in onAttach, at the default zoom.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultZoom));

        MarkerOptions markerOptions = new MarkerOptions().position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.img200004));
        // The marker starts hidden, but onCameraChange keeps it at the camera target.
        markerOptions.visible(false);
        marker = map.addMarker(markerOptions);

        this.map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (getAppPage() == null) {
                    return;
                }
                getAppPage().emptyClickListener.onClick(getAppPage().getCurrentFocus());
            }
        });
        this.map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng latLng) {
                if (getAppPage() == null) {
                    return;
                }
                getAppPage().emptyClickListener.onClick(getAppPage().getCurrentFocus());
            }
        });
        this.map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (getAppPage() == null) {
                    return;
                }
                getAppPage().emptyClickListener.onClick(getAppPage().getCurrentFocus());
                // Keeps the marker on the new camera target.
                marker.setPosition(cameraPosition.target);

                double x = cameraPosition.target.latitude;
                double y = cameraPosition.target.longitude;

                // The shared Location is updated before the lookup starts, so callListener sends
                // these coordinates even while the address is still pending.
                location.setLatitude(cameraPosition.target.latitude);
                location.setLongitude(cameraPosition.target.longitude);

                // currentLookup is assigned on the UI thread before start, so when this thread
                // publishes its check finds itself to be the latest lookup.
                currentLookup = new ReverseGeocodeThread(cameraPosition.target.latitude, cameraPosition.target.longitude);
                currentLookup.start();
            }
        });
        this.map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {

            }

            @Override
            public void onMarkerDrag(Marker marker) {

            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                LatLng latlng = marker.getPosition();
                double x = latlng.latitude;
                // A marker drag starts a lookup but leaves location unchanged, so callListener
                // still sends the last camera target.
                currentLookup = new ReverseGeocodeThread(latlng.latitude, latlng.longitude);
                currentLookup.start();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        mapFragment.onResume();
        // Pan mode moves the window when the keyboard opens instead of resizing the layout.
        getAppPage().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate, because newInstance does not write to the arguments bundle.
        outState.putInt("type", locateType);
    }

    @Override
    protected void initViews() {
        View actionBar = findViewInRoot(R.id.view_locate);
        // This local TextView hides the int field of the same name, so the test below reads the
        // field through this.locateType.
        TextView locateType = (TextView) findViewInRoot(R.id.help_subtitle);
        cityLabel = (TextView) findViewInRoot(R.id.tv_city);
        addressLabel = (TextView) findViewInRoot(R.id.tv_address);
        View butCall = findViewInRoot(R.id.but_call);

        // Tapping the background frame goes back one page.
        findViewInRoot(R.id.view_frame).setOnClickListener(backClickListener);
        actionBar.setOnClickListener(getAppPage().emptyClickListener);
        ((EditText) findViewInRoot(R.id.edit_place)).setOnEditorActionListener(this);

        butCall.setOnClickListener(callListener);

        if (this.locateType == 0) {
            locateType.setText(R.string.help_locate_110);
            butCall.setBackgroundResource(R.drawable.but_call);
        } else {
            locateType.setText(R.string.help_locate);
            butCall.setBackgroundResource(R.drawable.but_report);
        }

        // View Location
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.help_locate;
    }

    /**
     * 在地圖上用地址查詢位置
     */
    class AddressSearchThread extends Thread {
        private final String addr;

        AddressSearchThread(String addr) {
            this.addr = addr;
        }

        @Override
        public void run() {
            super.run();
            LoggerFactory.getLogger("LoadLocation").d("addr: %s", addr);
            // 未連上網路或Geocoder無法使用
            if (!Geocoder.isPresent() || !MultipartUploader.isNetworkAvailable(getContext())) {
                final AppPage page = getAppPage();
                if (page == null) {
                    return;
                }

                // 提示無法取得位置
                page.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addressLabel.setText(getString(R.string.unavailable_location));
                    }
                });
            }
            else {
                try {
                    Geocoder geoCoder = new Geocoder(getContext(), Locale.TAIWAN);
                    List<Address> addrs;
                    // Asks for at most one match and moves to the first one.
                    addrs = geoCoder.getFromLocationName(addr, 1);
                    // 查無此地址則不移動地圖
                    if (addrs == null || addrs.isEmpty()) {
                        return;
                    }

                    double lat = addrs.get(0).getLatitude();
                    double lng = addrs.get(0).getLongitude();

                    final LatLng latLng = new LatLng(lat, lng);

                    // The fragment can be detached while the lookup runs, so the page is checked
                    // again before posting.
                    final AppPage page = getAppPage();
                    if (page == null) {
                        return;
                    }

                    // The map must be moved on the UI thread, and the resulting camera change then
                    // starts a reverse lookup.
                    page.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 更新地圖
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultZoom));
                        }
                    });
                } catch (IOException e) {
                    // An I/O failure is only logged: the map stays where it is and no message is
                    // shown.
                    ErrorLogger.log(e);
                }
            }
        }
    }

    class ReverseGeocodeThread extends Thread {
        private final double latitude;
        private final double longitude;

        ReverseGeocodeThread(double latitude, double longitude) {
            super();
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /**
         * Falls back to the unavailable text with isInternal false; when offline, the result counts
         * as internal. Both fields are written on the UI thread, only for the latest lookup, and
         * read there and by callListener.
         */
        @Override
        public void run() {
            super.run();

            // getString needs an attached fragment, so a detached fragment returns before calling
            // it.
            if (getAppPage() == null) {
                return;
            }
            final String unavailable = getString(R.string.unavailable_location);
            // 未連上網路或Geocoder無法使用
            if (!Geocoder.isPresent() || !MultipartUploader.isNetworkAvailable(getContext())) {
                publish(unavailable, true, null);
            }
            else {
                try {
                    Geocoder geoCoder = new Geocoder(getContext(), java.util.Locale.TAIWAN);
                    List<Address> addrs;
                    // Asks for up to five matches but uses only the first one.
                    addrs = geoCoder.getFromLocation(latitude, longitude, 5);
                    // 查無此地址
                    if (addrs == null || addrs.size() == 0) {
                        publish(unavailable, false, null);
                        return;
                    }

                    final Address addr = addrs.get(0);

                    // Takes the address line at the highest index.
                    String result = addr.getAddressLine(addr.getMaxAddressLineIndex());
                    final String adminArea = addr.getAdminArea();
                    // When the country name matches, the text is cut after that name, which is two
                    // characters long. For example, a line of the form prefix, country name,
                    // street keeps only the street.
                    boolean internal = "台灣".equals(addr.getCountryName());
                    if (internal) {
                        result = result.substring(result.indexOf("台灣") + 2);
                    }
                    // A null admin area becomes an empty string, so the city label is cleared
                    // rather than left unchanged.
                    publish(result, internal, adminArea == null ? "" : adminArea);
                } catch (Exception ex) {
                    ErrorLogger.log(ex);
                    // Any failure is published as the unavailable text and counts as outside the
                    // country.
                    publish(unavailable, false, null);
                }
            }
        }

        // post runs the update on the label's UI thread; a null city leaves the city label as is.
        private void publish(final String result, final boolean internal, final String city) {
            addressLabel.post(new Runnable() {
                @Override
                public void run() {
                    // A result from a lookup that a newer camera move has replaced is dropped
                    // here, on the UI thread, where currentLookup is also assigned.
                    if (currentLookup != ReverseGeocodeThread.this) {
                        return;
                    }
                    address = result;
                    isInternal = internal;
                    addressLabel.setText(address);
                    // 不考慮國際地址
                    if (isInternal && city != null) {
                        cityLabel.setText(city);
                    }
                }
            });
        }
    }

    // 點背景返回上一頁
    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The page can be null once the fragment is detached, and in that case nothing
            // happens.
            if (getAppPage() != null) {
                getAppPage().onBackPressed();
            }
        }
    };
}
