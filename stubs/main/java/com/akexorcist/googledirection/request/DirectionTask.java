/*
 * STAND-IN for the googledirection library's running request (see GoogleDirection).
 */
package com.akexorcist.googledirection.request;

import okhttp3.Call;

public class DirectionTask {
    private final Call call;

    public DirectionTask(Call call) {
        this.call = call;
    }

    public void cancel() {
        if (!call.isCanceled()) {
            call.cancel();
        }
    }
}
