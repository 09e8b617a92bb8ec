/*
 * Shows a given list of link records as rows without icons and with indented titles, and passes
 * the tapped record to the hosting context. The host must implement OnLinkClickListener.
 * newInstance supplies the list, and loadItems returns it unchanged.
 */
package gov.alvavo.police.feature.traffic.taxi;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.api.model.DataMap2;
import app.help2.ItemListFragment;

import com.PoliceAPP.R;

import gov.alvavo.police.component.AppPage;

import java.util.List;

public class TaxiLinkListPage extends ItemListFragment {

    /**
     * Keeps the list in a field rather than in fragment arguments, and loadItems hands back this
     * same reference.
     */
    public static TaxiLinkListPage newInstance(List<DataMap2> data) {
        TaxiLinkListPage page = new TaxiLinkListPage();
        page.links = data;
        return page;
    }

    interface OnLinkClickListener {
        void onLinkClick(DataMap2 link);
    }

    private OnLinkClickListener linkClickListener;
    private List<DataMap2> links;
    private int leftMargin = 0;

    @Override
    protected String getTitleKey() {
        return "name";
    }

    @Override
    protected List<DataMap2> loadItems() {
        return links;
    }

    @Override
    protected void onBindItem(ItemListFragment.RowViewHolder holder, int position) {
        // Icons are hidden, so the title takes the m20 margin read in onAttach instead. The cast
        // assumes the title sits in a FrameLayout.
        holder.iconView.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) holder.titleView.getLayoutParams()).leftMargin = leftMargin;
        holder.itemView.setOnClickListener(new AppPage.ClickHandler() {
            @Override
            public void onViewClick(View v) {
                if (linkClickListener != null) {
                    linkClickListener.onLinkClick(holder.item);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement OnLinkClickListener; TaxiPage
        // does.
        this.linkClickListener = (OnLinkClickListener) context;
        leftMargin = (int) context.getResources().getDimension(R.dimen.m20);
    }

    @Override
    protected String getScreenTitle() {
        return "題庫下載連結";
    }
}
