package app.report2;

/**
 * Declaration order fixes each constant's ordinal and its position in entries.
 */
public enum InputMode {
    STANDARD,
    INPUT,
    AUTOMATIC;

    private static final gc.a_2 entries = gc.b_2.a(values());
}
