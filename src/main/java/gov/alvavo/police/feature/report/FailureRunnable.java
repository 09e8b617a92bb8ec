/*
 * Runs on the UI thread after the evidence upload fails. It closes the upload progress dialog when
 * that dialog is still showing and the activity is not finishing, then logs and toasts the error
 * message and re-enables the submit control.
 */
package gov.alvavo.police.feature.report;

import app.debug.DebugLog;

class FailureRunnable implements Runnable {

    private final UploadListener listener;
    private final String message;

    FailureRunnable(UploadListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        if (listener.traffic.progressDialog2 != null && listener.traffic.progressDialog2.isShowing() && !listener.traffic.isFinishing()) {
            try {
                listener.traffic.progressDialog2.cancel();
            } catch (IllegalArgumentException ex) {
            }
        }
        DebugLog.logInfoTagged(listener.traffic.getClass().getSimpleName(), "" + message);
        listener.traffic.showToastMessage(message);
        listener.traffic.reportForm.setSubmitting(false);
    }
}
