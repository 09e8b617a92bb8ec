/*
 * Builds the entries of the news menu in a fixed order. First comes a news entry carrying the
 * unread count from NewsTable, then one video entry per category from VideoSortTable, and last a
 * fraud guide entry. Each entry stores its NewsType action, icon resource and usage code. onAttach
 * creates both tables, reloads banners and categories on a background thread, and then refreshes
 * the list.
 */
package app.news;

import android.content.Context;

import com.PoliceAPP.R;

import app.api.BannerLoader;
import app.api.CategoryLoader;
import app.api.model.DataMap2;
import app.data.NewsTable;
import app.data.VideoSortTable;
import app.help2.ItemListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewsFragment extends ItemListFragment {
    private NewsTable readStatusRepository;
    private VideoSortTable newsRepository;

    @Override
    protected String getTitleKey() {
        return "page_title";
    }

    @Override
    protected List<DataMap2> loadItems() {
        List<DataMap2> entryList;
        entryList = new ArrayList<>();
        // The "read" value holds the unread count from countUnread2.
        DataMap2 newsLeaf = buildItem(NewsType.NEWS, getString(R.string.news), R.drawable.ico011001, "A01");
        newsLeaf.put("read", readStatusRepository.countUnread2());
        entryList.add(newsLeaf);

        /*各影片分類*/
        List<DataMap2> categoryItemList = newsRepository.listCategoriesWithUnread();
        for (int i = 0; i < categoryItemList.size(); i++) {
            DataMap2 categoryItem = categoryItemList.get(i);
            categoryItem.put("action", NewsType.VIDEO);
            categoryItem.put("icon_res", R.drawable.ico007002);
            // Codes follow list position, starting after A01. With three categories they are A02,
            // A03 and A04.
            categoryItem.put("usage_code", String.format(Locale.US, "A%02d", 2 + i));
            entryList.add(categoryItem);
        }

        entryList.add(buildItem(NewsType.FRAUD, getString(R.string.guide_fraud), R.drawable.ico_guide_fraud, "A20"));
        return entryList;
    }

    private DataMap2 buildItem(NewsType action, String title, int icon, String usageCode) {
        DataMap2 item = DataMap2.create();
        item.put("action", action);
        item.put("page_title", title);
        item.put("icon_res", icon);
        item.put("usage_code", usageCode);
        return item;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.guide);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        readStatusRepository = new NewsTable();
        newsRepository = new VideoSortTable();
        // The loading indicator is shown only when no categories are stored yet.
        if (newsRepository.listCategoriesWithUnread().isEmpty()) {
            getAppPage().showLoading(getString(R.string.loading));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both loaders run one after the other on this thread. runIfVisible then refreshes
                // the list and hides the loading indicator, even if it was never shown.
                new BannerLoader(getContext()).load();
                new CategoryLoader(context).load();
                runIfVisible(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                        getAppPage().hideLoading();
                    }
                });
            }
        }).start();
    }
}
