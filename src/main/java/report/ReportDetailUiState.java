/*
 * Holds the report detail screen's state as one nullable ReportDetailRecord, which the screen uses
 * to decide whether to draw its cards. The no-argument constructor routes through the
 * default-argument constructor with mask 1, so it starts with a null record, and equality and
 * hashing depend only on the record.
 */
package report;

import mvi.UiState;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReportDetailUiState implements UiState {
    private final ReportDetailRecord record;

    public ReportDetailUiState() {
        this(null, 1, null);
    }

    public final ReportDetailRecord getRecord() {
        return this.record;
    }

    public ReportDetailUiState(ReportDetailRecord record) {
        this.record = record;
    }

    // Default-argument constructor: bit 0 of the mask leaves the record empty
    public /* synthetic */ ReportDetailUiState(ReportDetailRecord reportDetailRecord, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : reportDetailRecord);
    }

    @Override
    public String toString() {
        return "ReportDetailUiState(record=" + this.record + ")";
    }

    @Override
    public int hashCode() {
        ReportDetailRecord reportDetailRecord = this.record;
        if (reportDetailRecord == null) {
            return 0;
        }
        return reportDetailRecord.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportDetailUiState)) {
            return false;
        }
        ReportDetailUiState reportDetailUiState = (ReportDetailUiState) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.record, reportDetailUiState.record)) {
            return false;
        }
        return true;
    }
}
