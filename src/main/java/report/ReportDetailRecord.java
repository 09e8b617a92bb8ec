/*
 * Holds the eight strings of one report, filled by ReportDetailRecordMapper. It turns them into
 * two lists of ReportDetailField, one for the case and one for the occurrence. Each list has four
 * fields. Fields built with mask 4 and a null spoken text are spoken exactly as shown. The case
 * code and plate number instead get a separate spoken form from SpokenText.of.
 */
package report;

import collections.Sorter;

import com.PoliceAPP.R;

import speech.SpokenText;

import java.util.List;
import java.util.Objects;

/**
 * Details of a single report, grouped into display fields.
 */
public final class ReportDetailRecord {

    /**
     * Shown as the case id; also the only case field whose spoken text comes from SpokenText.of.
     */
    private final String caseCode;

    private final String state;

    /**
     * Filled from the row key "caser_unit".
     */
    private final String unit;

    private final String description;

    private final String occurTime;

    private final String occurPlace;

    /**
     * Shown under the car number label; its spoken form is built by SpokenText.of, not copied.
     */
    private final String plateNumber;

    private final String content;

    public ReportDetailRecord(String caseCode, String state, String unit, String description,
                              String occurTime, String occurPlace, String plateNumber,
                              String content) {
        this.caseCode = caseCode;
        this.state = state;
        this.unit = unit;
        this.description = description;
        this.occurTime = occurTime;
        this.occurPlace = occurPlace;
        this.plateNumber = plateNumber;
        this.content = content;
    }

    /**
     * Case id, state, unit and description; the case id gets its own spoken form.
     */
    public final List<ReportDetailField> getCaseFields() {
        // For the three mask-4 fields, a state of "open" is both shown and spoken as "open",
        // because the null spoken text is replaced by the value.
        return Sorter.listOf(new ReportDetailField[]{new ReportDetailField(R.string.case_id, this.caseCode, SpokenText.of(this.caseCode)), new ReportDetailField(R.string.report_detail_state, this.state, null, 4, null), new ReportDetailField(R.string.unit, this.unit, null, 4, null), new ReportDetailField(R.string.legend, this.description, null, 4, null)});
    }

    /**
     * Date, place, plate number and traffic facts; the plate number gets its own spoken form.
     */
    public final List<ReportDetailField> getOccurrenceFields() {
        // Date, place and traffic fact are spoken as shown. Only the plate number gets a distinct
        // spoken form.
        return Sorter.listOf(new ReportDetailField[]{new ReportDetailField(R.string.date, this.occurTime, null, 4, null), new ReportDetailField(R.string.place, this.occurPlace, null, 4, null), new ReportDetailField(R.string.car_number, this.plateNumber, SpokenText.of(this.plateNumber)), new ReportDetailField(R.string.report_traffic_fact, this.content, null, 4, null)});
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReportDetailRecord)) {
            return false;
        }
        ReportDetailRecord other = (ReportDetailRecord) o;
        if (!Objects.equals(caseCode, other.caseCode)) {
            return false;
        }
        if (!Objects.equals(state, other.state)) {
            return false;
        }
        if (!Objects.equals(unit, other.unit)) {
            return false;
        }
        if (!Objects.equals(description, other.description)) {
            return false;
        }
        if (!Objects.equals(occurTime, other.occurTime)) {
            return false;
        }
        if (!Objects.equals(occurPlace, other.occurPlace)) {
            return false;
        }
        if (!Objects.equals(plateNumber, other.plateNumber)) {
            return false;
        }
        if (!Objects.equals(content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, over the same eight fields
        // that equals compares.
        return ((((((caseCode.hashCode() * 31 + state.hashCode()) * 31 + unit.hashCode()) * 31 + description.hashCode()) * 31 + occurTime.hashCode())
                * 31 + occurPlace.hashCode()) * 31 + plateNumber.hashCode()) * 31 + content.hashCode();
    }

    @Override
    public String toString() {
        return "ReportDetailRecord(caseCode=" + caseCode + ", state=" + state + ", unit=" + unit + ", description=" + description
                + ", occurTime=" + occurTime + ", occurPlace=" + occurPlace + ", plateNumber=" + plateNumber + ", content=" + content + ")";
    }
}
