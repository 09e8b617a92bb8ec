/*
 * Copies eight named keys of a stored row into a ReportDetailRecord. ReportDetailFetcher calls it
 * only when the table lookup returned a row.
 */
package report;

import app.api.model.DataMap2;

/**
 * Builds a {@link ReportDetailRecord} from a stored report row.
 */
public final class ReportDetailRecordMapper {

    public static final ReportDetailRecord toReportDetailRecord(DataMap2 entity) {
        String caseCode = entity.getStringOrEmpty("case_code");
        String state = entity.getStringOrEmpty("state");
        String unit = entity.getStringOrEmpty("caser_unit");
        String description = entity.getStringOrEmpty("description");
        String occurTime = entity.getStringOrEmpty("occur_time");
        String occurPlace = entity.getStringOrEmpty("occur_place");
        String plateNumber = entity.getStringOrEmpty("license_plate_number");
        String content = entity.getStringOrEmpty("content");
        // All eight parameters are Strings, so a swapped argument still compiles. The order must
        // match the constructor's parameter order.
        return new ReportDetailRecord(caseCode, state, unit, description, occurTime, occurPlace, plateNumber, content);
    }
}
