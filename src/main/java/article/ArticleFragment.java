package article;

import android.view.View;

import com.PoliceAPP.R;

import app.api.model.DataMap2;
import app.file2.DateUtils;
import app.help2.DetailFragment;

/**
 * One question-and-answer article (traffic Q&A, taxi FAQ, law articles): the question as title and
 * the answer as content, on the shared detail layout. The date line shows the article's
 * time_create only when showDate is set.
 */
public class ArticleFragment extends DetailFragment {

    private boolean showDate;

    /**
     * The item is kept in a field, like the other detail pages, so it must be set before the
     * fragment is shown.
     */
    public static ArticleFragment newInstance(DataMap2 item, boolean showDate) {
        ArticleFragment fragment = new ArticleFragment();
        fragment.item = item;
        fragment.showDate = showDate;
        return fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (item != null && !showDate) {
            findViewInRoot(R.id.tv_date).setVisibility(View.GONE);
        }
    }

    @Override
    protected String formatDate(DataMap2 item) {
        return showDate ? DateUtils.toRocDate(item.getStringOrNull("time_create")) : "";
    }

    @Override
    protected String getContent() {
        return "answer";
    }

    @Override
    protected String getTitle() {
        return "question";
    }

    @Override
    protected String getUnit() {
        return "unit";
    }
}
