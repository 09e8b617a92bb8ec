/*
 * Receives log output, with a level and tag check before each write.
 */
package app.log;

public interface LogSink {
    boolean isLoggable(int level, String tag);

    void write(int level, String tag, String msg);
}
