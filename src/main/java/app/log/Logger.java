/*
 * Logging interface bound to a tag, with short-named defaults that forward to the core methods.
 * Both d and printf pass their format and arguments straight to debug, and log passes its message
 * to info.
 */
package app.log;

public interface Logger {
    /**
     * Callers obtain tagged loggers through this method, as LoggerFactory does.
     */
    Logger withTag(String tag);

    void debug(String format, Object... args);

    void info(String msg);

    void warn(String format, Object... args);

    void error(Throwable throwable, String format, Object... args);

    void dump(Object obj);

    // Names the callers use for the members above.
    default void d(String format, Object... args) { debug(format, args); }
    default void e(Throwable throwable, String format, Object... args) { error(throwable, format, args); }
    default void log(String msg) { info(msg); }
    default void printf(String format, Object... args) { debug(format, args); }
}
