/*
 * Sends row-selection data from a fragment to its host context when that context implements
 * OnRowSelectListener. Otherwise host stays null and forwardEvent drops each event.
 */
package gov.alvavo.police.component;

import android.content.Context;

import app.api.model.DataMap2;
import app.help2.OnRowSelectListener;

public class PageBridge {
    private OnRowSelectListener host;

    PageBridge(Context activity) {
        if (activity instanceof OnRowSelectListener) {
            try {
                this.host = (OnRowSelectListener) activity;
            } catch (ClassCastException ex) {
                ex.getMessage();
            }
        }
    }

    public void forwardEvent(DataMap2 data) {
        if (this.host == null) return;
        this.host.onRowSelected(data);
    }
}
