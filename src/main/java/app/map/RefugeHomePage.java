/*
 * Lists shelters near the user, filtered by type, district and name, next to a hotspot map shown
 * in a WebView. onCreate fixes a location, falling back to MapDefaults, then creates the
 * RefugeTable and parses the city JSON. initViews wires the pickers, search box, list and WebView,
 * shows progress and starts the loader. Every filter change starts loader on a new thread. Loader
 * queries the repository there and posts the results to the UI thread, where a generation counter
 * drops all but the newest run. The very first run instead refreshes PagedStoreLoader and restarts
 * itself once.
 */
package app.map;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.location.Location;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.api.PagedStoreLoader;
import app.api.model.DataMap2;
import app.api.net.MultipartUploader;
import app.api.util.StreamReader;
import app.data.RefugeTable;
import app.debug.DebugLog;
import app.log.LoggerFactory;
import app.picker.StringPicker;
import app.picker2.ListPicker;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class RefugeHomePage extends BaseFragment implements OnMapReadyCallback, TextWatcher
{
    private WebView webView;
    private TextView spotTypeView;
    private TextView areaView;
    /**
     * The adapter reads this list. The loader's UI step replaces it as a whole and then calls
     * notifyDataSetChanged.
     */
    private List<DataMap2> offices;
    /**
     * Never null after onCreate, because a MapDefaults position is used when no fix exists.
     */
    private Location userLocation;
    private RefugeTable repository;
    /**
     * Set from R.raw.city. If reading or parsing fails it is an empty object, and the district
     * picker then offers only the all-districts entry.
     */
    private JSONObject cityJson;
    /**
     * The nearest record from the last applied load. It drives the recent-item card and the
     * centering of both maps.
     */
    private DataMap2 selectedOffice = null;
    /**
     * Together with selectedDistrict and searchKeyword, this is read by loader on background
     * threads. Empty means no filter.
     */
    private String selectedType = "";
    private String selectedDistrict = "";
    private String searchKeyword = "";
    /**
     * True until loader's first run, which skips every view update.
     */
    private boolean firstLoad = true;
    private String placeholder = "";
    private final String[] slots = new String[3];
    /**
     * Each loader run takes the next number. Its UI update applies only while that number is still
     * current. Example: runs 1 and 2 start, run 1 finishes last, sees get() return 2 and discards
     * its results.
     */
    private final AtomicInteger loadGeneration = new AtomicInteger();

    /**
     * Adds spacing above every row and also below the last row, so the end of the list has the
     * same gap as between rows.
     */
    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = spacing;
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing;
            }
        }
    }

    /**
     * Google Map
     */
    private void centerHotspotMap(double lat, double lng) {
        // Injects a script that checks every 100 ms for a global map object on the page. It gives
        // up after 50 tries, about 5 s. Once found, the map is centered on lat/lng at zoom 17.
        // Polling covers a page that creates its map after loading.
        if (webView == null) return;

        // Locale.US keeps a dot as the decimal separator in %f, e.g. 25.5 becomes "25.500000"
        // rather than "25,500000", which the script would misread.
        String escapedSchema = String.format(Locale.US,
            "(function(){" +
            "  var tries=0;" +
            "  var t=setInterval(function(){" +
            "    if(typeof map!=='undefined' && map){" +
            "      clearInterval(t);" +
            "      map.setCenter(new google.maps.LatLng(%f,%f));" +
            "      map.setZoom(17);" +
            "    } else if(++tries>50){ clearInterval(t); }" +
            "  },100);" +
            "})();",
            lat, lng);
        webView.evaluateJavascript(escapedSchema, null);
    }

    /**
     * Caches a row's views. office is reassigned on every bind, so the row's click listener uses
     * the record currently shown.
     */
    private class RefugeViewHolder extends RecyclerView.ViewHolder {
        DataMap2 office;
        final TextView nameView;
        final TextView numView;
        final TextView addressView;
        final TextView distanceView;
        final TextView basementView;

        public RefugeViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_title);
            numView = (TextView) view.findViewById(R.id.tv_num);
            addressView = (TextView) view.findViewById(R.id.tv_address);
            distanceView = (TextView) view.findViewById(R.id.tv_distance);
            basementView = (TextView) view.findViewById(R.id.tv_basement);
        }
    }

    List flags = Arrays.asList(true, false, false);

    /**
     * Meant to run on background threads. It queries the repository directly and changes views
     * only inside runOnUiThread.
     */
    private final Runnable loader = new Runnable() {
        @Override
        public void run() {
            // Incremented before any early return, so even a run that stops here makes older
            // pending updates stale.
            final int generation = loadGeneration.incrementAndGet();
            final Context context = getContext();
            // getContext is null once the fragment is detached, and the run then ends.
            if (context == null) {
                return;
            }
            // The all-types label and the office_district_all string both become an empty filter.
            // For example, picking the first district entry sends "" as the district.
            String typeInLoader = selectedType.equals("全部類型") ? "" : selectedType;
            String districtInLoader = selectedDistrict.equals(context.getString(R.string.office_district_all)) ? "" : selectedDistrict;
            String nameInLoader = searchKeyword;
            DebugLog.logTagged("RefugeHome", "load start");
            // The search uses the current filters and the fixed location, with 500 as the last
            // argument.
            final List<DataMap2> results = repository.searchNearby(userLocation, typeInLoader, districtInLoader, nameInLoader, 500);
            DebugLog.logTagged("RefugeHome", "load end");
            final DataMap2 nearest = repository.getNearest();
            // The first run shows nothing. It calls refresh on this thread, clears firstLoad and
            // starts a new run of this same Runnable, whose results are the ones displayed.
            if (firstLoad) {
                new PagedStoreLoader(getContext()).refresh();
                firstLoad = false;
                new Thread(this).start();
            } else {
                // The views are looked up on this background thread. Only changing them is
                // deferred to the UI thread.
                View recentView = findViewInRoot(R.id.view_recent);
                TextView titleView = (TextView) findViewInRoot(R.id.tv_title);
                TextView numView = (TextView) findViewInRoot(R.id.tv_num);
                TextView addressView = (TextView) findViewInRoot(R.id.tv_address);
                TextView basementView = (TextView) findViewInRoot(R.id.tv_basement);
                final AppPage page = getAppPage();
                // Without a host page, both the update and the progress dismissal are skipped.
                if (page == null) {
                    return;
                }
                page.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A newer run has started since, so these results are dropped.
                        if (generation != loadGeneration.get()) {
                            return;
                        }
                        offices = results;
                        selectedOffice = nearest;
                        try {
                            // A null nearest leaves the card's previous text and click listener in
                            // place.
                            if (selectedOffice != null) {
                                String titleStr = getString(R.string.office_recently, selectedOffice.getStringOrNull("name"));
                                titleView.setText(titleStr);
                                // The capacity gets a suffix, e.g. "120" shows "120人". Likewise
                                // the floor "2" shows "地下2樓".
                                numView.setText(selectedOffice.getStringOrNull("capacity") + "人");
                                addressView.setText(selectedOffice.getStringOrNull("address"));
                                basementView.setText("地下" + selectedOffice.getStringOrNull("floor") + "樓");
                                recentView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppPage.closeEdit(v);
                                        // Tags the item with this page's class name before it is
                                        // handed to RefugeRouteFragment. The same tagName goes to
                                        // both add and addToBackStack.
                                        selectedOffice.put("class", RefugeHomePage.class.getSimpleName());
                                        RefugeRouteFragment newFragment = RefugeRouteFragment.newInstance(selectedOffice);
                                        String tagName = newFragment.getClass().getSimpleName();
                                        getFragmentManager()
                                                .beginTransaction()
                                                .add(R.id.shared_container, newFragment, tagName)
                                                .addToBackStack(tagName)
                                                .commit();
                                    }
                                });
                            }
                            // Runs even when nearest is null, so the list follows the results
                            // either way.
                            adapter.notifyDataSetChanged();
                            getAppPage().dismissProgress();
                        } catch (Exception ex) {
                            DebugLog.logTagged("RefugeHome", "load update failed: " + ex);
                            if (getAppPage() != null) {
                                getAppPage().dismissProgress();
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * Listeners
     */
    private final View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // v is the type TextView itself, so the chosen label is written back into it.
            TextView typeView = (TextView) v;
            String[] types = getResources().getStringArray(R.array.refuge_type);

            AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Pops the back stack to close the picker before the filter changes and the
                    // reload starts.
                    getFragmentManager().popBackStack();
                    selectedType = types[position];
                    typeView.setText(selectedType);

                    new Thread(loader).start();
                }
            };
            ListPicker listPicker = ListPicker.editPhone(getString(R.string.select_refuge_type), types, itemClickListener);
            addChildFragment(listPicker);

        }
    };

    private final View.OnClickListener districtClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Choices are the keys of the city JSON's entry for the named city, in iteration
            // order. If that entry is missing, the JSONException leaves only the all-districts
            // label that is inserted first below.
            final TextView districtView = (TextView) v;
            List<String> list = new ArrayList<>();
            try {
                JSONObject districts = cityJson.getJSONObject("臺北市");
                Iterator<String> iterator = districts.keys();
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
            }
            catch (JSONException ex) {}
            list.add(0, getString(R.string.office_district_all));
            String[] items = list.toArray(new String[list.size()]);
            StringPicker picker = StringPicker.newInstance(getString(R.string.office_district_title), items);
            picker.setSelectionListener(new StringPicker.SelectionListener() {
                @Override
                public void onSelected(DataMap2 item) {
                    // An empty selection is ignored and does not trigger a reload.
                    if (item.getStringOrNull("string").isEmpty()) {
                        return;
                    }

                    selectedDistrict = item.getStringOrNull("string");
                    districtView.setText(selectedDistrict);

                    new Thread(loader).start();
                }
            });
            addChildFragment(picker);
        }
    };

    private final RecyclerView.Adapter<RefugeViewHolder> adapter = new RecyclerView.Adapter<RefugeViewHolder>() {
        @Override
        public RefugeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.refuge_home_row, parent, false);
            RefugeViewHolder viewHolder = new RefugeViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RefugeViewHolder holder, int position) {
            // Rebinding replaces holder.office. The click listener reads it when the tap happens,
            // not when it was bound.
            holder.office = offices.get(position);

            StringBuilder sb = new StringBuilder();
            sb.append(holder.office.getStringOrNull("name"));
            // A parent, when present, is appended in parentheses, e.g. name A with parent B shows
            // "A(B)".
            String parent = holder.office.getStringOrNull("parent");
            if (parent != null) {
                sb.append("(");
                sb.append(parent);
                sb.append(")");
            }

            holder.nameView.setText(sb.toString());
            holder.numView.setText(holder.office.getStringOrNull("capacity") + "人");
            // Trims and then removes every space, e.g. " a b " becomes "ab".
            holder.addressView.setText(holder.office.getStringOrNull("address").trim().replace(" ", ""));

            // dist is divided by 1000 and shown with one decimal, e.g. 1234 becomes "1.2".
            String distance = getString(R.string.distance, String.format("%.1f", holder.office.getFloat("dist") / 1000.0F));
            holder.distanceView.setText(distance);
            holder.basementView.setText("地下" + holder.office.getStringOrNull("floor") + "樓");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets type to 3 and tags the record with this class name before handing it to
                    // RefugeRouteFragment. The recent-item card sets only the class tag.
                    holder.office.put("type", 3);
                    holder.office.put("class", RefugeHomePage.class.getSimpleName());
                    RefugeRouteFragment newFragment = RefugeRouteFragment.newInstance(holder.office);
                    String tagName = newFragment.getClass().getSimpleName();
                    // The route page is added over shared_container rather than replacing it, and
                    // is pushed on the back stack under its class name so Back returns here.
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.shared_container, newFragment, tagName)
                            .addToBackStack(tagName)
                            .commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return offices.size();
        }
    };

    @Override
    public void afterTextChanged(Editable text) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLocation = getAppPage().getApp().getLastLocation();
        // Without a last known fix, the MapDefaults coordinates are used, so every search gets a
        // point.
        if (userLocation == null) {
            userLocation = new Location("Example Agency");
            userLocation.setLatitude(MapDefaults.defaultLatitude);
            userLocation.setLongitude(MapDefaults.defaultLongitude);
        }

        repository = new RefugeTable();
        // Created only when absent, so getItemCount has a list before the first load lands.
        if (offices == null) {
            offices = new ArrayList<>();
        }

        try {
            InputStream raw = getResources().openRawResource(R.raw.city);
            String json = StreamReader.readText(raw);
            cityJson = new JSONObject(json);
        }
        catch (Exception ex) {
            cityJson = new JSONObject();
        }
    }

    /**
     * Centers at zoom 16 on selectedOffice, or on MapDefaults when there is none, and marks that
     * point. Returning true from the marker listener makes marker taps do nothing.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        LatLng latLng;
        if (selectedOffice != null) {
            latLng = new LatLng(selectedOffice.getDouble("lat"), selectedOffice.getDouble("lng"));
        } else {
            latLng = new LatLng(MapDefaults.defaultLatitude, MapDefaults.defaultLongitude);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0F));

        map.addMarker(new MarkerOptions().position(latLng));

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Each keystroke starts a separate loader thread. The runs are not serialized; only the
        // most recently started run applies its results.
        searchKeyword = text.toString();
        new Thread(loader).start();
    }

    @Override
    protected void initViews() {
        View view = findViewInRoot(R.id.view_refuge);
        View.OnClickListener emptyClickListener = getAppPage().emptyClickListener;
        view.setOnClickListener(emptyClickListener);

        spotTypeView = (TextView) findViewInRoot(R.id.sp_spot_type);
        areaView = (TextView) findViewInRoot(R.id.tv_area);
        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.recycle_branch);

        spotTypeView.setOnClickListener(typeClickListener);
        areaView.setOnClickListener(districtClickListener);
        EditText editText = (EditText) findViewInRoot(R.id.et_search);
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads and closes the keyboard. Other actions return
                // false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    new Thread(loader).start();
                    AppPage.closeEdit(v);
                    return true;
                }
                return false;
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The row spacing comes from R.dimen.m10, converted to whole pixels.
        recyclerView.addItemDecoration(new SpacingDecoration((int)getResources().getDimension(R.dimen.m10)));

        webView = (WebView) findViewInRoot(R.id.web_hotspot);
        WebSettings settings = webView.getSettings();
        // JavaScript is needed for the initialize call and for centerHotspotMap's script.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                LoggerFactory.getLogger("URL").d(url);

                // Stops if the fragment has been detached by the time the page finishes.
                if (getContext() == null) return;
                StringBuilder displaySchema = new StringBuilder();

                // Without a network an empty URL is loaded. Otherwise the page's initialize
                // function is called with (1,1,1) and the map is centered on the selected or
                // default point.
                if (!MultipartUploader.isNetworkAvailable(getContext())) {
                    view.loadUrl("");
                } else {
                    displaySchema.append("javascript:initialize");
                    displaySchema.append("(1,1,1)");
                    displaySchema.append(";");
                    String typeBeforeDisplaySchema = "Js";
                    view.loadUrl(displaySchema.toString());
                    LoggerFactory.getLogger(typeBeforeDisplaySchema).d(displaySchema.toString());

                    // 置中到選中或預設座標
                    double lat = (selectedOffice != null) ? selectedOffice.getDouble("lat") : MapDefaults.defaultLatitude;
                    double lng = (selectedOffice != null) ? selectedOffice.getDouble("lng") : MapDefaults.defaultLongitude;
                    centerHotspotMap(lat, lng);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Every certificate error shows a dialog that cannot be dismissed. Its single
                // button calls cancel, which stops the load.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.certificate_error);
                builder.setCancelable(false);
                builder.setNegativeButton(R.string.done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        handler.cancel();
                    }
                });
                builder.show();
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.requestFocus();
        StringBuilder displaySchema = new StringBuilder();

        displaySchema.append(getString(R.string.refuge_hotspot_schema));
        // The page URL comes from the refuge_hotspot_schema string resource. The client above was
        // set before this load so that it receives this page's callbacks.
        webView.loadUrl(displaySchema.toString());
        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // The loader's UI step dismisses this. The first run skips that step, so its restarted run
        // is the one that dismisses it.
        getAppPage().showProgress(getString(R.string.loading));
        // Named thread for the first run. Because firstLoad is true, this run refreshes and then
        // starts the run that actually fills the list.
        new Thread(loader, "loadOfficeLocation").start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.refuge_home;
    }
}
