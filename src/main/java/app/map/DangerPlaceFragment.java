/*
 * Shows danger places both as markers on a Google map and as a scrolling list, filtered by crime
 * type, occurrence date and free search text. loadTask is the single load path. It copies the
 * three filter fields, queries DangerPlaceTable off the main thread and turns the rows into
 * CrimeLocation items headed by a blank query-all entry. It then posts the recent-place card, the
 * list and the map redraw back to the UI thread. The type picker, date dialog and search box each
 * change one filter field and start loadTask again. The shared items list links each load to
 * onMapReady, and list or card taps hand a DataMap2 to the hosting activity.
 */
package app.map;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

import kotlin.Unit;

import app.api.PagedCrimeLoader;
import app.api.model.DataMap2;
import app.data.DangerPlaceTable;
import app.data.OccurDate;
import app.debug.DebugLog;
import app.ext.CrimeIconMapKt;
import app.ext.DialogUtilsKt;
import app.help2.OnItemSelectListener;
import app.picker.CheckPicker;

import crime.CrimeLocation;

import adapters.ItemAdapter;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.component.MapDefaults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 危險地點地圖與清單
 */
public class DangerPlaceFragment
        extends BaseFragment
        implements OnMapReadyCallback,TextWatcher, GoogleMap.OnMarkerClickListener {

    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    /**
     * Last result from the repository, replaced on every load; after the first load it is also the
     * source for the date options.
     */
    private List<DataMap2> places;
    /**
     * Reference point passed to the distance-aware filter and forwarded with query-all selections.
     */
    private Location location;
    /**
     * Hosting activity, cast in onAttach; every selection from the list or the recent card is
     * delivered to it as a DataMap2.
     */
    private OnItemSelectListener host;

    /**
     * Current search box text, read by loadTask as its text filter; it starts empty, so the first
     * query is not narrowed by text.
     */
    private String searchText = "";
    /**
     * True until the first loadTask run, which refreshes the crime data through PagedCrimeLoader
     * instead of querying.
     */
    private boolean isFirst = true;
    /**
     * Initial check state for the six type choices in the picker, all selected; Arrays.asList
     * gives a fixed-size list backed by the array, so entries can be set but not added.
     */
    List checkedTypeList = Arrays.asList(new Boolean[]{true, true, true, true, true, true});

    // 首次載入後需建立日期選項
    private Boolean isCard = false;
    /**
     * Type filter confirmed in the picker; empty means no type has been chosen yet.
     */
    private String type = "";
    /**
     * Date filter holding the string form of an OccurDate value; empty means all dates.
     */
    private String date = "";

    private Button btnClose;
    private FrameLayout bar;
    private TextView officeView;
    private TextView dpDateView;
    private TextView name;
    private TextView address;

    private DangerPlaceTable repo;
    /**
     * Markers now on the map, kept so a redraw can remove them and a tap or bar close can reset
     * their opacity.
     */
    private ArrayList<Marker> markers;
    private ItemAdapter adapter;
    /**
     * Place shown on the recent card; it is null when a load returns fewer than two places.
     */
    private CrimeLocation selectedItem;

    //簡化日期選項用封裝:
    private ArrayList<OccurDate> datesArr = new ArrayList<>();

    /**
     * Last posted list, where index 0 is the blank query-all entry and index 1, when present, is
     * the first real place; onMapReady draws from it.
     */
    private ArrayList<CrimeLocation> items = new ArrayList<>();

    /**
     * Chooses the marker bitmap from the crime title through the shared icon map.
     */
    protected BitmapDescriptor getMarkerIcon(String title) {
        return BitmapDescriptorFactory.fromResource(CrimeIconMapKt.getCrimeIconRes(title));
    }

    /**
     * Redraws markers by rerunning onMapReady with the stored map; before the map callback has
     * arrived it does nothing.
     */
    protected void refreshMap() {
        if (googleMap == null) {
            return;
        }
        this.onMapReady(googleMap);
    }

    /**
     * Hides the info bar and restores every marker to full opacity.
     */
    private View.OnClickListener handleBarClose = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            closeBar();
        }
    };

    public DangerPlaceFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement OnItemSelectListener.
        host = (OnItemSelectListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        location = getAppPage().getApp().getLastLocation();

        // Without a last known fix, the filter and query-all selections use the default map
        // coordinates under a fixed provider name.
        if (location == null) {
            location = new Location("Example Agency");
            location.setLatitude(MapDefaults.defaultLatitude);
            location.setLongitude(MapDefaults.defaultLongitude);
        }
        repo = new DangerPlaceTable();
        // An existing places list on this instance is kept rather than replaced.
        if (places == null) {
            places = new ArrayList<>();
        }
        markers = new ArrayList<>();

        // List taps go to searchItem, which tells the blank query-all row apart from a real place.
        adapter = new ItemAdapter(item-> searchItem(item));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // With the options cleared, the date dialog shows nothing until a later load rebuilds
        // them.
        datesArr.clear();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Stored before the null check so that refreshMap can reuse it.
        googleMap = map;
        if (map == null) {
            return;
        }
        // Old markers are removed first, so an empty result also leaves the map blank.
        clearMarkers();

        // Fewer than two entries means only the blank query-all row exists, so there is nothing to
        // place or to centre on.
        if (items == null || items.size() < 2) {
            return;
        }

        LatLng firstMarkerPosition;
        // Centres on the first real place at index 1 at zoom 16, or on the default centre when
        // that place has no coordinates.
        if ((items.get(1).getLat() != null) && (items.get(1).getLng() != null)) {
            firstMarkerPosition = new LatLng(items.get(1).getLat(), items.get(1).getLng());
        } else {
            firstMarkerPosition = new LatLng(MapDefaults.defaultLatitude.doubleValue(),
                    MapDefaults.defaultLongitude.doubleValue());
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(firstMarkerPosition, 16));
        map.setOnMarkerClickListener(this);

        // Every entry goes through addMarker, which skips any entry without a latitude or
        // longitude.
        for (CrimeLocation item : items) {
            addMarker(item);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Resets all markers, then dims the tapped one to 0.2 alpha to mark it as selected.
        for (Marker mark : markers) {
            mark.setAlpha(1f);
        }

        marker.setAlpha(0.2f);

        DataMap2 tag = (DataMap2)marker.getTag();
        if(tag != null) {
            showBar(tag.getStringOrNull("title"), tag.getStringOrNull("address"));
        }
        // Returning false lets the map also run its default marker-tap behaviour.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each text change starts a new background load with the current text; loads are not
        // cancelled or merged.
        searchText = charSequence.toString();
        new Thread(loadTask).start();
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    protected int getLayoutId() {
        return R.layout.danger_place_home;
    }

    @Override
    protected void initViews() {

        // onMapReady arrives asynchronously once the child map fragment is ready.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
        RecyclerView branchList = (RecyclerView) findViewInRoot(R.id.recycle_branch);
        branchList.setHasFixedSize(true);
        branchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        branchList.setAdapter(adapter);

        RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity());
        branchList.setLayoutManager(lm);

        officeView = (TextView) findViewInRoot(R.id.tv_office);
        officeView.setOnClickListener(onLocationClick);

        dpDateView = (TextView) findViewInRoot(R.id.tv_dp_date);
        dpDateView.setOnClickListener(datesListClick);

        EditText searchBox = (EditText)findViewInRoot(R.id.et_search);
        searchBox.setVisibility(View.VISIBLE);
        searchBox.addTextChangedListener(this);

        bar = (FrameLayout)findViewInRoot(R.id.bar);
        btnClose = (Button)findViewInRoot(R.id.btn_bar_close);
        btnClose.setOnClickListener(handleBarClose);
        name =(TextView)findViewInRoot(R.id.tv_bar_title);
        address =(TextView)findViewInRoot(R.id.tv_bar_address);

        // The progress shown here is dismissed inside loadTask's UI-thread block, including its
        // error path.
        getAppPage().showProgress(getString(R.string.loading));
        // This first run only refreshes the data and then restarts itself on a new thread; see
        // loadTask.
        new Thread(loadTask, "loadOfficeLocation").start();

        DialogUtilsKt.showMessageDialog(requireContext(), R.string.danger_place_declaration_dialog_title, R.string.danger_place_declaration_dialog_message);
    }

    /**
     * Fills the bar from a marker's tag and fades it in.
     */
    private void showBar(String title, String addr) {
        name.setText(title);
        address.setText(addr);
        openBar();
    }

    private void closeBar() {
        bar.setVisibility(View.GONE);
        for (Marker mark : markers) {
            mark.setAlpha(1f);
        }
    }

    /**
     * Fades the bar in from 0.1 to full opacity over 1000 ms.
     */
    private void openBar() {
        bar.setVisibility(View.VISIBLE);
        Animation fadeInAnimation = new AlphaAnimation(0.1f, 1.0f);
        fadeInAnimation.setDuration(1000);
        bar.setAnimation(fadeInAnimation);
    }

    /**
     * 在地圖上加上marker
     *
     * @param item
     */
    private void addMarker(CrimeLocation item) {

        // Places without coordinates are left off the map but stay in the list.
        if (item.getLat() == null || item.getLng() == null) {
            return;
        }

        LatLng latLng = new LatLng(item.getLat(), item.getLng());
        MarkerOptions marker = new MarkerOptions().position(latLng);
        marker.icon(getMarkerIcon(item.getTitle()));
        Marker result = googleMap.addMarker(marker);
        // Only markers the map actually created are tagged and tracked.
        if (result == null) {
            return;
        }
        // The tag carries the title and address so that onMarkerClick can fill the bar without
        // looking up the item.
        DataMap2 tag = new DataMap2();
        tag.put("title",item.getTitle());
        tag.put("address",item.getAddress());
        result.setTag(tag);
        markers.add(result);
    }

    private final View.OnClickListener onLocationClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Choices come from a string array resource, and the picker opens with checkedTypeList
            // as its check state.
            final String[] list = getResources().getStringArray(R.array.hotspot_police);

            ArrayList<String> items =
                    new ArrayList<>(Arrays.asList(list));

            CheckPicker picker = CheckPicker.
                    newInstance(getString(R.string.select_danger_type), items, checkedTypeList);
            picker.useHotspotMode(item -> {
            });
            TextView tv = (TextView)view;
            // On confirm, the chosen value becomes both the label and the type filter. An empty
            // value is replaced by a fixed placeholder label, which the filter then also receives.
            picker.setConfirmListener(item -> {
                if (item == null) {
                    return;
                }
                type = item.getStringOrNull("hotspot_police");
                if (type.isEmpty()) {
                    type = "沒有選擇";
                }
                tv.setText(type);
                new Thread(loadTask).start();
            });
            addChildFragment(picker);
        }
    };

    private final Runnable loadTask = new Runnable() {

        @Override
        public void run() {
            // The filters are copied once, so the whole run uses one consistent set even if
            // another thread changes the fields meanwhile.
            final String x_taipei = type;
            final String x_hotspot = date;
            final String x_counties = searchText;
            DebugLog.logInfoTagged("danger", x_counties);

            // First run: refresh the data, flag that date options must be built, then start this
            // task again on a new thread, which takes the query path below.
            if (isFirst) {
                PagedCrimeLoader model = new PagedCrimeLoader(getContext());
                model.refresh();
                isCard = true;
                isFirst = false;
                new Thread(this).start();
                return;
            }

            // A null context means the fragment is detached, so the run stops before any query or
            // view work.
            final Context context = getContext();
            if (context == null) {
                return;
            }

            places = repo.filterDangerPlaces(location, x_taipei, x_hotspot, x_counties);

            final ArrayList<CrimeLocation> items = new ArrayList<>();
            selectedItem = null;

            // The blank entry at index 0 stands for show-all; searchItem recognises it by its
            // empty title and address.
            items.add(new CrimeLocation());
            for (DataMap2 item : places) {

                // The case code becomes a localized crime label used as the title.
                String label = context.getString(CrimeIconMapKt.getCrimeLabelRes(item.getStringOrNull("case")));

                CrimeLocation tmp = new CrimeLocation();
                tmp.setTitle(label);
                tmp.setLat(item.getDouble("lat"));
                tmp.setLng(item.getDouble("lng"));
                tmp.setLocation(item.getStringOrNull("location"));
                tmp.setOccurDate(item.getStringOrNull("occur_date"));
                tmp.setDist(item.getFloat("dist"));
                items.add(tmp);
            }

            // Needs at least two real places: three places give size 4 and select the first place,
            // while a single place gives size 2, leaves this null and hides the card.
            if (items.size() > 2) {
                selectedItem = items.get(1);
            }

            // Date options are built only from the first query after the refresh; later filtered
            // loads keep those options.
            if (isCard) {
                isCard = false;

                buildDateOptions(places);
            }

            final View cardView = findViewInRoot(R.id.view_recent);
            final TextView title = (TextView) findViewInRoot(R.id.txt_title);
            final TextView place = (TextView) findViewInRoot(R.id.txt_address);

            // A null page means there is no activity to post to, so no UI update happens.
            final AppPage page = getAppPage();
            if (page == null) {
                return;
            }

            page.runOnUiThread(() -> {
                try {
                    if (selectedItem != null) {

                        title.setText(getString(R.string.danger_recently, selectedItem.getTitle()));
                        place.setText(selectedItem.getAddress());

                        // Tapping the card sends the place as a single-place selection, in the
                        // same shape that a list tap uses.
                        cardView.setOnClickListener(v -> {
                            AppPage.closeEdit(v);
                            DataMap2 tag = new DataMap2();
                            tag.put("isNew", true);
                            tag.put("all", false);
                            tag.put("crimeLocation", selectedItem);
                            host.onItemSelected(tag);

                        });
                        cardView.setVisibility(View.VISIBLE);
                    } else {
                        cardView.setVisibility(View.GONE);
                    }

                    // The adapter gets a copy without index 1, since that place is already on the
                    // card; with three places the list shows the blank row, then places two and
                    // three.
                    List<CrimeLocation> adapterItems = new ArrayList<>();
                    adapterItems.addAll(items);
                    if (adapterItems.size() > 2) {
                        adapterItems.remove(1);
                    }
                    adapter.setItems(adapterItems);
                    adapter.refreshList();
                    // The new list is stored before refreshMap so that onMapReady draws from it.
                    DangerPlaceFragment.this.items = items;
                    refreshMap();

                    getAppPage().dismissProgress();
                } catch (Exception e) {
                    DebugLog.logInfoTagged("danger", String.valueOf(e));
                    if (getAppPage() != null) {
                        getAppPage().dismissProgress();
                    }
                }
            });
        }
    };

    /**
     * 从地点bar 到详细地址页面
     * @param item
     * @return Unit
     */
    private Unit searchItem(CrimeLocation item) {
        new StringBuilder().append("item ").append(item.toString());
        DataMap2 tag = new DataMap2();
        tag.put("isNew", true);
        // Empty title and address identify the blank first row, which forwards the current filters
        // and location so the host can show every match.
        if (item.getTitle().isEmpty() && item.getAddress().isEmpty()) {
            //清單首項：查詢全部
            tag.put("all", true);
            tag.put("queryType", type);
            tag.put("queryDate", date);
            tag.put("querySearch", searchText);
            tag.put("location", location);

        } else {
            //來自地圖List的事件
            tag.put("all", false);
            tag.put("crimeLocation", item);

        }
        host.onItemSelected(tag);

        // Returns null as the Kotlin Unit result that the adapter callback expects.
        return null;
    }

    private final View.OnClickListener datesListClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            // datesArr must already hold the all-dates entry at index 0, which buildDateOptions
            // adds. Nothing is shown while datesArr is still empty.
            if (datesArr.isEmpty()) {
                return;
            }
            // Entry 0 gets the all-data label and each later entry is formatted from its
            // OccurDate, so dialog index i matches datesArr index i.
            String[] datesArrToDisplay = new String[datesArr.size()];
            datesArrToDisplay[0] = getString(R.string.select_danger_all_data);
            for (int dateIndx = 1; dateIndx < datesArr.size(); dateIndx++) {
                String dayString = formatDateLabel(datesArr.get(dateIndx));
                datesArrToDisplay[dateIndx] = dayString;
            }
            String[] finalDatesArrToDisplay = datesArrToDisplay;
            DialogUtilsKt.showChoiceDialog(
                    requireContext(),
                    R.string.select_danger_select_data_title,
                    datesArrToDisplay,
                    index->onDateSelected(finalDatesArrToDisplay,index)
            );

        }
    };
    /**
     * Keys an option on the integer parsed from the first five characters of occur_date, so rows
     * sharing those characters give one option; the value needs at least five leading digits or
     * substring or parseInt throws.
     */
    private void addDateOption(final String dateStr) {
        int date = Integer.parseInt(dateStr.substring(0, 5));

        OccurDate dateObj = new OccurDate(date);

        // 檢查日期是否已存在
        for (OccurDate d : datesArr) {
            if (dateObj.getDate() == d.getDate()) {
                return;
            }
        }

        datesArr.add(dateObj);
    }

    /**
     * Rebuilds the options from scratch: unique keys, sorted by sortDates, then a zero entry
     * inserted at the front as the all-dates choice.
     */
    private void buildDateOptions(final List<DataMap2> items) {
        datesArr.clear();

        for (DataMap2 item : items) {
            String occurDate = item.getStringOrNull("occur_date");
            addDateOption(occurDate);
        }

        OccurDate.companion.sortDates(datesArr);

        // 首項代表全部日期
        datesArr.add(0, new OccurDate(0));
    }

    /**
     * Zero, the all-dates value, gets the dialog title; any other value combines year-month with a
     * two-digit day, so day 5 becomes 05.
     */
    private String formatDateLabel(OccurDate date) {
        if(date.getDate() == 0) {
            return getString(R.string.select_danger_select_data_title);
        }
        return getString(R.string.select_danger_select_data_message,date.getYearMonth(), String.format(Locale.getDefault(),"%02d",date.getDay()));
    }

    /**
     * Updates the label, sets the date filter (empty for the zero entry, otherwise the entry's
     * integer as text) and reloads; returns Unit for the Kotlin callback.
     */
    private Unit onDateSelected(String[] finalDatesArrToDisplay, Integer which) {
        dpDateView.setText(finalDatesArrToDisplay[which]);

        if(datesArr.get(which).getDate() == 0) {
            date = "";
        }else {
            date = String.valueOf(datesArr.get(which).getDate());
        }

        new Thread(loadTask).start();
        return Unit.INSTANCE;
    }
    /**
     * Removes every tracked marker from the map and forgets it, so redraws do not stack markers.
     */
    private void clearMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }




}
