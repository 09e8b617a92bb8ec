package app.help2;

import app.api.model.DataMap2;

/**
 * Interface for dispatching selected items
 */
public interface OnItemSelectListener {
    /**
     * MapListFragment casts its host activity to this type in onAttach.
     */
    void onItemSelected(DataMap2 info);
}
