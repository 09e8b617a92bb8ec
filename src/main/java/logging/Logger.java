/*
 * Declares a logging sink with a minimum level. LogLevel runs from Verbose to Error, so levels can
 * be compared by declaration order.
 */
package logging;

public interface Logger {

    public enum LogLevel {
        Verbose,
        Debug,
        Info,
        Warn,
        Error;

        private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }

    void log(String str, LogLevel logLevel, String str2, Throwable th);

    LogLevel getMinLevel();
}
