/*
 * Defines a closed set of action values under mvi.Action. Two of them carry data (a ReportFilter
 * or a record's informId), and two carry none and exist as single shared instances. The
 * data-carrying ones reject a null argument when built and compare by their one field, so two
 * actions built from the same value are equal. The singletons have private constructors, so
 * equality reduces to a type check, and each returns a fixed hash.
 */
package report.history;


public interface HistoryAction extends mvi.Action {

    final class FilterSelected implements HistoryAction {

        private final report.history.ReportFilter filter;

        public FilterSelected(report.history.ReportFilter filter) {
            // checkNotNullParameter throws for a null filter, so getFilter never returns null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "filter");
            this.filter = filter;
        }

        public final report.history.ReportFilter getFilter() {
            return this.filter;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof FilterSelected)) {
                return false;
            } else {
                report.history.HistoryAction.FilterSelected target = (report.history.HistoryAction.FilterSelected) object;
                // A reference comparison is enough because each ReportFilter constant exists as a
                // single instance.
                return this.filter == target.filter;
            }
        }

        @Override
        public int hashCode() {
            // Matches equals: the same constant yields the same hash throughout a run.
            return this.filter.hashCode();
        }

        @Override
        public String toString() {
            report.history.ReportFilter filter = this.filter;
            return "FilterSelected(filter=" + filter + ")";
        }
    }

    final class GoReportClicked implements HistoryAction {
        /**
         * The private constructor below makes this the only instance.
         */
        public static final GoReportClicked INSTANCE = new GoReportClicked();

        private GoReportClicked() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                return !(object instanceof report.history.HistoryAction.GoReportClicked) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            return 1689604613;
        }

        @Override
        public String toString() {
            return "GoReportClicked";
        }
    }

    final class Load implements HistoryAction {
        public static final Load INSTANCE = new Load();

        private Load() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else {
                return !(object instanceof Load) ? false : true;
            }
        }

        @Override
        public int hashCode() {
            return -197693588;
        }

        @Override
        public String toString() {
            return "Load";
        }
    }

    final class RecordClicked implements HistoryAction {

        private final String informId;

        public RecordClicked(String informId) {
            // A null informId throws here, which lets hashCode call informId.hashCode without a
            // check.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(informId, "informId");
            this.informId = informId;
        }

        public final String getInformId() {
            return this.informId;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (!(object instanceof RecordClicked)) {
                return false;
            } else {
                RecordClicked target = (RecordClicked) object;
                // Compares the id strings by value, so two clicks on rows with equal ids are equal
                // even when built separately.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.informId, target.informId)) {
                    return false;
                } else return true;
            }
        }

        @Override
        public int hashCode() {
            return this.informId.hashCode();
        }

        @Override
        public String toString() {
            String informId = this.informId;
            return "RecordClicked(informId=" + informId + ")";
        }
    }
}
