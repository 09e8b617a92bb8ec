/*
 * Lists safe-route entries filtered by district and search text, shows the nearest one in a header
 * card, and opens a map fragment for a chosen entry. onCreate fixes a location (falling back to
 * map defaults), creates the SafeRouteTable and loads the city JSON. initViews wires the search
 * box, district picker and list, then starts loadTask; every keystroke, search action and district
 * choice starts it again on a new thread. loadTask queries the table off the main thread and posts
 * the list swap, header card and adapter refresh to the UI thread. districtFilter, searchText,
 * safe and needsReload are read and written from both background and UI threads.
 */
package app.map;

import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SafetyPathLoader;
import app.api.model.DataMap2;
import app.api.util.StreamReader;
import app.data.SafeRouteTable;
import app.picker.StringPicker;

import com.PoliceAPP.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.component.MapDefaults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeRouteFragment2 extends BaseFragment implements OnMapReadyCallback, TextWatcher {

    private TextView areaView;
    /**
     * Backs the adapter; replaced only inside the UI-thread step of loadTask, so the item count
     * and contents change just before notifyDataSetChanged.
     */
    private List<DataMap2> offices;
    private Location location;
    private SafeRouteTable query;
    /**
     * Parsed from the raw city resource, or an empty object if reading fails, which leaves the
     * picker with only the "all" entry.
     */
    private JSONObject cityData;
    /**
     * Nearest entry from the latest query, used by the header card and by onMapReady.
     */
    private DataMap2 safe = null;
    /**
     * Empty until a district is picked; both "" and the "all" label mean no district filter.
     */
    private String districtFilter = "";
    private String searchText = "";
    /**
     * True only until the first loadTask pass, which clears it and triggers the data refresh.
     */
    private boolean needsReload = true;
    private String extraText = "";

    /**
     * This task runs on background threads. On the first pass needsReload is set, so it clears
     * the flag, refreshes the SafetyPathLoader data and starts itself again on a new thread. Only
     * later passes touch views, and they do so through runOnUiThread.
     */
    private final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            String district = districtFilter.equals(getString(R.string.office_district_all)) ? "" : districtFilter;
            // Snapshot of the search text, compared again on the UI thread. If typing "a" then
            // "ab" starts two threads and the "a" query ends last, its result is dropped because
            // searchText is now "ab".
            String text = searchText;
            final List<DataMap2> result = query.searchRoutes(location, district, text);

            safe = query.getNearest();

            // The first pass queries before refreshing, then reruns itself on a new thread so the
            // second query sees the refreshed loader data; only that rerun updates the screen.
            if(needsReload){
                needsReload = false;
                new SafetyPathLoader(getContext()).refresh();
                new Thread(this).start();
            }else {
                // Views are only looked up here; they are changed inside the runOnUiThread block.
                final View layout = findViewInRoot(R.id.view_recent);

                final TextView t1 = (TextView) findViewInRoot(R.id.txt_title);
                final TextView t2 = (TextView) findViewInRoot(R.id.txt_address);

                final AppPage page = getAppPage();
                // No page means the fragment is detached, so the result is discarded.
                if(page == null) {
                    return;
                }

                page.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(!text.equals(searchText)) {
                                return;
                            }
                            offices = result;
                            if(safe != null) {
                                t1.setText(getString(R.string.office_recently, safe.getStringOrNull("name")));
                                t2.setText(safe.getStringOrNull("address"));
                                // The header card adds the map fragment over this one with its
                                // class name as tag, while list rows replace the container
                                // content.
                                layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppPage.closeEdit(v);
                                        SafeRouteMapFragment fragment = SafeRouteMapFragment.newInstance(safe);
                                        final String tag = fragment.getClass().getSimpleName();
                                        getFragmentManager().beginTransaction().add(R.id.shared_container, fragment, tag).addToBackStack(tag).commit();
                                    }
                                });
                            }
                            adapter.notifyDataSetChanged();
                            // Closes the progress dialog opened in initViews; any exception in
                            // this block is swallowed, leaving the old list on screen.
                            getAppPage().dismissProgress();
                        } catch (Exception ignore) {
                        }
                    }
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        location = getAppPage().getApp().getLocation();
        // Without a known position, queries are measured from MapDefaults' coordinates; the
        // provider string only labels the Location.
        if(location == null) {
            location = new Location("Taipei city police department");
            location.setLatitude(MapDefaults.defaultLatitude);
            location.setLongitude(MapDefaults.defaultLongitude);
        }
        query = new SafeRouteTable();

        if(offices == null) {
            offices = new ArrayList<>();
        }

        try {
            String jsonString = StreamReader.readText(getResources().openRawResource(R.raw.city));
            cityData = new JSONObject(jsonString);
        } catch (Exception e) {
            cityData = new JSONObject();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        LatLng destination;

        // safe may still be null if loadTask has not finished, in which case the default
        // coordinates are shown at zoom 16.
        if (safe != null) {
            destination = new LatLng(safe.getDouble("lat"), safe.getDouble("lng"));
        } else {
            destination = new LatLng(MapDefaults.defaultLatitude, MapDefaults.defaultLongitude);
        }

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(destination, 16));

        map.addMarker(new MarkerOptions().position(destination));

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            // Consuming the tap suppresses the default info window and camera move.
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        searchText = s.toString();
        // Each change spawns its own thread; stale results are filtered by the text check inside
        // loadTask.
        new Thread(loadTask).start();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void initViews() {
        areaView = (TextView) findViewInRoot(R.id.tv_area);
        final RecyclerView recycle = (RecyclerView) findViewInRoot(R.id.recycle_branch);

        areaView.setOnClickListener(districtClickListener);

        EditText ed = ((EditText) findViewInRoot(R.id.et_search));
        ed.setVisibility(View.VISIBLE);
        ed.addTextChangedListener(this);
        ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false leaves other actions to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    new Thread(loadTask).start();
                    AppPage.closeEdit(v);
                    return true;
                }
                return false;
            }
        });

        // Call controls are hidden because entries here carry no phone action.
        findViewInRoot(R.id.but_call).setVisibility(View.GONE);
        findViewInRoot(R.id.iv_phone).setVisibility(View.INVISIBLE);
        findViewInRoot(R.id.txt_phone).setVisibility(View.INVISIBLE);

        recycle.setHasFixedSize(true);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapter);
        recycle.addItemDecoration(new SpacingDecoration((int) getResources().getDimension(R.dimen.m10)));

        // Dismissed by the UI-thread step of loadTask once results arrive.
        getAppPage().showProgress(getString(R.string.loading));
        new Thread(loadTask, "loadOfficeLocation").start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.safe_route_home;
    }

    private class BranchViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so the row's click handler opens the entry bound at that moment.
         */
        DataMap2 item;
        final TextView titleView;
        final TextView addressView;

        public BranchViewHolder(View root) {
            super(root);

            titleView = (TextView) root.findViewById(R.id.txt_title);
            root.findViewById(R.id.ll_call).setVisibility(View.GONE);
            addressView = (TextView) root.findViewById(R.id.txt_address);
        }
    }

    private final View.OnClickListener districtClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            final TextView areaText = (TextView) v;
            List<String> list = new ArrayList<>();
            try {
                // Picker entries are the keys of the city object in cityData, in its iteration
                // order; a missing key leaves only the "all" entry.
                Iterator<String> it = cityData.getJSONObject("臺北市").keys();
                while (it.hasNext()) {
                    list.add(it.next());
                }
            } catch (JSONException ignored) {
            }
            // "all" is put at index 0 so it is always the first choice.
            list.add(0, getString(R.string.office_district_all));
            StringPicker sp = StringPicker.newInstance(getString(R.string.office_district_title), list.toArray(new String[list.size()]));
            sp.setSelectionListener(new StringPicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 data) {
                    // An empty selection keeps the current filter and skips the reload.
                    if (data.getStringOrNull("string").isEmpty()) {
                        return;
                    }
                    districtFilter = data.getStringOrNull("string");
                    areaText.setText(districtFilter);
                    new Thread(loadTask).start();
                }
            });
            addChildFragment(sp);
        }
    };

    private final RecyclerView.Adapter<BranchViewHolder> adapter = new RecyclerView.Adapter<BranchViewHolder>() {
        @Override
        public void onBindViewHolder(BranchViewHolder holder, int position) {
            holder.item = offices.get(position);

            String name = holder.item.getStringOrNull("name");
            holder.titleView.setText("" + name);
            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressView.setText(holder.item.getStringOrNull("address"));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // goto office detail
                    holder.item.put("class", SafeRouteFragment2.class.getSimpleName());
                    SafeRouteMapFragment fragment = SafeRouteMapFragment.newInstance(holder.item);
                    // replace swaps out this fragment; the back stack entry has no name, so Back
                    // returns to the list.
                    getFragmentManager().beginTransaction().replace(R.id.shared_container, fragment, "").addToBackStack(null).commit();
                }
            });
        }
        @Override
        public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.safe_path_row, parent, false);
            return new BranchViewHolder(view);
        }
        @Override
        public int getItemCount() {
            return offices.size();
        }
    };

    /**
     * Adds spacing above each item and below the last one.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        SpacingDecoration(int spacingIn) {
            super();
            spacing = spacingIn;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item gets top spacing and only the last also gets bottom spacing: with 3 items
            // and spacing 10, positions 0 and 1 get top 10, position 2 gets top 10 and bottom 10.
            outRect.top = spacing;
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing;
            }
        }
    }
}
