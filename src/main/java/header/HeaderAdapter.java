package header;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that also builds the header drawn above each of its rows by {@link HeaderDecoration}.
 * The header for a position is bound from the item at the same position.
 */
public interface HeaderAdapter<VH extends RecyclerView.ViewHolder> {

    VH createHeader(ViewGroup parent);

    void bindHeader(VH holder, int position);
}
