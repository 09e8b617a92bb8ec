/*
 * Enumerates record filters, each tied to a string resource id for its label, and matches decides
 * whether a given record passes. The full list is built once at class initialisation from the
 * entries in declaration order, ALL then PROCESSING. getAllFilters, allFilters and
 * Companion.getAll all return that same list object.
 */
package report.history;

import kotlin.NoWhenBranchMatchedException;


import com.PoliceAPP.R;

import java.util.List;


public enum ReportFilter {
    ALL(R.string.report_history_filter_all),
    PROCESSING(R.string.report_history_filter_processing),
    ;

    private static final kotlin.enums.EnumEntries<report.history.ReportFilter> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    /**
     * This must come after entries: static fields initialise top to bottom, and getEntries would
     * see null if this line ran first.
     */
    private static final List<report.history.ReportFilter> allFilters = kotlin.collections.CollectionsKt.toList(getEntries());
    private final int labelRes;

    ReportFilter(int labelRes) {
        this.labelRes = labelRes;
    }

    public static final List getAllFilters() {
        return allFilters;
    }

    public static kotlin.enums.EnumEntries<report.history.ReportFilter> getEntries() {
        return entries;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final boolean matches(ReportHistoryRecord record) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(record, "record");
        switch (this) {
            case ALL: {
                return true;
            }
            // Only records whose Status is PROCESSING pass; CLOSED, DISMISSED and UNKNOWN are
            // excluded.
            case PROCESSING: {
                return record.getStatus() == Status.PROCESSING;
            }
        }
        // Reached only for a constant that has no case above; with the two constants shown it
        // cannot run.
        throw new NoWhenBranchMatchedException();
    }

    /** The history screen reads the filters under this name. */
    public static List<report.history.ReportFilter> allFilters() {
        return allFilters;
    }

    /** The history screen reads the label under this name. */
    public final int labelRes() {
        return this.labelRes;
    }

    public static final class Companion {
        private Companion() {
        }

        public final List<report.history.ReportFilter> getAll() {
            return ReportFilter.getAllFilters();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
