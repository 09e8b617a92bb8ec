/*
 * Names the fields of a report form in declared order; entries wraps values() as Kotlin
 * EnumEntries in that same order.
 */
package app.report2;

/**
 * 檢舉案件,檢舉表單
 */
public enum ReportField {
    ID_NUMBER,
    RESIDENT_FILE,
    NAME,
    PHONE,
    MAIL,
    ADDRESS,
    VIOLATION_FACT,
    EVIDENCE_FILES,
    VIOLATION_DATE,
    VIOLATION_TIME,
    ADDRESS1_DISTRICT,
    ADDRESS1_ROAD,
    CAR_NUMBER,
    AGREEMENT;

    private static  final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
