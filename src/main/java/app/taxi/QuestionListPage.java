/*
 * Shows the taxi FAQ list on top of the shared search page. search returns every row newest first
 * when the keyword is blank, and otherwise returns a keyword query. bindRow styles each row with
 * margins read in onAttach. Each onResume reloads data on a background thread, then recomputes and
 * redraws the results on the UI thread.
 */
package app.taxi;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import app.api.ServiceLoader;
import app.api.model.DataMap2;
import app.data.TaxiFaqTable;
import app.help2.SearchFragment;
import com.PoliceAPP.R;
import gov.alvavo.police.component.AppPage;

import java.util.List;

public class QuestionListPage extends SearchFragment<TaxiFaqTable> {

    /**
     * Pixel margins are cached from dimension resources in onAttach and reused by every bindRow
     * call; they stay 0 until then.
     */
    private int topMargin = 0;
    private int leftMargin = 0;
    private int rightMargin = 0;

    @Override
    protected TaxiFaqTable createTable() {
        return new TaxiFaqTable();
    }

    public List<DataMap2> loadByTime(TaxiFaqTable table) {
        return table.queryAllOrderedDesc("time_create");
    }

    @Override
    protected List<DataMap2> search(TaxiFaqTable table, String keyword) {
        // Trimming first means a keyword of only spaces, e.g. "  ", still lists everything by
        // time_create descending instead of searching.
        return keyword.trim().isEmpty() ? loadByTime(table) : table.searchFaqs(keyword);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rightMargin = (int) getResources().getDimension(R.dimen.m7);
        leftMargin = (int) context.getResources().getDimension(R.dimen.m10);
        topMargin = (int)getResources().getDimension(R.dimen.news_list_value_two);
    }

    @Override
    public void onResume() {
        super.onResume();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The load finishes before the page lookup, so the fragment may already be
                // detached; the null check then skips the UI update.
                new ServiceLoader(getAppPage()).load();
                final AppPage page = getAppPage();
                if(page == null) {
                    return;
                }
                page.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateResults();
                        refresh();
                    }
                });
            }
        }).start();
    }

    @Override
    public void bindRow(SearchFragment<TaxiFaqTable>.ResultViewHolder holder) {
        // The unit line is hidden, and the title is centered over two lines using the cached
        // margins.
        holder.unitView.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.titleView.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        layoutParams.gravity = Gravity.CENTER;
        holder.titleView.setText(holder.item.getStringOrNull("question"));
        holder.titleView.setLines(2);
    }
}
