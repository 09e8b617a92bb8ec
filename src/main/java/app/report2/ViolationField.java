/*
 * Ten named form fields whose declaration order fixes their ordinals; entries wraps values() as a
 * Kotlin EnumEntries list.
 */
package app.report2;

public enum ViolationField {

    VIOLATION_FACT,
    VIOLATION_DATE,
    VIOLATION_TIME,
    EVIDENCE_UPLOAD,
    RESIDENT_UPLOAD,
    ADDRESS1_DISTRICT,
    ADDRESS1_ROAD,
    ADDRESS2_DISTRICT,
    ADDRESS2_ROAD,
    CAR_TYPE;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
