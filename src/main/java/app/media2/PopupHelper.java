/*
 * Shows a list of strings in a PopupWindow tied to an anchor view and reports taps, long presses
 * and outside touches to one listener. setItems must run first, because it builds the list and the
 * window and then calls setTouchListener. showAtPosition does nothing while no window exists.
 * Picking an item, by tap or long press, also dismisses the window.
 */
package app.media2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.form.ListViewFactory;

public class PopupHelper {
    private final View anchorView;
    private final int backgroundColor = Color.parseColor("#E0E0E0");
    /**
     * Created by setItems and replaced on each later call, so showAtPosition and finalize reach
     * only the newest window.
     */
    private PopupWindow popupWindow;

    public interface PopupActionListener {
        void onSelectItem(int index);
        void onLongPressItem(int index);
        void onOutsideTouch();
    }

    public PopupHelper(View anchor) {
        this.anchorView = anchor;
    }

    public void showAtPosition(int position) {
        if (popupWindow == null) return;
        // The animation and background are set again on each show.
        popupWindow.setAnimationStyle(com.brarimex.leo.leo_library.R.anim.anim_popup);
        popupWindow.setBackgroundDrawable(new ColorDrawable(backgroundColor));

        try {
            // Codes 1 to 3 drop down below the anchor, shifted left by its width for 1 and right
            // by its width for 3. Codes 4 to 9 place the window by gravity in the anchor's window
            // with small pixel offsets. Any other code shows nothing.
            switch (position) {
                case 1: // 左
                    popupWindow.showAsDropDown(
                            anchorView,
                            -anchorView.getWidth(),
                            0
                    );
                    break;
                case 2: // 下
                    popupWindow.showAsDropDown(anchorView);
                    break;
                case 3: // 右
                    popupWindow.showAsDropDown(
                            anchorView,
                            anchorView.getWidth(),
                            0
                    );
                    break;
                case 4: // 左
                    popupWindow.showAtLocation(anchorView, Gravity.LEFT, 5, 0);
                    break;
                case 5: // 中
                    popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                    break;
                case 6: // 右
                    popupWindow.showAtLocation(anchorView, Gravity.RIGHT, -5, 0);
                    break;
                case 7: // 上左
                    popupWindow.showAtLocation(anchorView, Gravity.LEFT | Gravity.TOP, 0, 5);
                    break;
                case 8: // 上
                    popupWindow.showAtLocation(anchorView, Gravity.TOP, 0, 5);
                    break;
                case 9: // 上右
                    popupWindow.showAtLocation(anchorView, Gravity.RIGHT | Gravity.TOP, 0, 5);
                    break;
            }
        } catch (Exception e) {
            try {
                new StringBuilder().append("PopupDialog():").append(e);
                // Retries after preparing a Looper for this thread, then blocks in Looper.loop();
                // any exception from this path is swallowed.
                Looper.prepare();
                showAtPosition(position);
                Looper.loop();
            } catch (Exception e2) {
            }
        }
    }
    public PopupHelper setItems(String[] items, PopupActionListener listener) {
        // The anchor must already be laid out, since the window built below takes its current
        // width, which is 0 before layout.
        if (anchorView == null) return this;

        ListView listView = ListViewFactory.createListView(anchorView.getContext());
        listView.setAdapter(ListViewFactory.bindAdapter(items, listView, 0));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener may be null; the window still closes.
                if (listener != null) listener.onSelectItem(position);
                if (popupWindow != null) popupWindow.dismiss();
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) listener.onLongPressItem(position);
                if (popupWindow != null) popupWindow.dismiss();
                // Returning true consumes the long press, so the same press does not also fire the
                // item click.
                return true;
            }
        });
        // 处理点击外部关闭和点击外部回调
        popupWindow = new PopupWindow(listView, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchListener(listener);
        return this;
    }
    public PopupHelper setTouchListener(final PopupActionListener listener) {
        // Does nothing before setItems has built the window.
        if (popupWindow == null) return this;
        popupWindow.setTouchable(true);
        // Focusable makes the window take key input, including back, while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The interceptor sees every touch sent to the popup; only a press outside its
                // bounds counts as an outside touch. Returning false still lets the list, or the
                // popup's own outside dismiss, handle the event.
                boolean outside = event.getAction() == MotionEvent.ACTION_OUTSIDE || (event.getAction() == MotionEvent.ACTION_DOWN
                        && (event.getX() < 0 || event.getX() >= v.getWidth() || event.getY() < 0 || event.getY() >= v.getHeight()));
                if (listener != null && outside) listener.onOutsideTouch();
                return false;
            }
        });
        return this;
    }



    /**
     * 回收PopupWindow資源
     */
    @Override
    protected void finalize ( ) throws Throwable {
        // Runs only when the garbage collector finalizes the helper, at no fixed time, so it
        // cannot be counted on to close a shown window promptly.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            popupWindow = null;
        }
        super.finalize( );
    }

}
