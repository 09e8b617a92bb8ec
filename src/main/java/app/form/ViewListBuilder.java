/*
 * Fills a ViewGroup with one inflated view per list item, and a caller-supplied ItemBinder sets
 * each view's content before the view is appended. The container is emptied in the constructor, so
 * every builder starts from a blank container. Views are then added in the order of the calls.
 */
package app.form;

import android.view.View;
import android.view.ViewGroup;

import app.log2.DebugLog;
import app.media2.LayoutUtils;

import java.util.List;

public class ViewListBuilder<T> {
    private int layoutRes;
    private ViewGroup container;

    public ViewListBuilder(int layoutRes, ViewGroup container) {
        this.layoutRes = layoutRes;
        // Any views already in the container are discarded as soon as a builder is created for it.
        container.removeAllViews();
        this.container = container;
    }

    private void addItem(T item, int index, View view, ItemBinder<T> binder) {  // 綁定資料後加入容器
        binder.bind(item, index, view);  // 由使用該函式者定義 view 的內容與監聽
        container.addView(view);
    }


    /**
     * Adds one extra view, such as a header, with a null item and index -1 so the binder can tell
     * it apart from list rows. The view is inflated with parent but appended to this builder's
     * container.
     */
    public void addLayout(int layoutRes, ViewGroup parent, ItemBinder<T> binder) {
        if (binder != null && layoutRes != 0 && parent != null) {
            View view = LayoutUtils.inflateView(layoutRes, parent, -1.0F);
            addItem(null, -1, view, binder);
        }
    }

    /**
     * A failing row is logged and skipped, so the remaining rows are still added. The binder
     * receives each item's position in the list.
     */
    public void addItems(List<T> items, float itemHeight, ItemBinder<T> binder) {
        if (binder != null && items != null && layoutRes != 0 && container != null) {
            for (int i = 0; i < items.size(); i++) {
                try {
                    View view = LayoutUtils.inflateView(layoutRes, container, itemHeight);
                    addItem(items.get(i), i, view, binder);
                } catch (Exception e) {
                    DebugLog.logExceptionFrom(this, e);
                }
            }
        }
    }

    public interface ItemBinder<T> {
        void bind(T item, int index, View view);  // 使用者定義資料與畫面的結合
    }
}
