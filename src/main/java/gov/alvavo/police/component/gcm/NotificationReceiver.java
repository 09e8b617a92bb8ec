/*
 * Broadcast receiver that, on any broadcast, empties a static list shared by all its instances and
 * prints a trace line to standard output.
 */
package gov.alvavo.police.component.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class NotificationReceiver extends BroadcastReceiver {

    private static ArrayList<String> pendingNotifications = new ArrayList<>(0);

    @Override
    public void onReceive(Context context, Intent intent) {
        pendingNotifications.clear();
        System.out.println("NotificationReceiver.onReceive()");
    }
}
