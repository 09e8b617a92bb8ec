/*
 * Shows police offices and related places near the user as a scrolling list, with a summary panel
 * for the nearest one and a map callback that centres on it. Every search runs loadTask on a fresh
 * background thread. The task queries PoliceLocationTable while holding a lock on that table, then
 * posts the results to the UI thread, where offices and selectedOffice are replaced and the
 * adapter is refreshed. Searches start from initViews, from each keystroke in the search box, from
 * the keyboard search action and from confirming the type picker, and all of them read the shared
 * officeType, searchText and location. onCreate must run before initViews, because it sets up the
 * location, searcher and empty offices list that the task and adapter use.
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

import com.PoliceAPP.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.api.NeighborhoodStoreLoader;
import app.api.NeighborhoodWatchLoader;
import app.api.ProfileLoader;
import app.api.model.DataMap2;
import app.api.util.StreamReader;
import app.data.PoliceLocationTable;
import app.debug.DebugLog;
import app.picker.CheckPicker;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.component.MapDefaults;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class OfficeHomeFragment extends BaseFragment implements OnMapReadyCallback, TextWatcher {

    /**
     * One search Runnable shared by every trigger; each trigger wraps it in a new Thread, so
     * several runs can overlap.
     */
    private final Runnable loadTask;
    private final View.OnClickListener typeClickListener;
    private final RecyclerView.Adapter<OfficeViewHolder> officeAdapter;

    private String[] officeTypes;

    private Location location;

    private PoliceLocationTable searcher;
    private JSONObject cityJson;
    /**
     * Nearest result of the last search that reached the UI thread; read by the recent panel and
     * by onMapReady, which uses default coordinates while it is null.
     */
    private DataMap2 selectedOffice = null;
    /**
     * Comma-separated type list shown on the type label at start and sent to the searcher;
     * replaced by the picker's office_type string on confirm.
     */
    private String officeType="警察機關,愛心商店,守望相助隊";

    private List<DataMap2> offices;
    private String searchText= "";
    /**
     * Cleared only through takeFirstLoad, which decides whether a run refreshes remote data or
     * fills the recent panel.
     */
    private boolean firstLoad = true;
    private String oldOfficeType = "";
    /**
     * Three initial check states handed to CheckPicker, one per office type entry; Arrays.asList
     * gives a fixed-size list.
     */
    List selectedFlags = Arrays.asList(true, true, true);

    public OfficeHomeFragment(){

        this.loadTask = new Runnable() {
            @Override
            public void run() {
                // An empty type selection is sent to the searcher as "none" rather than as an
                // empty string.
                String officeType = getOfficeType().isEmpty()?"none": getOfficeType();
                final List<DataMap2> found;
                final DataMap2 nearest;
                // Overlapping runs share one table, so the lock keeps one run's findNearby and
                // getNearest from interleaving with another's; nearest therefore belongs to the
                // same search as found.
                synchronized (getSearcher()) {
                    found = getSearcher().findNearby(getLocation(), officeType, getSearchText());
                    nearest = getSearcher().getNearest();
                }
                DebugLog.logWarningTagged( "office", "array size = " + found.size() );
                AppPage page = getAppPage();
                // If the page is gone when the search ends, the results are dropped and offices
                // keeps its previous contents.
                if ( page != null ) {
                    page.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // offices is swapped only on the UI thread, where the adapter reads
                            // it, so the list cannot change during a layout pass.
                            offices = found;
                            setSelectedOffice(nearest);
                            officeAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // The first run refreshes the profile, store and watch data, then starts itself
                // again on a new thread. takeFirstLoad returns false for that second run, which
                // fills the recent panel and dismisses the progress dialog shown by initViews.
                // Later runs go straight to the panel branch.
                if(takeFirstLoad()) {
                    ProfileLoader loader = new ProfileLoader(getContext());
                    loader.load();

                    NeighborhoodStoreLoader neighborhoodStoreLoader = new NeighborhoodStoreLoader(getContext());
                    neighborhoodStoreLoader.refresh();

                    NeighborhoodWatchLoader neighborhoodWatchLoader = new NeighborhoodWatchLoader(getContext());
                    neighborhoodWatchLoader.refresh();

                    new Thread(this).start();
                }else {
                    // Views are looked up on the worker thread but are changed only inside the
                    // Runnable posted below.
                    final View view_recent = findViewInRoot(R.id.view_recent);

                    final TextView titleView = (TextView) findViewInRoot(R.id.txt_title);
                    final TextView phoneView = (TextView) findViewInRoot(R.id.txt_phone);
                    final TextView addressView = (TextView) findViewInRoot(R.id.txt_address);
                    final View button_call = findViewInRoot(R.id.but_call);

                    page = getAppPage();
                    if ( page == null ) { return; }
                    page.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // With no nearest office, the panel keeps its earlier text and
                                // listeners, but the adapter is still refreshed and the progress
                                // dialog is still dismissed.
                                if (getSelectedOffice() != null) {
                                    titleView.setText(getString(R.string.office_recently, getSelectedOffice().getStringOrNull("name")));
                                    DebugLog.logWarning("recent name = " + getSelectedOffice().getStringOrNull("name"));
                                    phoneView.setText(getSelectedOffice().getStringOrNull("tel"));
                                    addressView.setText(getSelectedOffice().getStringOrNull("addr"));
                                    DebugLog.logWarningTagged("office", "_recent_data addr = " + getSelectedOffice().getStringOrNull("addr"));

                                    button_call.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Dashes are stripped before dialling, so 12-34
                                            // becomes 1234. An empty result shows the no-phone
                                            // alert instead of the call dialog.
                                            final String tel = getSelectedOffice().getStringOrNull("tel").replaceAll("-", "");
                                            String typeTitle ;
                                            // The dialog title depends on the type: store and
                                            // watch use string resources, and any other value uses
                                            // the fixed police-office title.
                                            String type = getSelectedOffice().getStringOrNull("type");
                                            if(type.equals("store"))
                                                typeTitle = getString( R.string.friendly_store );
                                            else if(type.equals("watch"))
                                                typeTitle = getString( R.string.patrol_team);
                                            else
                                                typeTitle = "警察機關";

                                            if (!tel.isEmpty()) {
                                                getAppPage().showCallDialog("聯絡"+typeTitle, getString(R.string.call_content, getSelectedOffice().getStringOrNull("name")), tel);
                                            } else {
                                                getAppPage().showAlertDialog( "聯絡"+typeTitle, getString( R.string.no_phone_number ) );
                                            }
                                        }
                                    });

                                    view_recent.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            AppPage.closeEdit(view);
                                            // The office map is tagged with this fragment's simple
                                            // class name under class before it goes to
                                            // OfficeDetailPage. The page is added on top of
                                            // shared_container, using its class name as both tag
                                            // and back-stack name.
                                            getSelectedOffice().put("class",OfficeHomeFragment.this.getClass().getSimpleName());
                                            OfficeDetailPage page = OfficeDetailPage.newInstance(getSelectedOffice());
                                            final String tag = page.getClass().getSimpleName();
                                            getFragmentManager().beginTransaction()
                                                    .add(R.id.shared_container, page, tag)
                                                    .addToBackStack(tag)
                                                    .commit();
                                        }
                                    });
                                }
                                officeAdapter.notifyDataSetChanged();
                                DebugLog.logInfo("finish");
                                getAppPage().dismissProgress();
                            }catch(Exception e){
                                DebugLog.logWarning("recent panel update failed: " + e);
                                if ( getAppPage() != null ) {
                                    getAppPage().dismissProgress();
                                }

                            }
                        }
                    });
                }
            }
        };

        this.typeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv_type = (TextView)v;
                // The picker receives the office_type names and the shared selectedFlags as its
                // starting checks.
                CheckPicker picker = CheckPicker.newInstance(getString(R.string.select_office_class),new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.office_type))), selectedFlags);
                // Office mode is switched on with a no-op selection listener; only the confirm
                // listener below acts on the choice.
                picker.useOfficeMode(new CheckPicker.SelectionListener() {
                    @Override
                    public void onSelected(DataMap2 selection) {
                    }
                });

                picker.setConfirmListener(new CheckPicker.ConfirmListener() {
                    @Override
                    public void onConfirm(DataMap2 selections) {
                        // A null selection leaves the type, the label and the list unchanged.
                        if(selections==null)
                            return ;
                        setOfficeType(selections.getStringOrNull("office_type"));
                        tv_type.setText(getOfficeType());
                        // Reruns the search with the newly chosen type.
                        new Thread(getLoadTask()).start();
                    }
                });

                addChildFragment(picker);
            }
        };

        this.officeAdapter = new RecyclerView.Adapter<OfficeViewHolder>() {

            @Override
            public void onBindViewHolder(OfficeViewHolder holder, int position) {
                // The bound office is kept on the holder so the click listeners below act on this
                // row's current data.
                holder.office = getOffices().get(position);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(holder.office.getStringOrNull("name"));
                // Name and parent are joined as name(parent); for example, name A with parent B
                // shows A(B). A null or empty parent shows the name alone.
                String parent = holder.office.getStringOrNull("parent");
                if (parent != null && !parent.isEmpty()) {
                    stringBuilder.append("(");
                    stringBuilder.append(parent);
                    stringBuilder.append(")");
                }
                holder.nameView.setText(stringBuilder.toString());
                // Visibility is reset on every bind because holders are recycled between rows.
                holder.phoneView.setVisibility(View.VISIBLE);
                holder.addressView.setVisibility(View.VISIBLE);
                holder.phoneView.setText(holder.office.getStringOrNull("tel"));
                holder.addressView.setText(holder.office.getStringOrNull("addr"));
                holder.callButton.setBackgroundResource( R.drawable.but_office_other );
                // dist is divided by 1000 and shown with one decimal in the default locale, so
                // 1234 becomes 1.2.
                holder.distanceView.setText(getString(R.string.distance, String.format("%.1f", holder.office.getFloat("dist") / (float) 1000)));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row click replaces the content of shared_container, with an empty tag
                        // and an unnamed back-stack entry, while the recent panel adds its page on
                        // top instead.
                        holder.office.put("class",OfficeHomeFragment.this.getClass().getSimpleName());
                        OfficeDetailPage page = OfficeDetailPage.newInstance(holder.office);
                        getFragmentManager().beginTransaction()
                                .replace(R.id.shared_container, page, "")
                                .addToBackStack(null)
                                .commit();
                    }
                });
                holder.callButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same dial and title logic as the recent panel's call button, applied to
                        // this row's office.
                        final String tel = holder.office.getStringOrNull("tel").replaceAll("-", "");
                        String typeTitle ;
                        String type = holder.office.getStringOrNull("type");
                        if(type.equals("store"))
                            typeTitle = getString( R.string.friendly_store );
                        else if(type.equals("watch"))
                            typeTitle = getString( R.string.patrol_team);
                        else
                            typeTitle = "警察機關";

                        if (!tel.isEmpty()) {
                            getAppPage().showCallDialog("聯絡"+typeTitle, getString(R.string.call_content, holder.office.getStringOrNull("name")), tel);
                        } else {
                            getAppPage().showAlertDialog( "聯絡"+typeTitle, getString( R.string.no_phone_number ) );
                        }
                    }
                });
            }

            @Override
            public OfficeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

                // Inflated against the parent for layout params but not attached, because
                // RecyclerView attaches rows itself.
                View view = getActivity().getLayoutInflater().inflate(R.layout.office_home_row, parent, false);

                return new OfficeViewHolder(view);
            }

            @Override
            public int getItemCount() {
                // offices is set to an empty list in onCreate, so the count is 0 before the first
                // search posts results.
                return getOffices().size();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        officeTypes = getResources().getStringArray(R.array.office_type);

        location = getAppPage().getApp().getLocation();
        // With no fix from the app yet, searches and distances use the default map coordinates.
        if (location == null) {
            location = new Location("Taipei city police department");
            location.setLatitude(MapDefaults.defaultLatitude);
            location.setLongitude(MapDefaults.defaultLongitude);
        }
        searcher = new PoliceLocationTable();
        // A list that already exists is kept, so rows from an earlier search survive a re-creation
        // until the next search posts.
        if(offices==null)
           offices = new ArrayList<>();
        try {
            final InputStream input = getResources().openRawResource(R.raw.city);
            final String text = StreamReader.read(input);
            cityJson = new JSONObject(text);
        } catch (Exception exception) {
            // A missing or unparsable city resource leaves an empty JSON object instead of failing
            // onCreate.
            cityJson = new JSONObject();
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        LatLng pos;
        // The camera centres at zoom 16 on the selected office if one is set, otherwise on the
        // default coordinates, and one marker is placed there.
        if (selectedOffice != null) {
            pos = new LatLng(selectedOffice.getDouble("lat"), selectedOffice.getDouble("lng"));
        }else{
            pos= new LatLng(MapDefaults.defaultLatitude, MapDefaults.defaultLongitude);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(pos, 16.0F));
        map.addMarker(new MarkerOptions().position(pos));
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true consumes the click, so the map's default of centring on the
                // marker and opening its info window does not happen.
                return true;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.office_home;
    }

    @Override
    protected void initViews() {
        final TextView tv_type = (TextView)findViewInRoot(R.id.tv_type);
        final RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.recycle_branch);

        tv_type.setText(officeType);

        tv_type.setOnClickListener(typeClickListener);
        EditText et_search = (EditText) findViewInRoot(R.id.et_search);
        et_search.setVisibility(View.VISIBLE);
        // This fragment is the watcher, so every text change reruns the search through
        // onTextChanged.
        et_search.addTextChangedListener(this);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query and closes the keyboard; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    new Thread(getLoadTask()).start();
                    AppPage.closeEdit(v);
                    return true;
                }
                return false;
            }
        });
        // Rows change but the RecyclerView's own size does not, which lets it skip re-measuring
        // itself on adapter updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(officeAdapter);
        recyclerView.addItemDecoration(new SpacingDecoration((int) getResources().getDimension(R.dimen.m10)));

        // show loading dialog
        getAppPage().showProgress(getString(R.string.loading));
        // Initial search on a named thread; the progress dialog shown above is dismissed by the
        // second run of this task.
        new Thread(loadTask, "loadOfficeLocation").start();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change stores the text and starts another search thread, so fast typing starts
        // overlapping searches. They run one at a time on the table lock, and the list shows
        // whichever result posts last.
        searchText = s.toString();
        new Thread(getLoadTask()).start();
    }

    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing ;

        SpacingDecoration ( int spacing ) {
            this.spacing = spacing ;
        }

        @Override
        public void getItemOffsets ( Rect itemOffsets, View view, RecyclerView parent, RecyclerView.State state ) {
            // Every item gets top spacing; the bottom is added only when parent.getChildAdapterPosition(view) equals
            // the last index. Gaps between items therefore equal one spacing, not two.
            itemOffsets.top = this.spacing ;
            if ( parent.getChildAdapterPosition( view ) == parent.getAdapter().getItemCount() - 1 ) {
                itemOffsets.bottom = this.spacing ;
            }
        }
    }

    /**
     * Caches one office_home_row's views; office is rebound on each bind and read by that row's
     * click listeners.
     */
    private class OfficeViewHolder extends RecyclerView.ViewHolder {

        final TextView nameView;
        final TextView phoneView;
        final TextView addressView;
        final View callButton;
        final TextView distanceView;

        DataMap2 office;

        public OfficeViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.txt_title);
            phoneView = (TextView) itemView.findViewById(R.id.txt_phone);
            addressView = (TextView) itemView.findViewById(R.id.txt_address);
            callButton = itemView.findViewById(R.id.but_call);
            distanceView = (TextView) itemView.findViewById(R.id.tv_distance);

        }

    }

    public String getSearchText() {
        return searchText;
    }

    public String getOfficeType() {
        return officeType;
    }

    public void setOfficeType(String officeType) {
        this.officeType = officeType;
    }

    public PoliceLocationTable getSearcher () {
        return searcher;
    }

    public void setSelectedOffice(DataMap2 selectedOffice) {
        this.selectedOffice = selectedOffice;
    }

    public DataMap2 getSelectedOffice() {
        return selectedOffice;
    }

    public List<DataMap2> getOffices() {
        return offices;
    }

    public Location getLocation() {
        return location;
    }

    public Runnable getLoadTask() {
        return loadTask;
    }

    /**
     * Returns true on the first call only; synchronized so two overlapping runs cannot both see
     * true.
     */
    private synchronized boolean takeFirstLoad() {
        boolean first = firstLoad;
        firstLoad = false;
        return first;
    }
}
