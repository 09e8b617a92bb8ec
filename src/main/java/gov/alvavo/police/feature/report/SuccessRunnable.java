/*
 * Runs on the UI thread after the evidence upload succeeds. It closes the upload dialog, reports
 * how many evidence files were sent and clears the evidence list, plate fields and agreement. It
 * also re-enables submit and empties the cache folder, leaving reporter details and resident files
 * in place.
 */
package gov.alvavo.police.feature.report;

import com.PoliceAPP.R;

class SuccessRunnable implements Runnable {

    private final UploadListener listener;

    SuccessRunnable(UploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.traffic.progressDialog2 != null && listener.traffic.progressDialog2.isShowing() && !listener.traffic.isFinishing()) {
            try {
                listener.traffic.progressDialog2.cancel();
            } catch (IllegalArgumentException ex) {
            }
        }
        listener.traffic.showAlert(listener.traffic.getString(R.string.report_success, listener.fileMaps.size()));
        listener.traffic.fileAdapter.clearItems();
        listener.traffic.refreshFileState();
        listener.traffic.reportForm.setCarMake("");
        listener.traffic.reportForm.setCarPlate("");
        listener.traffic.reportForm.setAgreed(false);
        listener.traffic.reportForm.setSubmitting(false);
        listener.traffic.clearCacheFiles();
    }
}
