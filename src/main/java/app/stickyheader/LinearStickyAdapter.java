/*
 * Reports a RecyclerView's orientation and reverse-layout flag by reading them from its
 * LinearLayoutManager.
 */
package app.stickyheader;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearStickyAdapter implements VisibleRangeProvider {

    /**
     * Throws IllegalStateException for any other layout manager and for null, since instanceof is
     * false for null; subclasses such as GridLayoutManager pass.
     */
    private void requireLinearLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        requireLinearLayoutManager(layoutManager);
        // Returns the manager's orientation constant, VERTICAL or HORIZONTAL.
        return ((LinearLayoutManager)layoutManager).getOrientation();
    }

    @Override
    public boolean isReverseLayout(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        requireLinearLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }
}
