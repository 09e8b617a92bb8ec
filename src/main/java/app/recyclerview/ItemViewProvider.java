/*
 * Returns the view to draw for a list position; CachingItemViewProvider implements it for headers.
 */
package app.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemViewProvider {
    View getView(RecyclerView recyclerView, int i);
}
