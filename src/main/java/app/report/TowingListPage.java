/*
 * Fragment listing towing lots near the last location, as map markers and list rows. onAttach
 * starts a background thread that runs ItemSync, queries a fresh table, and then asks runIfVisible
 * to redraw the map and refresh the list. bindRow adds a call button and, on a row tap, tags the
 * row with page_sub and isRoute true for MapPage.
 */
package app.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.PoliceAPP.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.api.ItemSync;
import app.api.model.DataMap2;
import app.data.TowingTable;
import app.help2.MapListFragment;
import app.help2.StationViewHolder;

import java.util.List;

public class TowingListPage extends MapListFragment<TowingTable> {
  @Override
  protected View inflateHeader(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.report_towing_header, parent, false);
  }

  @Override
  public View inflateRow(LayoutInflater inflater, ViewGroup parent) {
    return inflater.inflate(R.layout.report_towing_row, parent, false);
  }

  @Override
  public TowingTable loadTable() {
    return new TowingTable();
  }

  protected List<DataMap2> loadTowingLots(TowingTable table) {
    return table.findNearby(getLastLocation());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Thread my_therad = new Thread(new Runnable() {
      @Override
      public void run() {
        new ItemSync(getContext()).load();
        // loadTable() builds a new TowingTable for this query rather than reusing an existing one.
        items = loadTowingLots(loadTable());
        // Redraw and adapter refresh go through runIfVisible once the rows are loaded.
        runIfVisible(new Runnable() {
          @Override
          public void run() {
            redrawMap();
            listAdapter.notifyDataSetChanged();
          }
        });
      }
    });
    my_therad.start();
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    super.onMapReady(googleMap);
    googleMap.clear();
    // onMapReady can run before the loading thread sets items, so a null list draws nothing.
    if( items==null )return;
    for (int i = 0; i < items.size(); i++) {
      DataMap2 core_data = items.get(i);
      LatLng pos = new LatLng(core_data.getDouble("lat"), core_data.getDouble("lng"));
      googleMap.addMarker(new MarkerOptions()
              .position(pos)
              .icon(getMarkerIcon()));
    }
  }

  @Override
  protected BitmapDescriptor getMarkerIcon() {
    return BitmapDescriptorFactory.fromResource(R.drawable.img004005);
  }

  @Override
  protected void bindRow(final StationViewHolder holder, final int position) {
    holder.callButton.setVisibility(View.VISIBLE);
    if (position == 0) {
      // The first row gets the "(最近)" suffix appended to its name.
      holder.titleView.setText(new StringBuilder(holder.getItem().getStringOrNull("name")).append("(最近)").toString());
    } else {
      holder.titleView.setText(holder.getItem().getStringOrNull("name"));
    }

    holder.phoneView.setText(holder.getItem().getStringOrDefault("phone"));
    holder.addressView.setText(holder.getItem().getStringOrNull("address"));
    holder.callButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Dashes are stripped before dialing, the same way MapPage does for its call button.
        String phone = holder.getItem().getStringOrNull("phone").replaceAll("-", "");
        getAppPage().showCallDialog(getString(R.string.law_towing_call), getString(R.string.call_content, holder.getItem().getStringOrNull("name")), phone);
      }
    });
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        DataMap2 to_send_data = holder.getItem();
        // The towing page_sub makes MapPage's initMap show the towing panel, and isRoute true
        // requests route mode.
        to_send_data.put("page_sub", getString(R.string.law_towing));
        to_send_data.put("isRoute" , true);
        listener.onItemSelected(to_send_data);
      }
    });
  }
}
