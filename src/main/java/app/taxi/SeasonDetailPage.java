/*
 * Shows the detail of a season record. A static factory stores the item, onResume fills the title
 * and the season label, and formatDate renders the year as an offset count.
 */
package app.taxi;

import android.view.View;
import android.widget.TextView;

import app.api.model.DataMap2;
import app.help2.DetailFragment;
import com.PoliceAPP.R;

import java.util.Locale;

public class SeasonDetailPage extends DetailFragment {

    /**
     * Indexed directly by the record's Season value, so 1 to 4 pick a label and 0 gives an empty
     * string.
     */
    private final String[] seasonNames = new String[] {
            "", "第一季", "第二季", "第三季", "第四季"
    };

    public static SeasonDetailPage newInstance(DataMap2 item) {
        SeasonDetailPage detailPage = new SeasonDetailPage();
        detailPage.item = item;
        return detailPage;
    }

    @Override
    public void onResume() {
        super.onResume();
        TextView titleView = (TextView)findViewInRoot(R.id.tv_title);
        TextView unitView = (TextView) findViewInRoot(R.id.tv_unit);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(item.getStringOrNull("name"));
        unitView.setText(seasonNames[item.getInt("Season")]);
    }

    @Override
    public String formatDate(DataMap2 item) {
        // Subtracts 1911 from the year, e.g. Year 2023 gives "112年度".
        return String.format(Locale.US, "%d年度", item.getInt("Year") - 1911);
    }

    @Override
    public String getContent() {
        return "content";
    }

    @Override
    public String getTitle() {
        return "content";
    }

    @Override
    public String getUnit() {
        return "";
    }
}
