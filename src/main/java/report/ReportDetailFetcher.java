package report;

import app.api.model.DataMap2;
import app.data.ReportRecordTable;

/**
 * Loads a report detail record from the local report table.
 */
public final class ReportDetailFetcher implements ReportDetailSource {

    /**
     * @return the record for the given id, or null when none is stored
     */
    @Override
    public ReportDetailRecord fetch(String informId) {
        DataMap2 entity = new ReportRecordTable().findByInformId(informId);
        return entity == null ? null : ReportDetailRecordMapper.toReportDetailRecord(entity);
    }
}
