/*
 * Gives each row of a vertical RecyclerView a header: getItemOffsets reserves the header's height
 * above every row, and onDrawOver paints headers after the rows, each above its row, with the
 * first one pinned. getHeader serves both, creating, binding and measuring one header view per
 * adapter position and caching it in a SparseArray.
 */
package header;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header from {@link HeaderAdapter} above every row of a vertical list and leaves room for
 * it. The header of the first visible row stays at the top of the list until the next row's header
 * pushes it up.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {

    private final HeaderAdapter adapter;
    /**
     * Keyed by adapter position; a header is bound once, when first created, and kept afterwards.
     */
    private final SparseArray<View> headers = new SparseArray<>();

    public HeaderDecoration(HeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        View header = headers.get(position);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.createHeader(parent);
            adapter.bindHeader(holder, position);
            header = holder.itemView;
            headers.put(position, header);
        }
        // Headers span the list's width inside its horizontal padding.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // Remeasures only when that width differs from the last measure or the header asks for
        // layout.
        if (header.getMeasuredWidth() != width || header.isLayoutRequested()) {
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Before the list has a width the header is measured at its own width.
            int widthSpec = width > 0
                    ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            // Laid out at the origin because it is never attached to the list; onDrawOver
            // positions it by translating the canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows with no adapter position get no header space.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Measuring happens inside getHeader, so the height is known before the first draw.
        outRect.set(0, getHeader(parent, position).getMeasuredHeight(), 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            View header = getHeader(parent, position);
            int height = header.getMeasuredHeight();
            int top = child.getTop() - height;
            if (i == 0) {
                // The first visible row's header sticks to the top while its row is on screen.
                top = Math.max(parent.getPaddingTop(), top);
                // Example with header height 50 and top padding 0: first row top 20 gives max(0,
                // -30) = 0; a next row at top 80 with a 50-high header gives nextTop 30, so top =
                // min(0, 30 - 50) = -20 and the header is pushed up.
                if (i + 1 < count) {
                    View next = parent.getChildAt(i + 1);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION) {
                        int nextTop = next.getTop() - getHeader(parent, nextPosition).getMeasuredHeight();
                        top = Math.min(top, nextTop - height);
                    }
                }
            }
            // Save and restore keep each header's translation from shifting the next one.
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
