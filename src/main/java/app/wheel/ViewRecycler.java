package app.wheel;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import kankan.wheel.widget.WheelView;

/**
 * Recycle stores wheel items to reuse.
 */
public class ViewRecycler {
    private WheelView wheelView;
    private List<View> itemViews;
    private List<View> emptyViews;

    public ViewRecycler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * Creates the list on first use; callers must store the returned list.
     */
    private List<View> appendView(View view, List<View> list) {
        if (list == null) {
            list = new LinkedList<>();
        }

        list.add(view);
        return list;
    }

    /**
     * Removes and returns the head, or null when the list is null or empty.
     */
    private View pollFirstView(List<View> list) {
        View view = null;

        if (list != null && list.size() > 0) {
            view = list.get(0);
            list.remove(0);
        }

        return view;
    }

    private void recycleView(View view, int index) {
        int count = wheelView.getViewAdapter().b();

        // An index outside 0 to count - 1 goes to emptyViews only while w() is false; otherwise
        // the view is kept as an item view.
        if ((index < 0 || index >= count) && !wheelView.w()) {
            emptyViews = appendView(view, emptyViews);
        } else {
            while (index < 0) {
                index = count + index;
            }

            index %= count;
            itemViews = appendView(view, itemViews);
        }
    }

    /**
     * Clears all views
     */
    public void clearViews() {
        if (itemViews != null) {
            itemViews.clear();
        }

        if (emptyViews != null) {
            emptyViews.clear();
        }
    }

    /**
     * Gets empty item view
     * @return the empty view or null if it is no empty views
     */
    public View getEmptyView() {
        return pollFirstView(emptyViews);
    }

    /**
     * Gets item view
     * @return the item view or null if it is no item views
     */
    public View getItemView() {
        return pollFirstView(itemViews);
    }

    /**
     * Recycles items from specified layout.
     * There are saved only items not included to specified range.
     * All the cached items are removed from original layout.
     *
     * @param layout the symbols layout.
     * @param firstItem the number of first item in layout
     * @param range the range of current wheel items
     * @return the new value of first item number
     */
    public int recycleItems(LinearLayout layout, int firstItem, ItemVisibilityFilter range) {
        int index = firstItem;

        // i advances only when a child is kept, because removing a child shifts the next one into
        // position i.
        for (int i = 0; i < layout.getChildCount(); ) {
            if (!range.isVisible(index)) {
                recycleView(layout.getChildAt(i), index);
                layout.removeViewAt(i);

                // Only leading removals move firstItem: with firstItem 5, children 5, 6, 7 and
                // only 6 and 7 visible, 6 is returned.
                if (i == 0) { // first item
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }

            index++;
        }

        return firstItem;
    }
}
