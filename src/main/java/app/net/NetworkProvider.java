package app.net;

import android.app.Application;
import android.content.Context;

/**
 * Network-layer holder of the application context; TaipeiApp initialises it at start.
 */
public final class NetworkProvider {
    public static final NetworkProvider INSTANCE = new NetworkProvider();

    private Context appContext;

    private NetworkProvider() {}

    public void init(Application application) {
        appContext = application.getApplicationContext();
    }

    /** The application context set by init. */
    public Context getAppContext() {
        return appContext;
    }
}
