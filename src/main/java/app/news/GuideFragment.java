/*
 * Shows the guide entries of one category as a list read from a local VideoListTable, and passes
 * row taps to the host activity through OnItemActionListener. The list is filled in initViews. It
 * is reloaded after CategoryTask2 finishes, and again whenever a DataListener registered with
 * Analytics under key "4" receives data while the fragment is resumed. Pausing marks the category
 * read in the same table and removes that listener. All three refresh paths share the items field,
 * the adapter and the repository.
 */
package app.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

import app.api.CategoryTask2;
import app.api.model.ApiResponse;
import app.api.model.DataMap2;
import app.api.util.Analytics;
import app.api.util.DataListener;
import app.data.VideoListTable;

import gov.alvavo.police.component.BaseFragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 防詐指南
 */
public class GuideFragment extends BaseFragment {
    private OnItemActionListener listener;
    /**
     * Holds the last query result. The adapter keeps its own reference to the list, which changes
     * only through updateItems.
     */
    private List<DataMap2> items = new ArrayList<>(3);
    private GuideAdapter adapter;

    /**
     * Both fields are set directly on the new instance. A null category leaves the list with no
     * adapter, because initViews and onPostExecute both skip that case.
     */
    public static GuideFragment newInstance(String category) {
        GuideFragment fragment = new GuideFragment();
        fragment.category = category;
        fragment.guideRepository = new VideoListTable();
        return fragment;
    }

    private String category;
    private VideoListTable guideRepository;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OnItemActionListener, or this cast throws
        // ClassCastException.
        listener = (OnItemActionListener) context;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The anonymous task keeps a reference to this fragment until it finishes. When it does,
        // it hides the page's loading indicator if the page still exists, then queries the
        // category again.
        new CategoryTask2(getContext(), category) {
            @Override
            protected void onPostExecute(ApiResponse result) {
                super.onPostExecute(result);
                if (getAppPage() != null) {
                    getAppPage().hideLoading();
                }
                // This is the same guard as in initViews: with no category no adapter was created,
                // so the update below is skipped.
                if (category == null) {
                    return;
                }
                items = guideRepository.listByCategory(category);
                // updateItems only swaps the list reference, so the notify call after it is what
                // redraws the rows.
                adapter.updateItems(items);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (guideRepository != null) {
            // Read state is marked on every pause, before the listener is removed.
            guideRepository.markCategoryRead(category);
        }
        // This pairs with register in onResume, so events reach eventListener only between resume
        // and pause.
        Analytics.getInstance().unregister("4", eventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.getInstance().register("4", eventListener);
    }

    private final DataListener eventListener = new DataListener() {
        @Override
        public void onData(Object args) {
            if(guideRepository == null){
                return;
            }
            // The query runs on whatever thread delivers the event. Only the adapter swap and the
            // notify call are posted to the UI thread.
            items = guideRepository.listByCategory(category);
            getAppPage().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.updateItems(items);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    };

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewInRoot(R.id.list_guide);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        if (category != null) {
            items = guideRepository.listByCategory(category);
            adapter = new GuideAdapter(items, listener);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.guide_list;
    }

    private class GuideAdapter extends RecyclerView.Adapter<GuideViewHolder> {
        private List<DataMap2> items;
        private final OnItemActionListener listener;

        public GuideAdapter(List<DataMap2> items, OnItemActionListener listener) {
            this.items = items;
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(GuideViewHolder holder, int position) {
            holder.item = items.get(position);
            holder.titleView.setText(holder.item.getStringOrNull("title"));
            holder.descriptionView.setText(holder.item.getStringOrNull("description"));
            // Clearing the bitmap first keeps a recycled row from showing its previous thumbnail
            // while the new one loads.
            holder.imageView.setImageBitmap(null);
            ImageLoader.getInstance().displayImage(holder.item.getStringOrNull("thumb"), holder.imageView);
            // The listener reads holder.item at tap time, so a rebound holder reports its current
            // entry. The null check reads the adapter's listener field, while the call goes
            // through the fragment's field; initViews gives both the same object.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        GuideFragment.this.listener.onGuideClick(holder.item);
                    }
                }
            });
        }

        public void updateItems(List<DataMap2> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public GuideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.guide_list_row, parent, false);
            return new GuideViewHolder(view);
        }
    }

    private class GuideViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView descriptionView;
        final ImageView imageView;
        DataMap2 item;

        public GuideViewHolder(View itemView) {
            super(itemView);
            // The title is shown in the tv_unit view and the description in the tv_title view.
            titleView = (TextView) itemView.findViewById(R.id.tv_unit);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_title);
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
