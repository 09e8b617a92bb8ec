/*
 * Supplies header views for a sticky-header list and builds each header view once per header id.
 * getView maps a position to its header id through the HeaderAdapter. On a cache miss it creates
 * and binds a holder, measures it against the list's size and padding, lays it out at the origin,
 * and caches it. Later positions with the same id get the same view back without rebinding. Cached
 * views stay for the life of this provider.
 */
package app.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import app.headers.HeaderAdapter;
import app.stickyheader.VisibleRangeProvider;

public class CachingItemViewProvider implements ItemViewProvider {
    private final LongSparseArray<View> viewCache = new LongSparseArray<>();
    private final HeaderAdapter adapter;
    private final VisibleRangeProvider layoutHelper;

    public CachingItemViewProvider(HeaderAdapter adapter, VisibleRangeProvider layoutHelper) {
        this.adapter = adapter;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public View getView(RecyclerView organizer, int position) {
        // All positions under one header share this id, and so share one cached view.
        long key = this.adapter.getHeaderId(position);
        View v = this.viewCache.get(key);
        if (v == null) {
            RecyclerView.ViewHolder holder = this.adapter.createHeaderViewHolder(organizer);
            this.adapter.bindHeaderViewHolder(holder, position);
            v = holder.itemView;
            // getChildMeasureSpec below reads the layout params, so a view without them gets
            // wrap_content in both directions.
            if (v.getLayoutParams() == null) {
                v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int widthSpec = 0;
            int heightSpec = 0;
            // When the list is vertical, width is fixed to the list and height is free; otherwise
            // the reverse.
            if (this.layoutHelper.getOrientation(organizer) == RecyclerView.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(organizer.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(organizer.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(organizer.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(organizer.getHeight(), View.MeasureSpec.EXACTLY);
            }
            // Subtracts the list's padding and lets the view's own width setting decide the final
            // spec. For example, a 1080-wide list with 16 padding on each side and a MATCH_PARENT
            // header gives EXACTLY 1048.
            int wms = ViewGroup.getChildMeasureSpec(widthSpec, organizer.getPaddingLeft() + organizer.getPaddingRight(), v.getLayoutParams().width);
            int hms = ViewGroup.getChildMeasureSpec(heightSpec, organizer.getPaddingTop() + organizer.getPaddingBottom(), v.getLayoutParams().height);
            v.measure(wms, hms);
            // Laying the view out at the origin gives it real bounds, so it can be drawn without
            // being attached to the list.
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            this.viewCache.put(key, v);
        }
        return v;
    }
}
