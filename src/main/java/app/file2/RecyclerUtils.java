/*
 * Measures views and screen sizes for layouts that size a RecyclerView to fit its rows or fill the
 * space under a title bar. measureTotalHeight adds up the row heights and writes the sum back as
 * the RecyclerView's height. The screen helpers read the default display's metrics.
 */
package app.file2;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.PoliceAPP.R;

public class RecyclerUtils {

    public static int measureHeight(final View v) {
        v.measure(v.getWidth(), v.getHeight());
        return v.getMeasuredHeight();
    }

    public static int measureTotalHeight(RecyclerView recyclerView){
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(adapter == null){
            return 0;
        }
        int size = adapter.getItemCount();

        int totalHeight = 0;

        for(int position = 0; position < size; position++) {
            // Creates a new holder per position without binding it, so each row is measured with
            // its layout defaults rather than its data.
            View view = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position)).itemView;
            int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
            // Width is exact once the RecyclerView has a width, and unspecified before that.
            // Height is always unspecified, so the row reports its natural height.
            view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            int height = view.getMeasuredHeight();

            int params = view.getLayoutParams()==null ? 0 : view.getLayoutParams().height;
            // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed layout height overrides
            // the measurement: rows measuring 40 and 40 plus one fixed at 100 sum to 180.
            if (params>0) {
                height = params;
            }
            totalHeight += height;
        }

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // Needs existing layout params, so the RecyclerView must already sit in a parent.
        params.height = totalHeight;
        recyclerView.setLayoutParams(params);

        return totalHeight;
    }

    public static int getContentHeight(Activity activity){
        DisplayMetrics dm ;
        dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int h = dm.heightPixels;

        int rh = 0;
        // The status bar height comes from the framework's own dimen; if that lookup finds
        // nothing, only the title height is subtracted.
        int rs = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (rs > 0) {
            rh = activity.getResources().getDimensionPixelSize(rs);
        }
        // getDimension returns a float and += narrows the sum back to int: 63 + 144.5 stores 207,
        // so a 1920-pixel screen yields 1713.
        rh += activity.getResources().getDimension(R.dimen.title_height);

        h = h - rh;
        return h;
    }

    public static int getScreenWidth(Activity activity){
        DisplayMetrics dm;
        dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /** The name SharedPage uses for getContentHeight. */
    public static int getScreenHeight(Activity activity) { return getContentHeight(activity); }
}
