/*
 * Collects a start address and a destination, then opens a route map screen. The start comes from
 * the first entry of a RouteEditor list in manual mode (addressSource 1), or from an auto-filled
 * text view in automatic mode (2); the radio group switches between them. Location updates begin
 * in initViews and stop in onDestroy. Each fix goes to reverseGeocode, which skips new fixes while
 * geocodeThread is set; setCustomAddress clears it three seconds after a result. Both buttons
 * check the two addresses, pack them with the remaining route entries into a DataMap2, and push a
 * new fragment onto the back stack.
 */
package app.map;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.DataMap2;
import app.api.util.Prefs;
import app.data.CameraTable;
import app.debug.DebugLog;
import location.AddressResolver;
import app.location.GpsLocator;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomRouteHomeFragment extends BaseFragment implements RouteEditor.RouteChangeListener, RadioGroup.OnCheckedChangeListener {
    private RouteEditor addressAdapter;
    private int addressSource = 1;// 地址來源：1=手動輸入, 2=自動查詢
    private String pendingAddress = "";
    /**
     * Written on the geocoding or resolver thread and read on the UI thread in onCheckedChanged,
     * hence volatile.
     */
    private volatile String customAddress = "";
    /**
     * Mirrors the auto text view's contents, kept in sync by addressWatcher.
     */
    private String lastLocationAddress = "";
    TextView autoAddressView;
    AddressResolver addressSearcher;
    /**
     * Doubles as a busy flag: non-null means a lookup is running or its three-second cool-down has
     * not ended.
     */
    volatile Thread geocodeThread = null;
    /**
     * Validates both addresses, then opens RouteMapFragment with the start, the destination and
     * the intermediate stops.
     */
    private final AppPage.ClickHandler defaultRouteListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            DataMap2 it = new DataMap2();
            it.put("all", "all");
            String fromAddr;
            List<DataMap2> list = addressAdapter.getRoutes();
            if (addressSource == 1) {
                // In manual mode the start is the first editor entry, which initViews creates with
                // an empty address, so an untouched list fails the empty check below.
                fromAddr = list.get(0).getStringOrNull("address");
            } else {
                fromAddr = autoAddressView.getText().toString();
            }
            String endAddr = ((TextView)findViewInRoot(R.id.et_address_end)).getText().toString();
            if (fromAddr.isEmpty()) {
                getAppPage().showMessage(R.string.input_from_address_tip);
            } else if (endAddr.isEmpty()) {
                getAppPage().showMessage(R.string.input_end_address_tip);
            } else {
                it.put("tag", CustomRouteHomeFragment.class.getSimpleName());
                it.put("from", fromAddr);
                it.put("end", endAddr);
                // The copy drops index 0, so "list" holds only the stops after the start, and the
                // editor's own list keeps its first entry.
                List<DataMap2> list2 = new ArrayList(list);
                list2.remove(0);
                it.put("list", list2);
                RouteMapFragment fragment = RouteMapFragment.newInstance(it);
                String tag = fragment.getClass().getSimpleName();
                FragmentManager fm = getFragmentManager();
                // The fragment's class name is both the fragment tag and the back-stack name, so
                // Back returns to this screen.
                fm.beginTransaction().replace(R.id.shared_container, fragment, tag).addToBackStack(tag).commit();
            }
        }
    };
    /**
     * Same checks as defaultRouteListener, but it also attaches every CameraTable row under
     * "data", adds no "tag" key, and opens SafeRouteFragment. The table query runs on every click,
     * even when validation then fails.
     */
    private final AppPage.ClickHandler customRouteListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View v) {
            String fromAddr;
            DataMap2 it = new DataMap2();
            it.put("all", "all");
            it.put("data", new CameraTable().query(null));
            List<DataMap2> list = addressAdapter.getRoutes();
            if (addressSource == 1) {
                fromAddr = list.get(0).getStringOrNull("address");
            } else {
                fromAddr = autoAddressView.getText().toString();
            }
            String endAddr = ((TextView)findViewInRoot(R.id.et_address_end)).getText().toString();
            if (fromAddr.isEmpty()) {
                getAppPage().showMessage(R.string.input_from_address_tip);
            } else if (endAddr.isEmpty()) {
                getAppPage().showMessage(R.string.input_end_address_tip);
            } else {
                it.put("from", fromAddr);
                it.put("end", endAddr);
                List<DataMap2> list2 = new ArrayList(list);
                list2.remove(0);
                it.put("list", list2);
                SafeRouteFragment fragment = SafeRouteFragment.newInstance(it);
                String tag = fragment.getClass().getSimpleName();
                FragmentManager fm = getFragmentManager();
                fm.beginTransaction().replace(R.id.shared_container, fragment, tag).addToBackStack(tag).commit();
            }
        }
    };
    /**
     * Every change to the auto view, including the setText in onCheckedChanged, is stored in
     * lastLocationAddress and saved as "my_location"; onCheckedChanged falls back to that saved
     * value.
     */
    private final TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            lastLocationAddress = s.toString();
            Prefs.putString("my_location", CustomRouteHomeFragment.this.lastLocationAddress);
        }
    };
    private boolean tipShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getAppPage().getApp().stopLocationUpdates();
    }

    @Override
    protected void initViews() {
        // The editor is seeded with one empty entry so that getRoutes().get(0) always exists for
        // the two click handlers.
        addressAdapter = new RouteEditor(getAppPage(), (RecyclerView) findViewInRoot(R.id.list_address), this, true);
        DataMap2 route1 = DataMap2.create();
        route1.put("address", "");
        addressAdapter.addRoute(route1);

        ((RadioGroup)findViewInRoot(R.id.radio_address)).setOnCheckedChangeListener(this);
        autoAddressView = (TextView)findViewInRoot(R.id.et_address_auto);
        // Hidden until the automatic radio button is chosen.
        autoAddressView.setVisibility(View.GONE);
        autoAddressView.addTextChangedListener(addressWatcher);
        // Resetting the guard lets the first fix after the view is rebuilt start a lookup.
        geocodeThread = null;
        addressSearcher = AddressResolver.create(getAppPage());
        // Callbacks keep arriving until onDestroy calls stopLocationUpdates.
        getAppPage().getApp().startLocationUpdates(getAppPage(), new GpsLocator.LocationCallback2(){
            @Override
            public void onLocation(Location location) {
                DebugLog.logTagged("CustomrouteHome","oLocation.getLongitude = "+location.getLongitude());
                reverseGeocode(location);
            }
        });

        findViewInRoot(R.id.btn_default).setOnClickListener(defaultRouteListener);
        findViewInRoot(R.id.btn_custom).setOnClickListener(customRouteListener);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The automatic start is chosen in this order: the geocoded customAddress, then
        // lastLocationAddress, then the saved "my_location". For example, if nothing has been
        // geocoded yet and the view is empty, the saved preference is shown. A geocoded result is
        // never pushed to the view until this branch runs.
        if (checkedId == R.id.radio_automatic) {
            // 自動查詢
            addressSource = 2;
            findViewInRoot(R.id.list_address).setVisibility(View.GONE);
            String address = null;
            if (customAddress.isEmpty()) {
                address = this.lastLocationAddress;
            } else {
                address = this.customAddress;
            }
            if (address == null || address.isEmpty()) {
                address = Prefs.getString("my_location");
            }
            ((TextView) findViewInRoot(R.id.et_address_auto)).setText(address);
            findViewInRoot(R.id.et_address_auto).setVisibility(View.VISIBLE);
            // The place tip is shown only on the first switch to automatic mode in this fragment
            // instance.
            showPlaceTip();
        } else if (checkedId == R.id.radio_input) {
            // 手動輸入
            addressSource = 1;
            findViewInRoot(R.id.list_address).setVisibility(View.VISIBLE);
            findViewInRoot(R.id.et_address_auto).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_route_home;
    }

    @Override
    public void onRouteRemoved() {
    }

    /**
     * Returns early while a lookup or cool-down is active. Otherwise it starts a worker thread,
     * because Geocoder.getFromLocation blocks on I/O.
     */
    private void reverseGeocode(Location location) {
        if (this.geocodeThread != null) {
            return;
        }
        this.geocodeThread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> address;
                try{
                    GpsLocator.logLocation(location);
                    Geocoder geocoder = new Geocoder(getAppPage(), Locale.TRADITIONAL_CHINESE);

                    // Asks for a single result with the Traditional Chinese locale; only its first
                    // address line is used.
                    address = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (address == null){
                        // A null or empty result passes null, which keeps the previous
                        // customAddress but still starts the cool-down that clears the guard.
                        setCustomAddress(null);
                        return;
                    }else if (address.isEmpty()){
                        setCustomAddress(null);
                        return;
                    }
                    Address addr = address.get(0);
                    setCustomAddress(addr.getAddressLine(0));
                }catch(Exception e){
                    setCustomAddress(null);
                    if(addressSearcher == null){
                        return;
                    }
                    addressSearcher.resolve(location, new AddressResolver.Callback<String>(){
                        @Override
                        public void onSuccess(String result) {
                            setCustomAddress(result);
                        }
                    });
                }
            }
        });
        this.geocodeThread.start();
    }

    /**
     * A null address leaves customAddress unchanged. Either way, the three-second timer that
     * clears geocodeThread is started.
     */
    private void setCustomAddress(String address) {
        if (address != null) {
            // Drops everything up to and including the two-character "台灣". For example,
            // "100台灣台北市中正區" gives haiPos 3 and keeps substring(5), "台北市中正區".
            int haiPos = address.indexOf("台灣");
            if (haiPos != -1) {
                this.customAddress = address.substring(haiPos + 2);
            } else {
                this.customAddress = address;
            }
        }
        DebugLog.logTraceTagged("CustomRouteHome", "地址:" + this.customAddress);
        // Clearing the guard after a three-second sleep lets the next GPS fix start a new lookup,
        // so lookups run at most about once per three seconds after each result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    CustomRouteHomeFragment.this.geocodeThread = null;
                } catch (Exception e) {
                }
            }
        }).start();
    }

    private void showPlaceTip() {
        if (!this.tipShown) {
            getAppPage().showMessage(R.string.place_tip2);
            this.tipShown = true;
        }
    }
}
