/*
 * Runs on selectTextView's thread after populateBoxList posts it. It copies each option's text
 * into a label array in the same order and shows a popup anchored at selectTextView, so
 * BoxSelectListener's item index maps straight back into boxes.
 */
package gov.alvavo.police.feature.advance.renletro;

import app.api.LocationUploader;
import app.media2.PopupHelper;

class ShowBoxesTask implements Runnable {
    final LocationUploader.Option[] boxes;
    final RenleTroFragment fragment;

    ShowBoxesTask(RenleTroFragment fragment, LocationUploader.Option[] boxes) {
        this.fragment = fragment;
        this.boxes = boxes;
    }

    @Override
    public void run() {
        String[] items = new String[boxes.length];
        for (int i = 0; i < boxes.length; i++)
            items[i] = boxes[i].text;
        new PopupHelper(fragment.selectTextView)
                .setItems(items, new BoxSelectListener(this))
                .showAtPosition(2);
    }
}
