/*
 * Declares RecordMissing, the effect sent when no report record is available, as one shared
 * instance behind a private constructor; equals, hashCode and toString treat every RecordMissing
 * alike, so any two compare equal.
 */
package report;

import mvi.UiEffect;

public interface ReportDetailEffect extends UiEffect {

    final class RecordMissing implements ReportDetailEffect {
        public static final RecordMissing instance = new RecordMissing();

        private RecordMissing() {
        }

        @Override
        public String toString() {
            return "RecordMissing";
        }

        @Override
        public int hashCode() {
            return -762097498;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecordMissing)) {
                return false;
            }
            return true;
        }
    }
}
