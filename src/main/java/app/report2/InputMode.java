/*
 * Lists three input modes and exposes them as a Kotlin enum-entries list.
 */
package app.report2;

public enum InputMode {
    STANDARD,
    INPUT,
    AUTOMATIC;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
