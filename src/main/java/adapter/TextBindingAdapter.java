package adapter;

import android.widget.TextView;

/**
 * Text binding used by the row bindings: a null value shows as empty text.
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }
}
