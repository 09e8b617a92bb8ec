package app.help2;

import app.api.model.DataMap2;

/**
 * Receiver for the row selected in {@code ItemListFragment}
 */
public interface OnRowSelectListener {
    /**
     * Receives the tapped row, with "position" and "page_title" already put into it by
     * ItemListFragment.
     */
    void onRowSelected(DataMap2 info);

}
