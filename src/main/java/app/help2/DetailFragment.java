/*
 * Detail screen base that fills a date, unit, title and body text from one DataMap2 item, using
 * the format and keys a subclass supplies, then stretches the body area to fill the page below the
 * header. The item must be assigned before initViews runs, and the height is recomputed on every
 * resume.
 */
package app.help2;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.model.DataMap2;
import app.file2.RecyclerUtils;

import com.PoliceAPP.R;

import gov.alvavo.police.component.BaseFragment;

/**
 * Base layout using shared_detail.xml
 * Subclass should resolve abstract methods to populate details
 */
public abstract class DetailFragment extends BaseFragment {

    protected LinearLayout contentLayout;
    protected TextView contentView;
    protected ImageView imageView;

    /**
     * Record being displayed; it is read only in initViews.
     */
    protected DataMap2 item;

    @Override
    public void onResume() {
        super.onResume();
        int headHeight = RecyclerUtils.measureHeight(findViewInRoot(R.id.view_head));

        // Height left for the body is the page content height minus the header, two m10 margins
        // and one m5 margin. The casts apply before the multiplication, so with 1000 px of
        // content, a 200 px header, m10 = 10.6 and m5 = 5 the result is 1000 - 200 - 20 - 5 = 775.
        int contentHeight = RecyclerUtils.getContentHeight(getAppPage()) - headHeight
                - (int) getResources().getDimension(R.dimen.m10) * 2
                - (int) getResources().getDimension(R.dimen.m5);

        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        params.height = contentHeight;
        contentLayout.setLayoutParams(params);
        contentLayout.invalidate();
        contentLayout.setMinimumHeight(contentHeight);

    }

    @Override
    protected void initViews() {
        TextView dateView = (TextView) findViewInRoot(R.id.tv_date);
        TextView unitView = (TextView) findViewInRoot(R.id.tv_unit);
        TextView titleView = (TextView) findViewInRoot(R.id.tv_title);

        imageView = (ImageView) findViewInRoot(R.id.iv_image);
        contentView = (TextView) findViewInRoot(R.id.tv_content);
        contentLayout = (LinearLayout) findViewInRoot(R.id.view_content);

        // item must be set before the views are created. Without it the fields are left unfilled
        // and popBackStack() is called.
        if (item == null) {
            getFragmentManager().popBackStack();
            // Returning here keeps the item dereferences below from running with a null item.
            return;
        }

        dateView.setVisibility(View.VISIBLE);
        dateView.setText(formatDate(item));
        unitView.setText(item.getStringOrDefault(getUnit()));
        titleView.setText(item.getStringOrDefault(getTitle()).trim());

        contentView.setText(item.getStringOrDefault(getContent()));
        // LinkMovementMethod makes any link spans in the content clickable.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.shared_detail;
    }

    /**
     * Return formatted date for current item
     */
    protected abstract String formatDate(DataMap2 item);

    /**
     * Return key for content
     */
    protected abstract String getContent();

    /**
     * Return key for title
     */
    protected abstract String getTitle();

    /**
     * Return key for unit
     */
    protected abstract String getUnit();

}
