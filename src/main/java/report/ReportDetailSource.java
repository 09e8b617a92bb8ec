package report;

/**
 * Source of report detail records.
 */
public interface ReportDetailSource {

    /**
     * @param informId id of the report
     * @return the matching record, or null if there is none
     */
    ReportDetailRecord fetch(String informId);
}
