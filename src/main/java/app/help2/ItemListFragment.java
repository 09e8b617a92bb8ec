package app.help2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.model.DataMap2;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;

import java.util.Collections;
import java.util.List;

/**
 * Base layout using shared_home.xml
 * Subclass should resolve abstract methods to populate item rows
 */
public abstract class ItemListFragment extends BaseFragment {

    protected Button enterButton;
    protected OnRowSelectListener listener;
    // hold data items for rows
    private List<DataMap2> items = Collections.emptyList();

    /**
     * Rows are bound from items. refresh() swaps in a new list rather than editing this one.
     */
    private final RecyclerView.Adapter<RowViewHolder> adapter = new RecyclerView.Adapter<RowViewHolder>() {

        @Override
        public RowViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View view = inflater.inflate(R.layout.shared_home_row, viewGroup, false);
            return new RowViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RowViewHolder holder, int i) {
            holder.item = items.get(i);

            // A nonzero "icon_res" in the item wins. Otherwise the icon is picked by row position,
            // and a row past the end of getIconResIds() gets no setImageResource call.
            int iconRes = holder.item.getInt("icon_res");
            if (iconRes != 0) {
                holder.iconView.setImageResource(iconRes);
            } else {
                int[] icons = getIconResIds();
                if (icons.length > i) {
                    holder.iconView.setImageResource(icons[i]);
                }
            }

            holder.titleView.setText(items.get(i).getStringOrNull(getTitleKey()));
            holder.titleView.setTypeface(null, Typeface.BOLD);

            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // These keys are written into the shared item map at click time, using
                            // holder.getAdapterPosition() and the text on screen.
                            holder.item.put("position", holder.getAdapterPosition());
                            holder.item.put("page_title", holder.titleView.getText().toString());
                            dispatchSelection(holder.item);
                        }
                    }
            );

            // The badge shows 1 to 9 as the number and anything above 9 as "9+", so 12 shows "9+".
            // A count of 0 or less hides it.
            int read = holder.item.getInt("read");
            if (read > 0) {
                holder.readCountView.setVisibility(View.VISIBLE);

                String text = read > 9 ? "9+" : String.valueOf(read);
                holder.readCountView.setText(text);
            } else {
                holder.readCountView.setVisibility(View.GONE);
            }


            // allow for additional processing
            onBindItem(holder, i);


        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    };

    /**
     * This reloads the whole list and rebinds every row. onResume calls it, so loadItems() runs on
     * each resume.
     */
    protected void refresh() {
        items = loadItems();
        adapter.notifyDataSetChanged();
    }

    protected void onBindItem(RowViewHolder holder, int position) {

    }

    /**
     * Return item entries
     */
    protected abstract List<DataMap2> loadItems();

    /**
     * Return screen title
     */
    protected abstract String getScreenTitle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnRowSelectListener, or this cast throws
        // ClassCastException.
        listener = (OnRowSelectListener) context;       // host activity
    }

    @Override
    public void onResume() {
        super.onResume();
        getAppPage().setTitle(getScreenTitle());
        refresh();
    }

    @Override
    protected void initViews() {
        enterButton = (Button) findViewInRoot(R.id.Enter_Button);
        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.recycler_shared);

        // The RecyclerView's own size does not change with its contents.
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.shared_home;
    }

    /**
     * Pass the selected row, with its "position" and "page_title" set,
     * to the listener
     */
    protected void dispatchSelection(DataMap2 info) {
        if (listener != null) {
            listener.onRowSelected(info);
        }
    }

    /**
     * Return the key for the title for each row
     */
    protected abstract String getTitleKey();

    /**
     * The default is an empty array, so rows without "icon_res" get no icon.
     */
    protected int[] getIconResIds() {
        return new int[0];
    }


    /**
     * View holder for each row
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {

        public final FrameLayout rootLayout;
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView readCountView;
        public final ImageView rightIconView;
        public DataMap2 item;

        public RowViewHolder(View view) {
            super(view);
            rootLayout = (FrameLayout) view.findViewById(R.id.root_layout);
            iconView = (ImageView) view.findViewById(R.id.view_icon);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            readCountView = (TextView) view.findViewById(R.id.txt_read);
            rightIconView = (ImageView) view.findViewById(R.id.right_icon);
        }
    }



}
