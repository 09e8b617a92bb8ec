/*
 * Logs connectivity changes: register subscribes a new receiver to the connectivity broadcast, and
 * each broadcast logs whether MultipartUploader reports a network.
 */
package com.brarimex.app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.api.net.MultipartUploader;
import app.log2.DebugLog;

/**
 * Connectivity receiver registered by TaipeiApp at start; logs each change of the network state.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        // Registered on the application context so it outlives any calling activity; each call
        // adds one more receiver.
        context.getApplicationContext().registerReceiver(new NetworkReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.logDefaultDetail("network available: " + MultipartUploader.isNetworkAvailable(context));
    }
}
