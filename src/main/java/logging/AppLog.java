package logging;

/**
 * The report code logs through this name; it is app.log2.DebugLog (logLine, logError), whose
 * static members it inherits.
 */
public class AppLog extends app.log2.DebugLog {
}
