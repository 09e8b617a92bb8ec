/*
 * Holds the views of a station row, found by id: title, phone icon, phone, address, distance and
 * call button. It also has a package-private DataMap2 item that getItem returns.
 */
package app.help2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.model.DataMap2;

import com.PoliceAPP.R;

public class StationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by this class; code in the same package must assign it, otherwise getItem returns
     * null.
     */
    DataMap2 item;

    StationViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView)itemView.findViewById(R.id.txt_title);
        iconView = (ImageView)itemView.findViewById(R.id.iv_phone);
        phoneView = (TextView)itemView.findViewById(R.id.txt_phone);
        this.addressView = (TextView)itemView.findViewById(R.id.txt_address);
        this.distanceView = (TextView)itemView.findViewById(R.id.tv_distance);
        this.callButton = itemView.findViewById(R.id.but_call);
    }

    public final TextView titleView;
    public final ImageView iconView;
    public final TextView phoneView;
    public final TextView addressView;
    public final TextView distanceView;
    public final View callButton;

    public DataMap2 getItem() {
        return item;
    }
}
