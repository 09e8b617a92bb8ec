package log;

import app.log.Logger;
import app.log.LoggerFactory;

/**
 * The name HelpPage uses for the app's logger factory; each call hands on to
 * {@link LoggerFactory#getLogger(String)}.
 */
public final class Loggers {
    private Loggers() {
    }

    public static Logger get(String tag) {
        return LoggerFactory.getLogger(tag);
    }
}
