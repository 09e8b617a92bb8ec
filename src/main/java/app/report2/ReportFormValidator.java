/*
 * Runs every rule over one ReportFormValidationInput and returns a map from field to message,
 * taking text from ReportFormMessages and ID checks from IdNumberValidator. Rules run in a fixed
 * order into a LinkedHashMap, so iteration follows rule order and each key holds at most one
 * message. A fresh map is built on each call, and the singleton keeps no state.
 */
package app.report2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 依欄位驗證：把每個欄位的第一個錯誤訊息收斂成 [ReportField] -> [String] 的 Map。
 */
public final class ReportFormValidator {
    public static final ReportFormValidator INSTANCE = new ReportFormValidator();

    private ReportFormValidator() {
    }

    public final Map<ReportField, String> collectErrors(ReportFormValidationInput input, ReportFormMessages messages) {
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(messages, "messages");
        // LinkedHashMap keeps insertion order, so callers see errors in the order the rules below
        // run.
        Map<ReportField, String> errors = new LinkedHashMap<>();
        if (StringsKt.isBlank(input.getIdNumber())) {
            errors.put(ReportField.ID_NUMBER, messages.getIdNumberRequired());
        } else if (input.getNationality() == Nationality.NATIVE && !IdNumberValidator.isValidNativeId(input.getIdNumber())) {
            errors.put(ReportField.ID_NUMBER, messages.getIdNumberInvalid());
        } else if (input.getNationality() == Nationality.NON_NATIVE
                && !IdNumberValidator.isValidResidentId(input.getIdNumber())
                && !IdNumberValidator.isValidNonNativeId(input.getIdNumber())) {
            // A NON_NATIVE ID passes if it fits either the resident or the non-native format, so
            // it is reported only when it fails both.
            errors.put(ReportField.ID_NUMBER, messages.getResidentNumberInvalid());
        }

        // Zero resident files is an error only for NON_NATIVE; for NATIVE the count is ignored.
        if (input.getNationality() == Nationality.NON_NATIVE && input.getResidentFileCount() == 0) {
            errors.put(ReportField.RESIDENT_FILE, messages.getResidentFile());
        }

        if (StringsKt.isBlank(input.getName())) {
            errors.put(ReportField.NAME, messages.getName());
        }

        if (StringsKt.isBlank(input.getPhone())) {
            errors.put(ReportField.PHONE, messages.getPhone());
        }

        if (StringsKt.isBlank(input.getMail())) {
            errors.put(ReportField.MAIL, messages.getMail());
        }

        if (StringsKt.isBlank(input.getAddress())) {
            errors.put(ReportField.ADDRESS, messages.getAddress());
        }

        if (!input.isViolationFactSelected()) {
            errors.put(ReportField.VIOLATION_FACT, messages.getViolationFact());
        }

        if (input.getEvidenceFileCount() == 0) {
            errors.put(ReportField.EVIDENCE_FILES, messages.getEvidenceFiles());
        }

        if (!input.isViolationDateSelected()) {
            errors.put(ReportField.VIOLATION_DATE, messages.getViolationDate());
        }

        if (!input.isViolationTimeSelected()) {
            errors.put(ReportField.VIOLATION_TIME, messages.getViolationTime());
        }

        if (input.getAddressMode() == InputMode.STANDARD) {
            // District is checked first, so a missing district hides a missing road until a
            // district is chosen.
            if (input.getAddress1District() == null) {
                errors.put(ReportField.ADDRESS1_DISTRICT, messages.getAddress1District());
            } else if (input.getAddress1Road() == null) {
                errors.put(ReportField.ADDRESS1_ROAD, messages.getAddress1Road());
            }
        }

        // 已選車種且車牌至少填了一段才檢查長度，否則視為未填車牌
        if (input.isCarTypeSelected()
                && (!StringsKt.isBlank(input.getCarFirst()) || !StringsKt.isBlank(input.getCarLast()))) {
            // Example: "ABC" and "12345" total 8 characters, more than 7, and are invalid; seven
            // or fewer pass. Spaces count toward the length.
            if ((input.getCarFirst().length() + input.getCarLast().length()) > 7) {
                errors.put(ReportField.CAR_NUMBER, messages.getCarNumberInvalid());
            }
        } else {
            // Also reached when a plate is typed but no car type is selected.
            errors.put(ReportField.CAR_NUMBER, messages.getCarNumberRequired());
        }

        // Skipped when EVIDENCE_FILES already holds the missing-files message, so that message is
        // never overwritten. Example: a 10 MB limit is 10240 KB, and 6000 + 5000 = 11000 KB
        // exceeds it.
        if (input.getNationality() == Nationality.NON_NATIVE
                && !errors.containsKey(ReportField.EVIDENCE_FILES)
                && (input.getEvidenceTotalFileSizeKb() + input.getResidentTotalFileSizeKb()) > (input.getMaxTotalFileSizeMb() * 1024)) {
            errors.put(ReportField.EVIDENCE_FILES, messages.getEvidenceFileOverLimit());
        }

        if (!input.getAgreementChecked()) {
            errors.put(ReportField.AGREEMENT, messages.getAgreement());
        }

        return errors;
    }
}
