/*
 * Lists question rows from TrafficTable with search: an empty keyword returns every row ordered by
 * id, and any other keyword uses a text search. On attach it reads three margin sizes, then runs
 * ReportDataTask on a new thread and afterwards refreshes the list through runIfVisible. bindRow
 * hides the date and unit views and shows each row's question in two ellipsized lines.
 */
package app.picker2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.PoliceAPP.R;

import app.api.ReportDataTask;
import app.data.TrafficTable;
import app.help2.SearchFragment;
import app.api.model.DataMap2;

import java.util.List;

public class QuestionListPage extends SearchFragment<TrafficTable> {

    private int rightMargin = 0;
    private int leftMargin = 0;
    private int topMargin = 0;

    @Override
    protected TrafficTable createTable() {
        return new TrafficTable();
    }

    @Override
    protected List<DataMap2> search(TrafficTable table, String keyword) {
        return keyword.isEmpty() ? table.queryAllOrdered("id") : table.searchByText(keyword);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        // The margins are read once here so that bindRow can reuse them for every row.
        rightMargin = (int) getResources().getDimension(R.dimen.m5);
        leftMargin = (int) context.getResources().getDimension(R.dimen.m10);
        topMargin = (int) getResources().getDimension(R.dimen.news_list_value_two);

        // 背景更新資料後重新整理列表
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; the list refresh is passed to runIfVisible only after
                // execute() returns.
                new ReportDataTask(context).execute();

                runIfVisible(new Runnable() {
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
    public void bindRow(SearchFragment<TrafficTable>.ResultViewHolder holder) {
        holder.itemView.findViewById(R.id.view_date).setVisibility(View.GONE);
        holder.unitView.setVisibility(View.GONE);

        // The layout params are changed in place, and the cast needs the title's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams questionViewLayoutParams = (LinearLayout.LayoutParams) holder.titleView.getLayoutParams();
        questionViewLayoutParams.topMargin = topMargin;
        questionViewLayoutParams.leftMargin = leftMargin;
        questionViewLayoutParams.rightMargin = rightMargin;
        holder.titleView.setText(holder.item.getStringOrNull("question"));
        holder.titleView.setLines(2);
        holder.titleView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
