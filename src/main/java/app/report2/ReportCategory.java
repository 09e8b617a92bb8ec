/*
 * Enum of three report categories, each with a fixed int code from getCode: 4, 2 and 6, which
 * differ from their ordinals.
 */
package app.report2;

/**
 * 案件類型代碼
 */
public enum ReportCategory {
    GENERAL(4),
    MACHINERY(2),
    SINGLE(6);

    private final int code;

    ReportCategory(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
