/*
 * Holds one immutable label, value and spoken-text triple that ReportDetailRecord builds for
 * display. The five-argument constructor picks the spoken text from a bit mask and hands off to
 * the three-argument one. Equality and hashing use all three fields.
 */
package report;

import java.util.Objects;

/**
 * A labelled value of a report detail, with the text to use when it is read aloud.
 */
public final class ReportDetailField {

    /**
     * Integer resource id of the label; ReportDetailRecord passes R.string ids here.
     */
    private final int labelRes;

    private final String value;

    /**
     * Text for reading aloud, which may differ from the shown value.
     */
    private final String spokenValue;

    public ReportDetailField(int labelRes, String value, String spokenValue) {
        this.labelRes = labelRes;
        this.value = value;
        this.spokenValue = spokenValue;
    }

    public final int getLabelRes() {
        return labelRes;
    }

    public final String getSpokenValue() {
        return spokenValue;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReportDetailField)) {
            return false;
        }
        ReportDetailField other = (ReportDetailField) o;
        if (labelRes != other.labelRes) {
            return false;
        }
        if (!Objects.equals(value, other.value)) {
            return false;
        }
        if (!Objects.equals(spokenValue, other.spokenValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (labelRes * 31 + value.hashCode()) * 31 + spokenValue.hashCode();
    }

    @Override
    public String toString() {
        return "ReportDetailField(labelRes=" + labelRes + ", value=" + value + ", spokenValue=" + spokenValue + ")";
    }

    /**
     * When bit 4 of {@code defaultMask} is set, the spoken value falls back to {@code value}.
     */
    public ReportDetailField(int labelRes, String value, String spokenValue, int defaultMask, Object marker) {
        // Only bit 4 is tested. A mask of 4 gives a spoken text equal to value, while 0 or 8 keep
        // the given spokenValue. The marker is ignored.
        this(labelRes, value, (defaultMask & 4) != 0 ? value : spokenValue);
    }
}
