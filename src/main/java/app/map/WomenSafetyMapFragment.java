/*
 * Shows safety places near the user on a Google map and in a list, with a search box and a unit
 * picker to narrow them. Typing a keyword or picking a unit starts searchTask on a new thread; it
 * asks WomenPlaceTable for places around location using the unit filter and keyword. The results
 * are then posted to the UI thread, which replaces places, fills the nearest-place header and
 * refreshes the adapter and markers. places, selectedPlace and markers are shared by the search
 * thread, the list adapter and the map callbacks. Tapping a marker dims it and fades in an info
 * bar; the bar's close button hides it again.
 */
package app.map;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.component.MapDefaults;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import app.api.SafetyPathLoader;
import app.api.model.DataMap2;
import app.data.WomenPlaceTable;
import app.debug.DebugLog;
import app.help2.OnItemSelectListener;
import app.picker.StringPicker;

public class WomenSafetyMapFragment extends BaseFragment implements OnMapReadyCallback, TextWatcher, GoogleMap.OnMarkerClickListener {
    /**
     * Search origin: the app's last known location, or a Location placed at the MapDefaults
     * coordinates when there is none.
     */
    private Location location;
    /**
     * Rows of the list and points on the map; each search replaces it, and onDestroyView clears it
     * and sets it to null.
     */
    private List<DataMap2> places;
    /**
     * Nearest place taken from the repository after each search; it drives the header row and the
     * map camera.
     */
    private DataMap2 selectedPlace = null;
    private String unitFilter = "";
    private String keyword = "";
    private WomenPlaceTable repository;
    private TextView officeView;
    private StringPicker unitPicker;
    private boolean firstLoad = true;
    private String pendingQuery = "";
    private FrameLayout barLayout;
    private TextView barTitle;
    private TextView barAddress;
    private Button barCloseButton;
    /**
     * Markers now on the map, kept so they can be removed before a redraw and reset to full
     * opacity.
     */
    private ArrayList<Marker> markers;
    protected OnItemSelectListener pageListener;
    SupportMapFragment mapFragment;
    private GoogleMap googleMap;

    private final Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            // The picker entry 全部分局 becomes an empty filter, which also lets the summary row below
            // be added.
            String filter = unitFilter.equals("全部分局")? "":unitFilter;
            // The keyword is copied at the start, so typing during this run cannot change which
            // query the UI step treats as unfiltered.
            String keyword2 = keyword;

            DebugLog.logInfoTagged("women", keyword2);

            final List<DataMap2> found = repository.findNearbyPlaces(location, filter, keyword2);
            selectedPlace = repository.getNearest();
            // On the first pass the results are not shown. The path loader is refreshed
            // and this same task is started again on a new thread. Only that second run, with
            // firstLoad cleared, fills the views and dismisses the progress shown in initViews.
            if (firstLoad) {
                new SafetyPathLoader(getContext()).refresh();
                firstLoad = false;
                new Thread(this).start();
            } else {
                // The views are looked up before posting to the UI thread; with no AppPage the
                // results are dropped and the progress stays up.
                final View recentView = findViewInRoot(R.id.view_recent);
                final TextView titleView = (TextView) findViewInRoot(R.id.txt_title);
                final TextView addressView = (TextView) findViewInRoot(R.id.txt_address);
                final AppPage page = getAppPage();
                if (page == null) return;
                page.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The adapter and onMapReady both read this field, so the new list
                            // takes effect once it is assigned here.
                            places = found;
                            if (null != selectedPlace) {
                                titleView.setText(getString(R.string.danger_recently, selectedPlace.getStringOrNull("belongs")));
                                addressView.setText(selectedPlace.getStringOrNull("location"));
                                // Tapping the header sends the nearest place to the host activity
                                // with page_sub, isRoute false and the whole places list under
                                // "array".
                                recentView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppPage.closeEdit(v);
                                        DataMap2 sel = selectedPlace;
                                        sel.put("page_sub", getString(R.string.women_children_place));
                                        sel.put("isRoute", false);
                                        sel.put("array", places);
                                        pageListener.onItemSelected(sel);
                                    }
                                });
                            }

                            // The summary row is inserted at index 0 only when both the filter and
                            // the keyword are empty; it holds only "belongs", so the adapter and
                            // map tell it apart by that text and the missing lat.
                            if (filter.isEmpty() && keyword2.isEmpty()) {
                                DataMap2 map = new DataMap2();
                                map.put("belongs", "全區婦幼安全警示點");
                                places.add(0, map);
                            }

                            // Does nothing until the map is ready; onMapReady then reads the
                            // latest places itself.
                            refreshMap();
                            placeAdapter.notifyDataSetChanged();
                            getAppPage().dismissProgress();

                        }catch (Exception e){}
                    }
                });
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnItemSelectListener, or this cast throws a
        // ClassCastException.
        pageListener = (OnItemSelectListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fallback Location gets a fixed provider name and the default coordinates from
        // MapDefaults.
        if ((location = getAppPage().getApp().getLastLocation()) == null) {
            location = new Location("Harborview Safety Office");
            location.setLatitude(MapDefaults.defaultLatitude);
            location.setLongitude(MapDefaults.defaultLongitude);
        }

        repository = new WomenPlaceTable();
        // A new list is made only when places is still null, so an existing list is kept.
        if (places == null)
            places = new ArrayList<>();

        markers = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.women_home;
    }

    @Override
    protected void initViews() {
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map may become ready before or after the first results arrive; both paths end in
        // onMapReady, so the markers match places in either order.
        mapFragment.getMapAsync(this);

        officeView = (TextView) findViewInRoot(R.id.tv_office);
        officeView.setOnClickListener(unitClickListener);

        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.recycle_branch);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(placeAdapter);
        recyclerView.addItemDecoration(new SpacingDecoration((int) getResources().getDimension(R.dimen.m10)));

        EditText editText = (EditText) findViewInRoot(R.id.et_search);
        editText.setVisibility(View.VISIBLE);
        // Each text change starts its own search thread, so several searches can be running at
        // once.
        editText.addTextChangedListener(this);

        //info bar
        barLayout = (FrameLayout) findViewInRoot(R.id.bar);
        barCloseButton = (Button) findViewInRoot(R.id.btn_bar_close);
        barCloseButton.setOnClickListener(barCloseListener);
        barTitle = (TextView) findViewInRoot(R.id.tv_bar_title);
        barAddress = (TextView) findViewInRoot(R.id.tv_bar_address);

        // This progress is dismissed only by the UI step of searchTask, on its second run after
        // the path loader refresh.
        getAppPage().showProgress(getString(R.string.loading));
        new Thread(searchTask, "loadOfficeLocation").start();
    }

    private final View.OnClickListener unitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final TextView officeText = (TextView) v;

            try {
                // Builds a picker from the women_unit_list array; a pick sets the label text,
                // stores the chosen index as the view's tag, updates unitFilter and runs a new
                // search.
                String[] units = getResources().getStringArray(R.array.women_unit_list);
                unitPicker = StringPicker.newInstance("選擇分局", units);
                unitPicker.setSelectionListener(new StringPicker.SelectionListener() {

                    @Override
                    public void onSelected(DataMap2 sel) {
                        officeText.setText(sel.getStringOrNull("string"));

                        officeText.setTag(sel.getInt("index"));

                        unitFilter = sel.getStringOrNull("string");
                        new Thread(searchTask).start();
                    }

                });

                addChildFragment(unitPicker);
            } catch (Exception e) {
            }
        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the list is set to null, getItemCount reports 0 and onMapReady returns once the
        // old markers are removed.
        mapFragment.onDestroyView();

        places.clear();
        places = null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is kept even before the null check, so refreshMap can redraw later.
        this.googleMap = googleMap;
        if (googleMap == null) return;

        // Default point, used as the camera centre and first marker when no nearest place is
        // known.
        DataMap2 current = new DataMap2();
        current.put("lat", MapDefaults.defaultLatitude);
        current.put("lng", MapDefaults.defaultLongitude);

        // Old markers are removed first, so repeated refreshes do not stack duplicate markers.
        clearMarkers();

        if (places == null) {
            return;
        }

        // The camera goes to zoom 16 on the nearest place, or on the default point, which also
        // gets its own marker.
        DataMap2 map = selectedPlace != null ? selectedPlace : current;
        LatLng myPoint = new LatLng(map.getDouble("lat"), map.getDouble("lng"));
        addMarker(map);
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myPoint, 16));
        this.googleMap.setOnMarkerClickListener(this);

        for (DataMap2 place : places) {
            // The summary row of an unfiltered search has no position and gets no marker.
            if (place.containsKey("lat")) addMarker(place);
        }
    }

    protected void refreshMap(){
        if(googleMap == null) return;

        onMapReady(googleMap);
    }
    /**
     * Every marker uses this one drawable; a subclass can override it to change the icon.
     */
    protected BitmapDescriptor createMarkerIcon(){
        return BitmapDescriptorFactory.fromResource(R.drawable.img004006);
    }
    /**
     * Each marker's tag is a DataMap2 holding the place's belongs and location as title and
     * address, read back when the marker is tapped.
     */
    private void addMarker(DataMap2 place) {
        LatLng currentLatLng = new LatLng(place.getDouble("lat"), place.getDouble("lng"));
        Marker marker = googleMap.addMarker(
                new MarkerOptions().position(currentLatLng).icon(createMarkerIcon()));

        AbstractMap<String, Object> tag = new DataMap2();
        tag.put("title",place.getStringOrNull("belongs"));
        tag.put("address",place.getStringOrNull("location"));
        marker.setTag(tag);
        markers.add(marker);
    }
    private void clearMarkers(){
        for(Marker marker :markers){
            marker.remove();
        }
        markers.clear();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // All markers are reset to full opacity and then only the tapped one is set to 0.2, so at
        // most one stays dimmed.
        for (Marker m: markers){
            m.setAlpha(1);
        }
        marker.setAlpha(0.2f);
        // The cast holds because every marker is created by addMarker with a DataMap2 tag.
        DataMap2 ar = (DataMap2) marker.getTag();
        if (ar != null){
            showInfo(ar.getStringOrNull("title"),ar.getStringOrNull("address"));
        }
        // Returning false leaves the map's default marker handling in place after the info bar is
        // shown.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        mapFragment.onResume();
        placeAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is stored before the thread starts, so the new search reads the current
        // text.
        keyword = s.toString();
        new Thread(searchTask).start();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private class PlaceViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView, addressView, distanceView;
        /**
         * The bound place is kept on the holder, so the click handler uses the row's current item
         * even after the view is recycled.
         */
        DataMap2 place;

        public PlaceViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.tv_title);
            addressView = (TextView) view.findViewById(R.id.tv_address);
            distanceView = (TextView) view.findViewById(R.id.tv_distance);
        }

    }

    private final RecyclerView.Adapter<PlaceViewHolder> placeAdapter = new RecyclerView.Adapter<PlaceViewHolder>() {
        @Override
        public void onBindViewHolder(final PlaceViewHolder holder, int position) {

            final DataMap2 place = places.get(position);
            holder.place = place;
            holder.titleView.setVisibility(View.VISIBLE);
            holder.addressView.setVisibility(View.VISIBLE);

            // The summary row is recognised by its belongs text and shows only its title, with no
            // icon, address or distance.
            if(place.getStringOrNull("belongs").equals("全區婦幼安全警示點")){
                holder.itemView.findViewById(R.id.iv_place).setVisibility(View.GONE);
                holder.addressView.setVisibility(View.GONE);
                holder.titleView.setText("全區婦幼安全警示點");
                holder.distanceView.setVisibility(View.GONE);
            }else {
                // Views are shown again here because recycled holders may still carry the hidden
                // state from a summary row.
                holder.titleView.setVisibility(View.VISIBLE);
                holder.addressView.setVisibility(View.VISIBLE);
                holder.distanceView.setVisibility(View.VISIBLE);
                holder.itemView.findViewById(R.id.iv_place).setVisibility(View.VISIBLE);
                holder.titleView.setText(place.getStringOrNull("belongs"));
                holder.addressView.setText(place.getStringOrNull("location"));
                TextView distanceView = holder.distanceView;
                if (distanceView != null) {
                    // dist is divided by 1000 and shown with one decimal, so 1234 becomes "1.2"
                    // inside the distance string.
                    distanceView.setText(getString(R.string.distance, String.format("%.1f", place.getFloat("dist") / 1000f)));
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataMap2 sel = holder.place;
                    // The summary row is also marked with an "all" key before it is sent to the
                    // listener.
                    if(sel .getStringOrNull("belongs").equals("全區婦幼安全警示點")){
                        sel.put("all", "全區婦幼安全警示點");
                    }
                    sel.put("page_sub", getString(R.string.women_children_place));
                    sel.put("isRoute", false);
                    // The live places list is passed, including the summary row when one is
                    // present.
                    sel.put("array", places);
                    pageListener.onItemSelected(sel);
                }
            });
        }

        @Override
        public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.women_home_row, parent, false);
            return new PlaceViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return places == null ? 0 : places.size();
        }
    };

    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every row gets top spacing, and the last row also gets it at the bottom, so the list
            // has equal gaps at both ends.
            outRect.top = spacing;

            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing;
            }
        }

    }

    private View.OnClickListener barCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hideInfoBar();
        }
    };


    /**
     * Hiding the bar also undims the tapped marker by resetting all markers to full opacity.
     */
    private void hideInfoBar(){
        barLayout.setVisibility(View.GONE);

        for (Marker marker : markers){
            marker.setAlpha(1);
        }
    }
    private void showInfo(String title, String address){
        barTitle.setText(title);
        barAddress.setText(address);
        showBar();
    }
    private void showBar() {
        barLayout.setVisibility(View.VISIBLE);
        // The bar fades in from 0.1 to full opacity over 1000 ms each time it is shown.
        Animation anime = new AlphaAnimation(0.1f, 1.0f);
        anime.setDuration(1000);
        barLayout.setAnimation(anime);
    }
}
