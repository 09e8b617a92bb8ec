/*
 * Immutable snapshot of form state handed to ReportFormValidator.collectErrors: text fields as
 * strings, choices as booleans or enums, and uploads as counts and kilobyte totals.
 * address1District and address1Road may be null to mean nothing chosen, while every other
 * reference argument is rejected when null. equals and hashCode compare all twenty-one fields, so
 * two snapshots of identical state are equal.
 */
package app.report2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 每次驗證一次送出前，把 UI 狀態（已填入／未填入）帶進 [ReportFormValidator]。
 *
 * 檔案欄位不存「檔案本身」，只存「目前有幾個／總共多少大小」這類驗證必要狀態。
 */
public final class ReportFormValidationInput {
    public final Nationality getNationality() {
        return nationality;
    }

    /**
     * May be in any case, because the validator upper-cases it before matching; a blank value is
     * reported as missing rather than invalid.
     */
    public final String getIdNumber() {
        return idNumber;
    }

    /**
     * The validator only distinguishes zero from non-zero here, and only for NON_NATIVE input.
     */
    public final int getResidentFileCount() {
        return residentFileCount;
    }

    /**
     * Name, phone, mail and address are only tested for blankness; whitespace-only text counts as
     * blank.
     */
    public final String getName() {
        return name;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getMail() {
        return mail;
    }

    public final String getAddress() {
        return address;
    }

    /**
     * Must be true, or the violation-fact error is reported.
     */
    public final boolean isViolationFactSelected() {
        return violationFactSelected;
    }

    /**
     * Zero triggers the missing-evidence error, which also suppresses the size-limit check.
     */
    public final int getEvidenceFileCount() {
        return evidenceFileCount;
    }

    public final boolean isViolationDateSelected() {
        return violationDateSelected;
    }

    public final boolean isViolationTimeSelected() {
        return violationTimeSelected;
    }

    /**
     * Only STANDARD mode makes the validator look at district and road; other modes skip both.
     */
    public final InputMode getAddressMode() {
        return addressMode;
    }

    /**
     * Null means no district chosen; an empty string counts as chosen, because the validator tests
     * only for null.
     */
    public final String getAddress1District() {
        return address1District;
    }

    /**
     * Checked only after a non-null district, so a missing road is not reported while the district
     * is also missing.
     */
    public final String getAddress1Road() {
        return address1Road;
    }

    /**
     * When false, the plate is reported as required even if carFirst and carLast hold text.
     */
    public final boolean isCarTypeSelected() {
        return carTypeSelected;
    }

    /**
     * First and last plate parts; their combined length may be at most seven, so "ABC" plus "1234"
     * passes and "ABC" plus "12345" fails.
     */
    public final String getCarFirst() {
        return carFirst;
    }

    public final String getCarLast() {
        return carLast;
    }

    /**
     * Added to the resident total and compared with maxTotalFileSizeMb times 1024, so a 10 MB
     * limit allows up to 10240 KB in all.
     */
    public final int getEvidenceTotalFileSizeKb() {
        return evidenceTotalFileSizeKb;
    }

    public final int getResidentTotalFileSizeKb() {
        return residentTotalFileSizeKb;
    }

    public final int getMaxTotalFileSizeMb() {
        return maxTotalFileSizeMb;
    }

    /**
     * Must be true, or the agreement error is reported.
     */
    public final boolean getAgreementChecked() {
        return agreementChecked;
    }

    /**
     * address1District and address1Road get no null check, so they alone may be null; counts and
     * sizes are stored as given, without any range check.
     */
    public ReportFormValidationInput(Nationality nationality, String idNumber, int residentFileCount, String name, String phone, String mail, String address, boolean violationFactSelected, int evidenceFileCount, boolean violationDateSelected, boolean violationTimeSelected, InputMode addressMode, String address1District, String address1Road, boolean carTypeSelected, String carFirst, String carLast, int evidenceTotalFileSizeKb, int residentTotalFileSizeKb, int maxTotalFileSizeMb, boolean agreementChecked) {
        Intrinsics.checkNotNullParameter(nationality, "nationality");
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(mail, "mail");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(addressMode, "addressMode");
        Intrinsics.checkNotNullParameter(carFirst, "carFirst");
        Intrinsics.checkNotNullParameter(carLast, "");
        this.nationality = nationality;
        this.idNumber = idNumber;
        this.residentFileCount = residentFileCount;
        this.name = name;
        this.phone = phone;
        this.mail = mail;
        this.address = address;
        this.violationFactSelected = violationFactSelected;
        this.evidenceFileCount = evidenceFileCount;
        this.violationDateSelected = violationDateSelected;
        this.violationTimeSelected = violationTimeSelected;
        this.addressMode = addressMode;
        this.address1District = address1District;
        this.address1Road = address1Road;
        this.carTypeSelected = carTypeSelected;
        this.carFirst = carFirst;
        this.carLast = carLast;
        this.evidenceTotalFileSizeKb = evidenceTotalFileSizeKb;
        this.residentTotalFileSizeKb = residentTotalFileSizeKb;
        this.maxTotalFileSizeMb = maxTotalFileSizeMb;
        this.agreementChecked = agreementChecked;
    }

    private final Nationality nationality;

    private final String idNumber;

    private final int residentFileCount;

    private final String name;

    private final String phone;

    private final String mail;

    private final String address;

    private final boolean violationFactSelected;

    private final int evidenceFileCount;

    private final boolean violationDateSelected;

    private final boolean violationTimeSelected;

    private final InputMode addressMode;

    private final String address1District;

    private final String address1Road;

    private final boolean carTypeSelected;

    private final String carFirst;

    private final String carLast;

    private final int evidenceTotalFileSizeKb;

    private final int residentTotalFileSizeKb;

    private final int maxTotalFileSizeMb;

    private final boolean agreementChecked;

    @Override
    public String toString() {
        return "ReportFormValidationInput(nationality=" + this.nationality + ", idNumber=" + this.idNumber + ", residentFileCount=" + this.residentFileCount + ", name=" + this.name + ", phone=" + this.phone + ", mail=" + this.mail + ", address=" + this.address + ", violationFactSelected=" + this.violationFactSelected + ", evidenceFileCount=" + this.evidenceFileCount + ", violationDateSelected=" + this.violationDateSelected + ", violationTimeSelected=" + this.violationTimeSelected + ", addressMode=" + this.addressMode + "" + this.address1District + "" + this.address1Road + ", carTypeSelected=" + this.carTypeSelected + ", carFirst=" + this.carFirst + "" + this.carLast + ", evidenceTotalFileSizeKb=" + this.evidenceTotalFileSizeKb + ", residentTotalFileSizeKb=" + this.residentTotalFileSizeKb + ", maxTotalFileSizeMb=" + this.maxTotalFileSizeMb + ", agreementChecked=" + this.agreementChecked + ")";
    }

    @Override
    public int hashCode() {
        int result = this.nationality.hashCode();
        result = ((result * 31) + this.idNumber.hashCode());
        result = ((result * 31) + this.residentFileCount);
        result = ((result * 31) + this.name.hashCode());
        result = ((result * 31) + this.phone.hashCode());
        result = ((result * 31) + this.mail.hashCode());
        result = ((result * 31) + this.address.hashCode());
        result = ((result * 31) + Boolean.hashCode(this.violationFactSelected));
        result = ((result * 31) + this.evidenceFileCount);
        result = ((result * 31) + Boolean.hashCode(this.violationDateSelected));
        result = ((result * 31) + Boolean.hashCode(this.violationTimeSelected));
        result = ((result * 31) + this.addressMode.hashCode());
        // The two nullable fields contribute 0 when null, which agrees with Intrinsics.areEqual
        // treating two nulls as equal.
        result = ((result * 31) + (this.address1District == null ? 0 : this.address1District.hashCode()));
        result = ((result * 31) + (this.address1Road == null ? 0 : this.address1Road.hashCode()));
        result = ((result * 31) + Boolean.hashCode(this.carTypeSelected));
        result = ((result * 31) + this.carFirst.hashCode());
        result = ((result * 31) + this.carLast.hashCode());
        result = ((result * 31) + this.evidenceTotalFileSizeKb);
        result = ((result * 31) + this.residentTotalFileSizeKb);
        result = ((result * 31) + this.maxTotalFileSizeMb);
        result = ((result * 31) + Boolean.hashCode(this.agreementChecked));
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportFormValidationInput)) {
            return false;
        }
        ReportFormValidationInput o = (ReportFormValidationInput) other;
        // Enums are compared by reference, which is exact because each constant is a single
        // instance.
        if (this.nationality != o.nationality) return false;
        if (!Intrinsics.areEqual(this.idNumber, o.idNumber)) return false;
        if (this.residentFileCount != o.residentFileCount) return false;
        if (!Intrinsics.areEqual(this.name, o.name)) return false;
        if (!Intrinsics.areEqual(this.phone, o.phone)) return false;
        if (!Intrinsics.areEqual(this.mail, o.mail)) return false;
        if (!Intrinsics.areEqual(this.address, o.address)) return false;
        if (this.violationFactSelected != o.violationFactSelected) return false;
        if (this.evidenceFileCount != o.evidenceFileCount) return false;
        if (this.violationDateSelected != o.violationDateSelected) return false;
        if (this.violationTimeSelected != o.violationTimeSelected) return false;
        if (this.addressMode != o.addressMode) return false;
        if (!Intrinsics.areEqual(this.address1District, o.address1District)) return false;
        if (!Intrinsics.areEqual(this.address1Road, o.address1Road)) return false;
        if (this.carTypeSelected != o.carTypeSelected) return false;
        if (!Intrinsics.areEqual(this.carFirst, o.carFirst)) return false;
        if (!Intrinsics.areEqual(this.carLast, o.carLast)) return false;
        if (this.evidenceTotalFileSizeKb != o.evidenceTotalFileSizeKb) return false;
        if (this.residentTotalFileSizeKb != o.residentTotalFileSizeKb) return false;
        if (this.maxTotalFileSizeMb != o.maxTotalFileSizeMb) return false;
        if (this.agreementChecked != o.agreementChecked) return false;
        return true;
    }
}
