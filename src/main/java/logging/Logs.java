/*
 * Forwards an error and its throwable to a Logger, with null as the third argument, when the
 * logger's minimum level is at or below Error in declaration order.
 */
package logging;

public final class Logs {

    public static final void logError(Logger logger, String str, Throwable th) {
        if (logger.getMinLevel().compareTo(Logger.LogLevel.Error) <= 0) {
            logger.log(str, Logger.LogLevel.Error, null, th);
        }
    }
}
