/*
 * Describes a one-off outcome; its only variant, Filtered, pairs the chosen ReportFilter with an
 * int count.
 */
package report.history;


public interface HistoryEffect {
    final class Filtered implements HistoryEffect {

        private final report.history.ReportFilter filter;
        private final int count;

        public Filtered(report.history.ReportFilter filter, int count) {
            // A null filter throws here; count has no range check, so zero or negative values are
            // kept as given.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "filter");
            this.filter = filter;
            this.count = count;
        }

        public final int getCount() {
            return this.count;
        }

        public final report.history.ReportFilter getFilter() {
            return this.filter;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof HistoryEffect.Filtered)) {
                return false;
            } else {
                Filtered target = (Filtered) object;
                // Enum constants are unique, so != compares filters exactly.
                if (this.filter != target.filter) {
                    return false;
                } else return this.count == target.count;
            }
        }

        @Override
        public int hashCode() {
            // Multiplies the filter's hash by 31 and adds count, so an equal filter and count give
            // equal hashes, as equals requires.
            return this.filter.hashCode() * 31 + this.count;
        }

        @Override
        public String toString() {
            report.history.ReportFilter filter = this.filter;
            int count = this.count;
            return "Filtered(filter=" + filter + ", count=" + count + ")";
        }
    }
}
