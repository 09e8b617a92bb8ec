/*
 * Builds a home screen with three fixed image slots and a list below them, both filled from
 * FbTable. Main entries with id 1, 2 or 3 go to the slots and the other entries go to the
 * RecyclerView. A tap on either one passes its DataMap2 row to the host context, which onAttach
 * casts to OnRowSelectListener. initViews starts a background thread that seeds the table and
 * starts a TimeSyncTask. It then asks runIfVisible to rerun onResume, so the seeded rows appear on
 * screen. onResume uses feedStore, so onAttach must run before it.
 */
package app.fb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;
import com.bumptech.glide.Glide;

import gov.alvavo.police.component.BaseFragment;

import app.api.TimeSyncTask;

import app.data.FbTable;

import app.api.model.DataMap2;

import app.help2.OnRowSelectListener;

import java.util.List;

public class FbHomeFragment extends BaseFragment {


    /**
     * Keeps the two text views found once at creation, plus the row it is currently bound to.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView titleView;
        DataMap2 item;

        public ItemViewHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.tv_name);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    private final RecyclerView.Adapter<ItemViewHolder> adapter = new RecyclerView.Adapter<ItemViewHolder>() {

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // items is assigned in onResume. Both binding and getItemCount read it from there.
            DataMap2 rowData = items.get(position);

            holder.item = rowData;
            // The row's "name" goes to the title view and its "unit" goes to the name view.
            holder.titleView.setText(rowData.getStringOrNull("name"));
            holder.nameView.setText(holder.item.getStringOrNull("unit"));
            // The row is kept as the view's tag, so the click handler reads the row from the
            // tapped view itself.
            holder.itemView.setTag(holder.item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onRowSelected((DataMap2) v.getTag());
                }
            });
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getAppPage().getLayoutInflater().inflate(R.layout.fb_page_row, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    };

    private OnRowSelectListener listener;
    private FbTable feedStore;
    private List<DataMap2> items;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement OnRowSelectListener, or this cast throws ClassCastException.
        this.listener = (OnRowSelectListener) context;
        feedStore = new FbTable();
    }

    private DataMap2 firstItem;
    private DataMap2 secondItem;
    private DataMap2 thirdItem;

    @Override
    public void onResume() {
        super.onResume();

        List<DataMap2> mainEntries = feedStore.getMainEntries();

        for (DataMap2 item : mainEntries) {
            String imgSrc = item.getStringOrNull("image");
            ImageView img = null;
            // Entries with any other id leave img null and are skipped. A later entry with the
            // same id replaces the earlier one in its slot.
            switch (item.getInt("id")) {
                case 1:
                    img = (ImageView) findViewInRoot(R.id.iv_first);
                    firstItem = item;
                    break;

                case 2:
                    img = (ImageView) findViewInRoot(R.id.iv_second);
                    secondItem = item;
                    break;

                case 3:
                    img = (ImageView) findViewInRoot(R.id.iv_third);
                    // The third slot's link is replaced with a fixed value before the row is
                    // stored. A tap on that slot forwards the changed row.
                    item.remove("link");
                    item.put("link", "https://www.facebook.com/165bear");
                    thirdItem = item;
                    break;
            }

            if (img != null)
                Glide.with(img).load(imgSrc).into(img);
        }

        // These handlers are set again on every resume. Each one checks for null because a slot
        // may have no entry.
        findViewInRoot(R.id.view_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstItem != null && listener != null)
                    listener.onRowSelected(firstItem);
            }
        });

        findViewInRoot(R.id.view_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondItem != null && listener != null)
                    listener.onRowSelected(secondItem);
            }
        });

        findViewInRoot(R.id.view_third).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thirdItem != null && listener != null)
                    listener.onRowSelected(thirdItem);
            }
        });

        // Swapping in a new list and calling notifyDataSetChanged makes the RecyclerView rebind
        // every row from the current table contents.
        items = feedStore.getNonMainEntries();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        RecyclerView homeRecycler = (RecyclerView) findViewInRoot(R.id.recycler_fb);
        homeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        homeRecycler.setHasFixedSize(true);
        homeRecycler.setAdapter(adapter);

        // Seeding and the sync task run off the calling thread. The later onResume call reloads
        // the slots and the list once seeding is done.
        new Thread(new Runnable() {
            @Override
            public void run() {
                feedStore.seedIfEmpty();
                new TimeSyncTask(getContext()).execute();

                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        onResume();
                    }
                });
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fb_home;
    }
}
