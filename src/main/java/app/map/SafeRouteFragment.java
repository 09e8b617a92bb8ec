/*
 * Shows a searchable list of nearby places of the selected office types and lets the user build a
 * safe route from them before opening it on a map. Typing in the search box or confirming a type
 * choice starts `loadTask` on a new thread, which queries `PoliceLocationTable` from
 * `currentLocation` and hands the rows to `resultAdapter` on the UI thread. Each result row's add
 * button inserts its address at the front of the `RouteEditor` list. The custom button gathers
 * those routes, the addresses in the `list` entry of the creation arguments, camera rows, and the
 * `from` and `end` values, then replaces this screen with `RouteMapFragment`. `newInstance` must
 * be used so that `args` is set before the custom button is pressed.
 */
package app.map;

import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ProfileLoader;
import app.api.model.DataMap2;
import app.data.CameraTable;
import app.data.PoliceLocationTable;
import app.picker.CheckPicker;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;
import gov.alvavo.police.component.BaseFragment;
import gov.alvavo.police.component.MapDefaults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SafeRouteFragment extends BaseFragment implements RouteEditor.RouteChangeListener, TextWatcher {

    /**
     * Lets `loadTask` trigger a profile reload and retry only once, on the first empty result;
     * after that an empty result is shown as is.
     */
    private boolean needsLoad = true;
    private DataMap2 args;
    /**
     * Replaced wholesale by `loadTask` on the UI thread and read by `resultAdapter`; `onCreate`
     * sets it to an empty list so `getItemCount` has a list to read before the first query ends.
     */
    private List resultList;
    private RouteEditor addressAdapter;
    private String[] officeTypes;
    private PoliceLocationTable addressSearcher;
    /**
     * Comma-separated type filter passed to the query and shown in the type label; it starts with
     * three types and is replaced by the picker's `office_type` value.
     */
    private String officeType = "警察機關,愛心商店,守望相助隊";
    /**
     * Latest search box text; `loadTask` compares it against the text it searched for to drop
     * stale results.
     */
    private String keyword = "";
    /**
     * Origin for the place query, set in `onCreate` from the last known location or from the map
     * defaults.
     */
    private Location currentLocation;
    /**
     * Checked state for the three office types, handed to each picker that
     * `officeTypeClickListener` creates.
     */
    List typeSelections = Arrays.asList(true, true, true);

    /**
     * Each call reads the current type and keyword once, so a thread started before a later change
     * still queries with the older values.
     */
    private final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            // An empty type string becomes "none" rather than being passed through empty.
            String type = officeType.isEmpty() ? "none" : officeType;
            String searchText = keyword;

            // Runs on a worker thread. The list is replaced rather than changed in place, and the
            // adapter only sees the new rows once they are handed over on the UI thread.
            final List rows =
                    addressSearcher.queryPlaces(currentLocation, type, searchText, false);

            // Empty result on the first run: trigger a reload once and query again
            if(rows.size() == 0 && needsLoad){
                // Cleared before the reload so the retry thread, which reruns this same Runnable,
                // cannot trigger another reload.
                needsLoad = false;
                new ProfileLoader(getContext()).load();
                new Thread(this).start();
                return;
            }

            findViewInRoot(R.id.view_recent);
            TextView txtTitle = (TextView) findViewInRoot(R.id.txt_title);
            TextView txtPhone = (TextView) findViewInRoot(R.id.txt_phone);
            TextView txtAddress = (TextView) findViewInRoot(R.id.txt_address);
            findViewInRoot(R.id.but_call);
            // A null page means there is no screen to deliver the rows to, so they are discarded.
            final AppPage page = getAppPage();
            if(page == null){
                return;
            }

            page.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Rows for a keyword that has since changed are dropped.
                        if (searchText.equals(keyword)) {
                            resultList = rows;
                            resultAdapter.notifyDataSetChanged();
                        }

                        // Runs for each finished query, including dropped stale ones, so the
                        // progress shown by `initViews` is always dismissed.
                        getAppPage().dismissProgress();
                    } catch (Exception e){

                    }
                }
            });
        }
    };

    /**
     * Builds the arguments for the route map. The route list holds the editor's routes followed by
     * one `address` entry per item in the original `list` argument. The fragment's simple name
     * serves as both its tag and its back-stack entry, so going back returns to this screen.
     */
    private final AppPage.ClickHandler customClickListener = new AppPage.ClickHandler() {
        @Override
        public void onViewClick(View view) {
            DataMap2 args = new DataMap2();
            args.put("all", "all");
            List data = new CameraTable()
                    .queryAllOrdered(null);

            args.put("data", data);

            List list = addressAdapter.getRoutes();
            // Requires the creation arguments to hold a `list` of maps, each with an `address`.
            for (DataMap2 dataMap : (List<DataMap2>) SafeRouteFragment.this.args.get("list")) {
                DataMap2 temp = new DataMap2();
                temp.put("address", dataMap.get("address"));
                list.add(temp);
            }

            args.put("from", SafeRouteFragment.this.args.getStringOrNull("from"));
            args.put("end", SafeRouteFragment.this.args.getStringOrNull("end"));
            args.put("list", list);
            args.put("tag", SafeRouteFragment.class.getSimpleName());

            RouteMapFragment fragment = RouteMapFragment.newInstance(args);
            String name = fragment.getClass().getSimpleName();

            getFragmentManager().beginTransaction()
                    .replace(R.id.shared_container, fragment, name)
                    .addToBackStack(name)
                    .commit();
        }
    };

    /**
     * Opens a multi-choice picker over the `office_type` resource array, using the shared
     * `typeSelections` for its checked states.
     */
    private final View.OnClickListener officeTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            final TextView tvType = (TextView)view;

            CheckPicker picker = CheckPicker.newInstance(
                    getString(R.string.select_office_class),
                    new ArrayList<String>(Arrays.asList(
                            getResources().getStringArray(R.array.office_type))),
                    typeSelections
            );
            picker.useOfficeMode(new CheckPicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 data) {

                }
            });
            picker.setConfirmListener(new CheckPicker.ConfirmListener() {
            @Override
            public void onConfirm(DataMap2 param) {
                // A null result leaves the type filter and the label unchanged and starts no
                // query.
                if(param == null) {
                    return;
                }

                officeType = param.getStringOrNull("office_type");
                tvType.setText(officeType);
                // Each confirmation starts a fresh query thread with the new type filter.
                new Thread(loadTask).start();
            }
            });

            addChildFragment(picker);
        }
    };

    /**
     * With spacing 10, every item gets 10 above it, and only the last item also gets 10 below it,
     * so the list ends with the same gap it starts with.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration{

        private final int spacing;

        SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Top spacing for every item, extra bottom spacing after the last one
            outRect.top = spacing;
            if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() -1)
                outRect.bottom = spacing;
        }
    }

    private class AddressViewHolder extends RecyclerView.ViewHolder{
        /**
         * Set on each bind so the add button's click handler reads the row currently shown in this
         * holder.
         */
        DataMap2 item;

        final TextView titleView;
        final TextView addressView;
        final TextView distanceView;
        final ImageView addButton;

        public AddressViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);
            addressView = itemView.findViewById(R.id.tv_address);
            distanceView = itemView.findViewById(R.id.tv_distance);
            addButton = itemView.findViewById(R.id.btn_add);
        }
    }

    private final RecyclerView.Adapter<AddressViewHolder> resultAdapter = new RecyclerView.Adapter<AddressViewHolder>() {

        @Override
        public void onBindViewHolder(AddressViewHolder holder, int position) {
            holder.item = (DataMap2)resultList.get(position);
            StringBuilder title = new StringBuilder();
            title.append(holder.item.getStringOrNull("name"));
            String parent = holder.item.getStringOrNull("parent");
            if (parent != null && !parent.isEmpty()){
                title.append("(");
                title.append(parent);
                title.append(")");
            }
            holder.titleView.setText(title.toString());

            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressView.setText(holder.item.getStringOrNull("addr"));

            holder.distanceView.setText(getString(R.string.distance2,
                    String.format("%.1f", holder.item.getFloat("dist")/1000.0F)));
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataMap2 data = DataMap2.create();
                    // Trims the address and removes every remaining space, so " A B " is stored as
                    // "AB".
                    data.put("address", holder.item.getStringOrNull("addr").trim().replace(" ", ""));

                    // Inserts at index 0, so the most recently added place heads the route list; a
                    // false result shows the address-already-present message.
                    boolean successful = addressAdapter.insertRoute(0, data);
                    if (!successful){
                        getAppPage().showMessage(R.string.has_address_already_tip);
                    }
                }
            });
        }

        @Override
        public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getActivity().getLayoutInflater()
                    .inflate(R.layout.safe_route_row, parent, false);

            return new AddressViewHolder(view);
        }


        @Override
        public int getItemCount() {
            return resultList.size();
        }
    };


    /**
     * Keeps the given map in a field rather than a Bundle; the click handlers read `from`, `end`
     * and `list` from it later.
     */
    public static SafeRouteFragment newInstance(final DataMap2 args) {
        SafeRouteFragment fragment = new SafeRouteFragment();
        fragment.args = args;

        return fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        officeTypes = getResources().getStringArray(R.array.office_type);

        // With no last known location, the query origin falls back to the default map coordinates.
        currentLocation = getAppPage().getApp().getLastLocation();

        if (currentLocation == null){
            currentLocation = new Location("Taipei city police department");
            currentLocation.setLatitude(MapDefaults.defaultLatitude);
            currentLocation.setLongitude(MapDefaults.defaultLongitude);
        }

        addressSearcher = new PoliceLocationTable();
        if(resultList == null){
            resultList = new ArrayList<>();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change starts its own query thread; results from older keywords are filtered
        // out when they reach the UI thread.
        keyword = s.toString();
        new Thread(loadTask).start();
    }

    @Override
    public void onRouteRemoved() {
    }

    @Override
    protected void initViews() {
        RecyclerView addressList = (RecyclerView) findViewInRoot(R.id.list_address);
        // Nested scrolling is turned off on the route list, and the `RouteEditor` built on it
        // reports back to this fragment as its listener.
        addressList.setNestedScrollingEnabled(false);
        addressAdapter = new RouteEditor(getAppPage(), addressList, this, false);

        final TextView tvType = (TextView) findViewInRoot(R.id.tv_type);
        RecyclerView rvBranch = (RecyclerView) findViewInRoot(R.id.recycle_branch);

        tvType.setText(officeType);
        tvType.setOnClickListener(officeTypeClickListener);

        EditText etSearch = (EditText) findViewInRoot(R.id.et_search);

        etSearch.setVisibility(View.VISIBLE);
        etSearch.addTextChangedListener(this);


        rvBranch.setHasFixedSize(true);
        rvBranch.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBranch.setAdapter(resultAdapter);
        rvBranch.addItemDecoration(new SpacingDecoration(
                (int)getResources().getDimension(R.dimen.m10)));

        Button butCustom = (Button) findViewInRoot(R.id.btn_custom);
        butCustom.setOnClickListener(customClickListener);

        // The progress shown here is dismissed by `loadTask` once the first query's rows reach the
        // UI thread.
        getAppPage().showProgress(getString(R.string.loading));
        new Thread(loadTask, "loadOfficeLocation").start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_safe_route;
    }
}
