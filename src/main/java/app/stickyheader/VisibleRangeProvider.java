package app.stickyheader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 提供 RecyclerView 佈局資訊的介面。
 */
public interface VisibleRangeProvider {

    /**
     * 返回佈局方向。
     *
     * @param recyclerView 佈局中的RecyclerView
     * @return {@link RecyclerView#VERTICAL} 或 {@link RecyclerView#HORIZONTAL}
     */
    int getOrientation(RecyclerView recyclerView);

    /**
     * {@link RecyclerView.LayoutManager} 的佈局是否為反向 (由下往上填充佈局內容)。
     *
     * @param recyclerView 佈局中的RecyclerView
     * @return 反向佈局時為 true，否則為 false
     */
    boolean isReverseLayout(RecyclerView recyclerView);
}
