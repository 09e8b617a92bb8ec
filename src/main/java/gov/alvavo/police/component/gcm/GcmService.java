/*
 * Receives Firebase Cloud Messaging pushes and token changes for the app. An incoming message is
 * reduced to a title and body and shown through NotificationHelper. A refreshed token goes through
 * onRegistered2: it is stored under "REGID" after the "taipei_setting" prefs are opened, then
 * DeviceRegisterTask and SettingsTask run in that order. fetchToken reads the current token
 * asynchronously, and updateToken runs the same two tasks on its own thread without storing
 * anything.
 */
package gov.alvavo.police.component.gcm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.api.DeviceRegisterTask;
import app.api.SettingsTask;

import app.notify.NotificationHelper;

import app.api.util.Prefs;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CommitPrefEdits")
public class GcmService extends FirebaseMessagingService {

    public static int retryCount = 0;
    public static boolean registered = false;
    public static int errorCount = 0;
    /**
     * Static, so it is shared by every instance of the service, while pendingList below belongs to
     * a single instance.
     */
    private static List<Object> pendingMessages = new ArrayList<>();
    private List<Object> pendingList = new ArrayList<>(0);

    private int retryDelay = 1000;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the service.
     */
    Handler handler = new Handler();

    /**
     * Starts a new thread so the two tasks run off the caller's thread, registration first and
     * then settings. Unlike onRegistered2, the token is neither checked for emptiness nor saved to
     * prefs.
     */
    public static void updateToken(Context context, String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new DeviceRegisterTask(context, token).execute();
                new SettingsTask(context).execute();
            }
        }).start();
    }

    /**
     * The listener fires once Firebase's token Task completes; the callback is invoked only on
     * success and must be non-null by then.
     */
    public static void fetchToken(TokenCallback callback) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                // On failure the exception is read and dropped, so the callback is never called
                // and the caller gets no signal.
                if (!task.isSuccessful()) {
                    // Fetching the token failed
                    task.getException();
                    return;
                }
                // Get the FCM token
                String token = task.getResult();
                callback.onToken(token);
            }
        });
    }

    public interface TokenCallback {
        void onToken(String token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Any exception, whether from message parsing or from NotificationHelper, is swallowed, so
        // a failing message is dropped without a notification.
        try {
            super.onMessageReceived(remoteMessage);
            String messgage = "";
            String title = "";
            // Fields from getNotification() take priority. Otherwise the data map's "title" and "body" keys are
            // used, and a missing key leaves that value null. With neither source, both stay empty
            // strings.
            if (remoteMessage.getNotification() != null) {
                title = remoteMessage.getNotification().getTitle();
                messgage = remoteMessage.getNotification().getBody();
            } else {
                if (!remoteMessage.getData().isEmpty()) {
                    title = remoteMessage.getData().get("title");
                    messgage = remoteMessage.getData().get("body");
                }
            }

            // title and messgage can reach here as null when the data map lacks a "title" or
            // "body" key.
            NotificationHelper.show(this,
                    title, messgage, "18");
        } catch (Exception e) {

        }
    }

    @Override
    public void onNewToken(@NonNull final String refreshedToken) {
        super.onNewToken(refreshedToken);
        // Passes the service itself as the context, so the tasks below run against this service.
        onRegistered2(this, refreshedToken);
    }

    /**
     * Prefs are opened before the empty check, so an empty token leaves REGID unchanged and starts
     * no task. A null token throws at isEmpty and lands in the silent catch. The token is stored
     * before the tasks start.
     */
    public void onRegistered2(final Context context, final String token) {
        try {
            Prefs.open(getBaseContext(), "taipei_setting");

            if (token.isEmpty()) {
                return;
            }
            Prefs.put("REGID", token);
            new DeviceRegisterTask(context, token).execute();
            new SettingsTask(context).execute();
        } catch (Exception e) {

        }
    }
}
