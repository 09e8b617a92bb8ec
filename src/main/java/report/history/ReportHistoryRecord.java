/*
 * Holds one history row as six non-null, immutable fields: the id, two renderings of the upload
 * date, a Status, the row's own status text and an address. Equality covers every field, so two
 * records that differ only in statusText or spokenDate are not equal.
 */
package report.history;


public final class ReportHistoryRecord {

    private final String informId;
    private final String displayDate;
    private final String spokenDate;
    private final report.history.Status status;
    private final String statusText;
    private final String address;

    public ReportHistoryRecord(String informId, String displayDate, String spokenDate, report.history.Status status, String statusText, String address) {
        // Checks run in declaration order; the first null argument throws with its own name before
        // any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(informId, "informId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayDate, "displayDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spokenDate, "spokenDate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusText, "statusText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(address, "address");
        this.informId = informId;
        this.displayDate = displayDate;
        this.spokenDate = spokenDate;
        this.status = status;
        this.statusText = statusText;
        this.address = address;
    }

    /**
     * toRecord fills this from the row's occur_place column.
     */
    public final String getAddress() {
        return this.address;
    }

    public final String getDisplayDate() {
        return this.displayDate;
    }

    public final String getInformId() {
        return this.informId;
    }

    public final String getSpokenDate() {
        return this.spokenDate;
    }

    /**
     * ReportFilter.matches reads this; statusText is a separate string and is not consulted there.
     */
    public final report.history.Status getStatus() {
        return this.status;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    /** The first line of a history row: the upload date. */
    public final String getHeaderText() {
        // Returns the same value as getDisplayDate, so it is "--" when toRecord could not parse
        // the upload time.
        return this.displayDate;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof report.history.ReportHistoryRecord)) {
            return false;
        } else {
            report.history.ReportHistoryRecord target = (report.history.ReportHistoryRecord) object;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.informId, target.informId)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.displayDate, target.displayDate)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.spokenDate, target.spokenDate)) {
                return false;
            } else if (this.status != target.status) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.statusText, target.statusText)) {
                return false;
            } else return kotlin.jvm.internal.Intrinsics.areEqual(this.address, target.address);
        }
    }

    @Override
    public int hashCode() {
        // Chains all six fields in base 31, in declaration order, matching the fields equals
        // compares; none can be null, so no null guards are needed.
        return ((((this.informId.hashCode() * 31 + this.displayDate.hashCode()) * 31 + this.spokenDate.hashCode()) * 31 + this.status.hashCode()) * 31 + this.statusText.hashCode()) * 31 + this.address.hashCode();
    }

    @Override
    public String toString() {
        String informId = this.informId;
        String displayDate = this.displayDate;
        String spokenDate = this.spokenDate;
        report.history.Status status = this.status;
        String statusText = this.statusText;
        String address = this.address;
        // Lists every field, including address, so a logged record shows the full row.
        return "ReportHistoryRecord(informId=" + informId + ", displayDate=" + displayDate + ", spokenDate=" + spokenDate + ", status=" + status + ", statusText=" + statusText + ", address=" + address + ")";
    }
}
