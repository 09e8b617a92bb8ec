/*
 * Records an exception in two places. While logDirectory is non-null, the stack trace goes to a
 * new file there named after the current time. In every case the message and stack trace also go
 * to the "Exception" logger from LoggerFactory. All shown members are static.
 */
package app.api.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.log.LoggerFactory;

public abstract class ErrorLogger implements Thread.UncaughtExceptionHandler {
    private static String logDirectory;

    public static void log(Exception exception) {
        if (logDirectory != null) {

            StringBuilder fileName = new StringBuilder();
            // Names follow yyyyMMdd_HHmmss, so two exceptions in the same second share one file
            // name, and the later one overwrites the earlier.
            String fileName2 = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.TAIWAN).format(new Date()) + ".log";
            fileName.append(fileName2);
            File directory = new File(logDirectory);
            if (!directory.exists()) {
                directory.mkdir();
            }
            File file = new File(directory, fileName.toString());
            file.getAbsolutePath();
            if (!file.exists()) {
                File parent = file.getParentFile();
                // mkdirs also creates any missing parents, which the single-level mkdir above
                // cannot.
                parent.mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }
            }
            try {
                // PrintStream creates or truncates the file. If it cannot be opened, the file
                // trace is skipped but the logger call below still runs.
                PrintStream out = new PrintStream(file);
                exception.printStackTrace(out);
                out.close();
            } catch (FileNotFoundException e) {
                e.getMessage();
            }
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        exception.printStackTrace(printWriter);
        // The throwable is passed to the logger, and its stack trace is also formatted into the
        // message text.
        LoggerFactory.getLogger("Exception").e(exception, "message: %s, stack: %s", exception.getMessage(), stringWriter.toString());
    }

    // Names the callers use for log.
    public static void logError(Exception exception) { log(exception); }
    public static void logException(Exception exception) { log(exception); }
    public static void report(Exception exception) { log(exception); }
}
