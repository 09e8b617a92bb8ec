/*
 * Inflates item layouts sized as a fraction of the screen and reports the screen size, falling
 * back through two display queries to a fixed size.
 */
package app.media2;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class LayoutUtils {

    public static View inflateView(int layoutResId, ViewGroup parent, float widthRatio) {
        View view = null;
        // Any exception, such as one from a null parent, ends the method with null or with the
        // view as far as it was built.
        try {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // With attachToRoot false the view still gets layout params generated by parent, and
            // the sizing below edits those.
            view = inflater.inflate(layoutResId, parent, false);

            if (widthRatio > 0) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                Point screenSize = getScreenSize(parent.getContext());
                if (params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // Height also uses widthRatio: on a 1080x1920 screen with 0.8, a MATCH_PARENT
                    // width becomes 864 and a MATCH_PARENT height becomes 1536. Fixed and wrap
                    // sizes stay as they are.
                    params.width = (int) (screenSize.x * widthRatio);
                }
                if (params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    params.height = (int) (screenSize.y * widthRatio);
                }
            }

        }catch (Exception e) {

        }

        return view;
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        try {
            Point point = new Point(display.getWidth(), display.getHeight());
            return point;

        } catch (Exception e) {
            try {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                display.getMetrics(displaymetrics);
                Point point = new Point(displaymetrics.widthPixels, displaymetrics.heightPixels);
                return point;

            }catch (Exception ignore) {

            }
        }
        // Reached only when both display queries throw.
        return new Point(720, 1280);
    }

}
