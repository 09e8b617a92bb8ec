package app.log;

public final class LoggerFactory {

    private static Logger logger = new DefaultLogger();

    /**
     * Every tagged logger is derived from one shared DefaultLogger through withTag.
     */
    public static Logger getLogger(String tag) {
        return logger.withTag(tag);
    }

    /** The name callers use for getLogger. */
    public static Logger withTag(String tag) { return getLogger(tag); }
}
