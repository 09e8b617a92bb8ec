package app.log;

/**
 * Logging facade; withTag yields the Logger used for a given tag.
 */
public interface Logger {
    Logger withTag(String tag);

    void debug(String format, Object... args);

    void info(String msg);

    void warn(String format, Object... args);

    void error(Throwable throwable, String format, Object... args);

    void dump(Object obj);
}
