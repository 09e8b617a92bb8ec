/*
 * Result callback for the evidence upload started in uploadReport. onResult and onError each post
 * a runnable to the activity's UI thread, passing this listener so the runnable can reach the
 * activity and the uploaded file list.
 */
package gov.alvavo.police.feature.report;

import app.api.ResultCallback2;

import java.util.List;

import org.json.JSONObject;

class UploadListener implements ResultCallback2<String> {

    final ReportTraffic traffic;
    final List fileMaps;

    UploadListener(ReportTraffic traffic, List fileMaps) {
        this.traffic = traffic;
        this.fileMaps = fileMaps;
    }

    @Override
    public void onSuccess(String message, JSONObject response) {
    }

    @Override
    public void onError(final String message, Exception e) {
        traffic.runOnUiThread(new FailureRunnable(this, message));
    }

    @Override
    public void onResult(String result) {
        traffic.runOnUiThread(new SuccessRunnable(this));
    }
}
