/*
 * Handles the box popup shown by ShowBoxesTask: touching outside resets the fragment's select
 * label to the QRCode_Tab01 string, and picking an item shows that box's text, stores its code as
 * the selected id and clears the three QR code fields.
 */
package gov.alvavo.police.feature.advance.renletro;

import app.media2.PopupHelper;

import com.PoliceAPP.R;

class BoxSelectListener implements PopupHelper.PopupActionListener {
    final ShowBoxesTask task;

    BoxSelectListener(ShowBoxesTask task) {
        this.task = task;
    }

    @Override
    public void onOutsideTouch() {
        task.fragment.selectTextView.setText(R.string.QRCode_Tab01);
    }

    @Override
    public void onLongPressItem(int index) {
    }

    @Override
    public void onSelectItem(int index) {
        task.fragment.selectTextView.setText(task.boxes[index].text);
        task.fragment.selectedBoxId = task.boxes[index].code;
        task.fragment.qrCodeEditText1.setText("");
        task.fragment.qrCodeEditText2.setText("");
        task.fragment.qrCodeEditText3.setText("");
    }
}
