/*
 * Immutable bundle of the eighteen message strings that ReportFormValidator places in its error
 * map, one per failing rule. Each value must be non-null at construction, and equals, hashCode and
 * toString cover all eighteen fields in the same order, giving the class value semantics. Getter
 * names do not always match field names; the comment on each getter names the rule that reads it.
 */
package app.report2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 各表單欄位的驗證訊息字串。
 */
public final class ReportFormMessages {
    /**
     * Returned by the validator when the ID number is blank or whitespace-only, whatever the
     * nationality.
     */
    public final String getIdNumberRequired() {
        return idNumberRequired;
    }

    /**
     * Used only for NATIVE reporters whose ID fails the native format or check digit.
     */
    public final String getIdNumberInvalid() {
        return idNumberInvalid;
    }

    /**
     * Reads residentFileRequired; reported for NON_NATIVE input whose resident file count is zero.
     */
    public final String getResidentFile() {
        return residentFileRequired;
    }

    /**
     * Used for NON_NATIVE IDs that fail both the resident check and the non-native check.
     */
    public final String getResidentNumberInvalid() {
        return residentNumberInvalid;
    }

    /**
     * Reads nameRequired; like the phone, mail and address messages, it fires only on a blank
     * value, with no format check.
     */
    public final String getName() {
        return nameRequired;
    }

    public final String getPhone() {
        return phoneRequired;
    }

    public final String getMail() {
        return mailRequired;
    }

    public final String getAddress() {
        return addressRequired;
    }

    /**
     * Reads violationFactRequired; shown when no violation fact has been selected.
     */
    public final String getViolationFact() {
        return violationFactRequired;
    }

    /**
     * Missing-evidence message; it shares the EVIDENCE_FILES key with the over-limit message,
     * which the validator adds only when this one was not added.
     */
    public final String getEvidenceFiles() {
        return evidenceFilesRequired;
    }

    /**
     * Date and time are checked independently, so this message and the time message can appear
     * together.
     */
    public final String getViolationDate() {
        return violationDateRequired;
    }

    public final String getViolationTime() {
        return violationTimeRequired;
    }

    /**
     * Used only in STANDARD address mode when no district is chosen; it takes precedence over the
     * road message.
     */
    public final String getAddress1District() {
        return address1DistrictRequired;
    }

    /**
     * Reported only when a district is chosen but the road is not.
     */
    public final String getAddress1Road() {
        return address1RoadRequired;
    }

    /**
     * Reported when no car type is selected or when both plate parts are blank.
     */
    public final String getCarNumberRequired() {
        return carNumberRequired;
    }

    /**
     * Reported when the two plate parts together are longer than seven characters.
     */
    public final String getCarNumberInvalid() {
        return carNumberInvalid;
    }

    /**
     * Over-limit message; checked only for NON_NATIVE input, against evidence and resident file
     * sizes combined.
     */
    public final String getEvidenceFileOverLimit() {
        return evidenceFileOverLimit;
    }

    /**
     * Reads agreementRequired; reported whenever the agreement box is unchecked.
     */
    public final String getAgreement() {
        return agreementRequired;
    }

    /**
     * Every argument is checked before any field is assigned, so a null anywhere throws and no
     * partly built instance is returned.
     */
    public ReportFormMessages(String idNumberRequired, String idNumberInvalid, String residentFileRequired, String residentNumberInvalid, String nameRequired, String phoneRequired, String mailRequired, String addressRequired, String violationFactRequired, String evidenceFilesRequired, String violationDateRequired, String violationTimeRequired, String address1DistrictRequired, String address1RoadRequired, String carNumberRequired, String carNumberInvalid, String evidenceFileOverLimit, String agreementRequired) {
        Intrinsics.checkNotNullParameter(idNumberRequired, "idNumberRequired");
        Intrinsics.checkNotNullParameter(idNumberInvalid, "idNumberInvalid");
        Intrinsics.checkNotNullParameter(residentFileRequired, "residentFileRequired");
        Intrinsics.checkNotNullParameter(residentNumberInvalid, "residentNumberInvalid");
        Intrinsics.checkNotNullParameter(nameRequired, "nameRequired");
        Intrinsics.checkNotNullParameter(phoneRequired, "phoneRequired");
        Intrinsics.checkNotNullParameter(mailRequired, "mailRequired");
        Intrinsics.checkNotNullParameter(addressRequired, "addressRequired");
        Intrinsics.checkNotNullParameter(violationFactRequired, "violationFactRequired");
        Intrinsics.checkNotNullParameter(evidenceFilesRequired, "evidenceFilesRequired");
        Intrinsics.checkNotNullParameter(violationDateRequired, "violationDateRequired");
        Intrinsics.checkNotNullParameter(violationTimeRequired, "violationTimeRequired");
        Intrinsics.checkNotNullParameter(address1DistrictRequired, "address1DistrictRequired");
        Intrinsics.checkNotNullParameter(address1RoadRequired, "address1RoadRequired");
        Intrinsics.checkNotNullParameter(carNumberRequired, "carNumberRequired");
        Intrinsics.checkNotNullParameter(carNumberInvalid, "carNumberInvalid");
        Intrinsics.checkNotNullParameter(evidenceFileOverLimit, "evidenceFileOverLimit");
        Intrinsics.checkNotNullParameter(agreementRequired, "agreementRequired");
        this.idNumberRequired = idNumberRequired;
        this.idNumberInvalid = idNumberInvalid;
        this.residentFileRequired = residentFileRequired;
        this.residentNumberInvalid = residentNumberInvalid;
        this.nameRequired = nameRequired;
        this.phoneRequired = phoneRequired;
        this.mailRequired = mailRequired;
        this.addressRequired = addressRequired;
        this.violationFactRequired = violationFactRequired;
        this.evidenceFilesRequired = evidenceFilesRequired;
        this.violationDateRequired = violationDateRequired;
        this.violationTimeRequired = violationTimeRequired;
        this.address1DistrictRequired = address1DistrictRequired;
        this.address1RoadRequired = address1RoadRequired;
        this.carNumberRequired = carNumberRequired;
        this.carNumberInvalid = carNumberInvalid;
        this.evidenceFileOverLimit = evidenceFileOverLimit;
        this.agreementRequired = agreementRequired;
    }

    private final String idNumberRequired;

    private final String idNumberInvalid;

    private final String residentFileRequired;

    private final String residentNumberInvalid;

    private final String nameRequired;

    private final String phoneRequired;

    private final String mailRequired;

    private final String addressRequired;

    private final String violationFactRequired;

    private final String evidenceFilesRequired;

    private final String violationDateRequired;

    private final String violationTimeRequired;

    private final String address1DistrictRequired;

    private final String address1RoadRequired;

    private final String carNumberRequired;

    private final String carNumberInvalid;

    private final String evidenceFileOverLimit;

    private final String agreementRequired;

    @Override
    public String toString() {
        // Lists all eighteen fields with their names; no value is masked.
        return "ReportFormMessages(idNumberRequired=" + this.idNumberRequired + ", idNumberInvalid=" + this.idNumberInvalid + ", residentFileRequired=" + this.residentFileRequired + ", residentNumberInvalid=" + this.residentNumberInvalid + ", nameRequired=" + this.nameRequired + ", phoneRequired=" + this.phoneRequired + ", mailRequired=" + this.mailRequired + ", addressRequired=" + this.addressRequired + ", violationFactRequired=" + this.violationFactRequired + ", evidenceFilesRequired=" + this.evidenceFilesRequired + ", violationDateRequired=" + this.violationDateRequired + ", violationTimeRequired=" + this.violationTimeRequired + ", address1DistrictRequired=" + this.address1DistrictRequired + ", address1RoadRequired=" + this.address1RoadRequired + ", carNumberRequired=" + this.carNumberRequired + ", carNumberInvalid=" + this.carNumberInvalid + ", evidenceFileOverLimit=" + this.evidenceFileOverLimit + ", agreementRequired=" + this.agreementRequired + ")";
    }

    @Override
    public int hashCode() {
        // Folds every field in declaration order with the multiplier 31; int overflow simply
        // wraps, which does no harm to hashing.
        int result = this.idNumberRequired.hashCode();
        result = ((result * 31) + this.idNumberInvalid.hashCode());
        result = ((result * 31) + this.residentFileRequired.hashCode());
        result = ((result * 31) + this.residentNumberInvalid.hashCode());
        result = ((result * 31) + this.nameRequired.hashCode());
        result = ((result * 31) + this.phoneRequired.hashCode());
        result = ((result * 31) + this.mailRequired.hashCode());
        result = ((result * 31) + this.addressRequired.hashCode());
        result = ((result * 31) + this.violationFactRequired.hashCode());
        result = ((result * 31) + this.evidenceFilesRequired.hashCode());
        result = ((result * 31) + this.violationDateRequired.hashCode());
        result = ((result * 31) + this.violationTimeRequired.hashCode());
        result = ((result * 31) + this.address1DistrictRequired.hashCode());
        result = ((result * 31) + this.address1RoadRequired.hashCode());
        result = ((result * 31) + this.carNumberRequired.hashCode());
        result = ((result * 31) + this.carNumberInvalid.hashCode());
        result = ((result * 31) + this.evidenceFileOverLimit.hashCode());
        result = ((result * 31) + this.agreementRequired.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut first, then string equality field by field over the same fields
        // hashCode uses, so equal instances hash alike.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportFormMessages)) {
            return false;
        }
        ReportFormMessages o = (ReportFormMessages) other;
        if (!Intrinsics.areEqual(this.idNumberRequired, o.idNumberRequired)) return false;
        if (!Intrinsics.areEqual(this.idNumberInvalid, o.idNumberInvalid)) return false;
        if (!Intrinsics.areEqual(this.residentFileRequired, o.residentFileRequired)) return false;
        if (!Intrinsics.areEqual(this.residentNumberInvalid, o.residentNumberInvalid)) return false;
        if (!Intrinsics.areEqual(this.nameRequired, o.nameRequired)) return false;
        if (!Intrinsics.areEqual(this.phoneRequired, o.phoneRequired)) return false;
        if (!Intrinsics.areEqual(this.mailRequired, o.mailRequired)) return false;
        if (!Intrinsics.areEqual(this.addressRequired, o.addressRequired)) return false;
        if (!Intrinsics.areEqual(this.violationFactRequired, o.violationFactRequired)) return false;
        if (!Intrinsics.areEqual(this.evidenceFilesRequired, o.evidenceFilesRequired)) return false;
        if (!Intrinsics.areEqual(this.violationDateRequired, o.violationDateRequired)) return false;
        if (!Intrinsics.areEqual(this.violationTimeRequired, o.violationTimeRequired)) return false;
        if (!Intrinsics.areEqual(this.address1DistrictRequired, o.address1DistrictRequired)) return false;
        if (!Intrinsics.areEqual(this.address1RoadRequired, o.address1RoadRequired)) return false;
        if (!Intrinsics.areEqual(this.carNumberRequired, o.carNumberRequired)) return false;
        if (!Intrinsics.areEqual(this.carNumberInvalid, o.carNumberInvalid)) return false;
        if (!Intrinsics.areEqual(this.evidenceFileOverLimit, o.evidenceFileOverLimit)) return false;
        if (!Intrinsics.areEqual(this.agreementRequired, o.agreementRequired)) return false;
        return true;
    }
}
