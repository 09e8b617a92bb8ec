package app.ui2;

import android.content.Context;
import android.view.View;

import com.PoliceAPP.R;

import java.util.List;

import app.api.model.DataMap2;
import app.api.util.Analytics;
import app.api.util.DataListener;
import app.data.BulletinTable;
import app.file2.PageTitleMapper;
import app.help2.ItemListFragment;

public class ExplainFragment extends ItemListFragment {
    private int unreadCount;
    private BulletinTable store;
    /**
     * Updates may arrive off the main thread, so the count and refresh are posted to the UI
     * thread.
     */
    private final DataListener pageListener = new DataListener() {
        @Override
        public void onData(Object obj) {  // 資料更新時重新計算未讀數並刷新列表
            getAppPage().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    unreadCount = store.countUnread();
                    refresh();
                }
            });
        }
    };

    @Override
    protected int[] getIconResIds() {
        return new int[]{R.drawable.ico010003, R.drawable.ico010004, R.drawable.ico010005, R.drawable.setting_book};
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.explain);
    }

    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        String[] titles = getResources().getStringArray(R.array.explain_sort);
        return PageTitleMapper.buildPageTitles(titles);
    }
    @Override
    protected void onBindItem(RowViewHolder holder, int index) {
        // Row 1 carries the unread badge. For example, 12 unread shows "9+" and 5 shows "5".
        if (index == 1) {  // 顯示未讀數，超過 9 則顯示 9+
            if (unreadCount == 0)
                return;
            holder.readCountView.setVisibility(View.VISIBLE);
            holder.readCountView.setText(unreadCount > 9 ? "9+" : String.valueOf(unreadCount));
        } else if(index==3) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_row2);
            holder.rightIconView.setImageResource(R.drawable.setting_download);
            holder.rightIconView.setVisibility(View.VISIBLE);
        }else
            holder.readCountView.setVisibility(View.GONE);
    }

    @Override    public void onAttach(Context context) {
        super.onAttach(context);
        // The table is created here so it exists before onResume first counts unread items.
        store = new BulletinTable();
    }
    @Override    public void onPause() {
        super.onPause();
        Analytics.getInstance().unregister("5", pageListener);
    }

    /**
     * Refreshes once directly, then listens for "5" updates. onPause unregisters, so the list is
     * not refreshed while paused.
     */
    @Override    public void onResume() {
        super.onResume();
        pageListener.onData(null);
        Analytics.getInstance().register("5", pageListener);
    }

}
