package app.help2;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.DataMap2;

import com.PoliceAPP.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.component.MapDefaults;

import java.util.ArrayList;
import java.util.List;

/**
 * Show both a map and a list view to show location of <br/>
 * items. Each item should have a "lat" and "lng" key set.<br/>
 */
public abstract class MapListFragment<Table> extends BaseFragment
        implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    SupportMapFragment mapFragment;

    /**
     * Table loaded by the subclass in {@code loadTable()}
     */
    protected Table table;

    protected OnItemSelectListener listener;

    protected List<DataMap2> items;

    private Location lastLocation;

    private GoogleMap map;

    /**
     * Does nothing until the first onMapReady has stored a map. After that it reruns onMapReady
     * with the stored map.
     */
    protected void redrawMap() {
        if(map == null) {
            return;
        }
        onMapReady(map);
    }

    /**
     * Define to inflate view for header
     */
    protected abstract View inflateHeader(LayoutInflater inflater, ViewGroup parent);

    /**
     * Define to inflate view for row
     */
    protected abstract View inflateRow(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement OnItemSelectListener, or this cast throws
        // ClassCastException.
        listener = (OnItemSelectListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get and save current location from application
        lastLocation = getAppPage().getApp().getCurrentLocation();

        // try to parse table info
        table = loadTable();

        // create array to hold rows
        if (items == null) {
            // Items already assigned before onCreate are kept. Otherwise the list starts empty.
            items = new ArrayList<DataMap2>(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Items are kept so the list and map can be shown again when the view is recreated.
        mapFragment.onDestroyView();
    }

    /**
     * Return a custom icon for displaying marker on map
     */
    protected abstract BitmapDescriptor getMarkerIcon();

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the null check, so a null map also resets the field.
        map = googleMap; // keep reference to this map
        if (map == null) {
            return;
        }

        // set up default position and marker
        DataMap2 data = new DataMap2();
        // The defaults are used only when items is empty. When items is null, no marker is added.
        data.put("lat", MapDefaults.defaultLatitude);
        data.put("lng", MapDefaults.defaultLongitude);

        // check if our data source is ready
        if (items == null) {
            return;
        }

        // update current data
        if (items.size() > 0) {
            // Only the first item gets a marker, and the camera centers on it at zoom 16.
            data = items.get(0);
        }

        // Add a marker to the location
        LatLng location = new LatLng(data.getDouble("lat"), data.getDouble("lng"));

        map.addMarker(new MarkerOptions()
                .position(location)
                .icon(getMarkerIcon()));

        // Move map to this location and zoom to defined level
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16.0F));

        // assign all listeners
        map.setOnMarkerClickListener(this);
    }

    /**
     * Return true to consume the event so the default<br>
     * marker behavior, such as opening the info window, is skipped.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Consuming the click means marker taps do nothing else.
        return true;

    }

    @Override
    public void onResume() {
        super.onResume();

        mapFragment.onResume();
        // Rebinds rows in case items changed while the fragment was paused.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        // retrieve map fragment used for displaying markers
        mapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map);

        // onMapReady runs through this callback. R.id.map must be a SupportMapFragment in the
        // layout.
        mapFragment.getMapAsync(this);

        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.recycle_branch);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(listAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.shared_list_map;
    }

    /**
     * Subclass should fill the row for the item at the position
     */
    protected abstract void bindRow(StationViewHolder holder, int position);

    protected abstract Table loadTable();

    /**
     * Data adapter to show all rows
     */
    protected final RecyclerView.Adapter<StationViewHolder> listAdapter =
            new RecyclerView.Adapter<StationViewHolder>() {

                // Position 0 always uses the header layout. It is still bound through bindRow with
                // items.get(0), so the first item backs the header and the map marker.
                private final int headerType = 7;

                @Override
                public int getItemViewType(int position) {
                    return
                            position == 0 ? headerType :
                                    super.getItemViewType(position);
                }

                @Override
                public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                    LayoutInflater inflater = getActivity().getLayoutInflater();

                    View view = (i == headerType) ?
                            inflateHeader(inflater, viewGroup) :
                            inflateRow(inflater, viewGroup);

                    return new StationViewHolder(view);
                }

                @Override
                public void onBindViewHolder(StationViewHolder holder, int i) {
                    // Positions include the header at 0, so position i maps straight to
                    // items.get(i).
                    holder.item = items.get(i);
                    bindRow(holder, i);

                }

                @Override
                public int getItemCount() {
                    return items == null ? 0 : items.size();
                }

            };

    protected Location getLastLocation() {

        return lastLocation;
    }

}
