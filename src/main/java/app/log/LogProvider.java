package app.log;

/**
 * The name HelpFragment uses for the app's logger factory; each call hands on to
 * {@link LoggerFactory#getLogger(String)}.
 */
public final class LogProvider {
    private LogProvider() {
    }

    public static Logger get(String tag) {
        return LoggerFactory.getLogger(tag);
    }
}
