/*
 * Fragment that shows nearby cameras as map markers and list rows. onCreate starts a background
 * thread that runs InformDataTask, loads cameras near the last location from the table, and then
 * swaps the rows in on the UI thread. onMapReady draws one marker per row, and bindRow fills each
 * row. A tap on a row tags that row's map with page_sub, isRoute and, for the row at position 1,
 * all, then hands it to the listener.
 */
package app.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.PoliceAPP.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.api.InformDataTask;
import app.api.model.DataMap2;
import app.data.CameraTable;
import app.help2.MapListFragment;
import app.help2.StationViewHolder;
import gov.alvavo.police.component.AppPage;

import java.util.List;

public class CameraListPage extends MapListFragment<CameraTable> {
    @Override
    protected View inflateHeader(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.report_camera_row_header, parent, false);
    }

    @Override
    public View inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.report_camera_row, parent, false);
    }

    @Override
    public CameraTable loadTable() {
        return new CameraTable();
    }

    protected List<DataMap2> loadCameras(CameraTable table) {
        return table.findNearbyCameras(getLastLocation());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading runs off the UI thread because InformDataTask and the table query both run
        // before any view work.
        Thread my_thread = new Thread(new Runnable() {
            @Override
            public void run() {
                new InformDataTask(getContext()).execute();

                // Stops if the page is already detached.
                final AppPage page = getAppPage();
                if( page==null )return;
                // If items is still null the thread exits without loading. isEmpty is read before
                // the swap, so the map is redrawn only when the list held no rows before this
                // load.
                if( items == null )return;
                final boolean isEmpty = items.isEmpty();
                final List<DataMap2> rows = loadCameras(table);
                // Only the assignment and adapter refresh run on the UI thread, after the query
                // has finished in the background.
                page.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                       items = rows;
                       if(isEmpty)
                       {
                           redrawMap();
                       }
                       listAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
        my_thread.start();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        googleMap.clear();
        for (int i = 0; i < items.size(); i++) {
            DataMap2 core_data = items.get(i);
            // Coordinates come from the "lat" and "lng" keys of each row map.
            LatLng pos = new LatLng(core_data.getDouble("lat"), core_data.getDouble("lng"));
            googleMap.addMarker(new MarkerOptions()
                    .position(pos)
                    .icon(getMarkerIcon()));
        }
    }

    @Override
    protected BitmapDescriptor getMarkerIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.img004002);
    }

    @Override
    protected void bindRow(final StationViewHolder holder, int position) {
        // The row at position 1 is shown as the city-wide entry, with its own icon and blue text,
        // instead of an address.
        if (position == 1) {
            holder.itemView.findViewById(R.id.view_icon).setBackgroundResource(R.drawable.ico000006);
            holder.titleView.setText("臺北市全區");
            holder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
        } else {
            (holder.itemView.findViewById(R.id.view_icon)).setBackgroundResource(R.drawable.ico000001);
            holder.titleView.setText(holder.getItem().getStringOrNull("address"));
            holder.titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.font_dark_green));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataMap2 toSend = holder.getItem();
                if( position == 1 ){
                    // MapPage treats a non-empty "all" value as a request to load and mark every
                    // camera, not just this row.
                    toSend.put("all", "all");
                }
                // MapPage compares page_sub with the camera string to pick the camera table and
                // icon. isRoute false keeps it out of route mode.
                toSend.put("page_sub", getString(R.string.camera));
                toSend.put("isRoute", false);
                listener.onItemSelected(toSend);
            }
        });
    }
}
