/*
 * Supplies report history records, either directly through getRecords or through fetchRecords,
 * which takes a continuation.
 */
package report.history;


import java.util.List;

public interface ReportHistoryRepository {
    List<ReportHistoryRecord> getRecords();

    Object fetchRecords(ec.e_2<? super s_2<? extends List<ReportHistoryRecord>>> continuation);
}
