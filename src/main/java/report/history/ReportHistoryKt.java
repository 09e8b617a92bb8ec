/*
 * Converts rows of ReportRecordTable into ReportHistoryRecord values: loadRecords delegates to
 * readRecords, which maps each row from table.loadASC with the informid key through toRecord.
 * toRecord pulls the upload time, state code, id, state text and place from the row. It turns the
 * time into a short display date and a spoken date, both via parseDate, and maps the code to a
 * Status. Both date formatters fall back to a fixed placeholder when parseDate returns null, so a
 * null or malformed time yields placeholders instead of a date.
 */
package report.history;


import app.api.model.DataMap2;

import app.data.ReportRecordTable;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import yc.p_2;

public final class ReportHistoryKt {

    public static final List<ReportHistoryRecord> loadRecords(ReportRecordTable table) {
        return report.history.ReportHistoryKt.readRecords(table);
    }

    // 解析 "yyyy-MM-dd ..." 格式的日期
    private static final DateParts parseDate(String text) {
        // Takes the first entry of p_2.G0's result for the space separator, then uses p_2.G0's
        // result for "-" on that entry. Each of these gives null: fewer than three parts, a
        // non-numeric year, month or day, a month outside 1–12, or a day outside 1–31. Parts
        // beyond the third are ignored, and a null text returns null straight away.
        if (text != null) {
            String trimmed = kotlin.text.StringsKt.trim(text).toString();
            if (trimmed != null) {
                List list = p_2.G0(trimmed, new String[]{" "}, false, 0, 6, null);
                if (list != null) {
                    String dateString = (String) kotlin.collections.CollectionsKt.firstOrNull(list);
                    if (dateString != null) {
                        List dateParts = p_2.G0(dateString, new String[]{"-"}, false, 0, 6, null);
                        if (dateParts != null) {
                            if (dateParts.size() < 3) {
                                return null;
                            }
                            Integer yearObj = kotlin.text.StringsKt.toIntOrNull((String) dateParts.get(0));
                            if (yearObj != null) {
                                int year = yearObj;
                                Integer monthObj = kotlin.text.StringsKt.toIntOrNull((String) dateParts.get(1));
                                if (monthObj != null) {
                                    int month = monthObj;
                                    Integer dayObj = kotlin.text.StringsKt.toIntOrNull((String) dateParts.get(2));
                                    if (dayObj != null) {
                                        int day = dayObj;
                                        if (1 <= month && month < 13 && 1 <= day && day < 32) {
                                            return new DateParts(year, month, day);
                                        }
                                        return null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static final String formatDisplayDate(String text) {
        DateParts dateParts = report.history.ReportHistoryKt.parseDate(text);
        if (dateParts == null) {
            return "--";
        }
        // Zero-pads month and day and drops the year: month 5, day 9 gives "05/09".
        String result = String.format("%02d/%02d", Arrays.copyOf(new Object[]{Integer.valueOf(dateParts.getMonth()), Integer.valueOf(dateParts.getDay())}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "format(...)");
        return result;
    }

    private static final List<ReportHistoryRecord> readRecords(ReportRecordTable table) {
        List<DataMap2> rows = table.loadASC("informid");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rows, "loadASC(...)");
        Iterable<DataMap2> list = (Iterable) rows;
        // Pre-sized to the row count when rows is a collection, otherwise to 10.
        ArrayList list2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object element : list) {
            DataMap2 row = (DataMap2) element;
            // A null row throws here instead of producing a record.
            kotlin.jvm.internal.Intrinsics.checkNotNull(row);
            list2.add(report.history.ReportHistoryKt.toRecord(row));
        }
        return list2;
    }

    public static final String formatSpokenDate(String text, Calendar today) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(today, "today");
        DateParts dateParts = report.history.ReportHistoryKt.parseDate(text);
        if (dateParts == null) {
            return "";
        }
        String dateString = dateParts.getMonth() + " \u6708 " + dateParts.getDay() + " \u65e5";
        // 非今年時加上民國年
        return dateParts.getYear() != today.get(1) ? (dateParts.getYear() + -1911) + " \u5e74 " + dateString : dateString;
    }

    public static String formatSpokenDateDefault(String text, Calendar today, int mask, Object marker) {
        // Bit 2 of mask replaces today with Calendar.getInstance(), the current time, and marker
        // is ignored. toRecord passes null with mask 2, so the current year is what it compares
        // against.
        return report.history.ReportHistoryKt.formatSpokenDate(text, (mask & 2) != 0 ?
                Calendar.getInstance() : today);
    }

    public static final ReportHistoryRecord toRecord(DataMap2 row) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(row, "<this>");
        String uploadTime = row.getStringOrNull("time_upload");
        Object object;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            // Any Throwable from getInt is caught and stored as a failure result instead of
            // escaping toRecord.
            object = ac.MinifiedCalls.resultOf(row.getInt("state_code"));
        } catch (Throwable e) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            object = ac.MinifiedCalls.resultOf(kotlin.ResultKt.createFailure(e));
        }
        Integer code = -1;
        // A failed read falls back to -1, which Status.fromCode maps to UNKNOWN.
        int statecode = ((Number) (ac.MinifiedCalls.isFailure(object) ? code : object)).intValue();
        String informid = row.getStringOrEmpty("informid");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(informid, "getStringOrEmpty(...)");
        String displayDate = report.history.ReportHistoryKt.formatDisplayDate(uploadTime);
        String spokenDate = report.history.ReportHistoryKt.formatSpokenDateDefault(uploadTime, null, 2, null);
        report.history.Status reportstatus = Status.Companion.fromCode(statecode);
        String statusstr = row.getStringOrEmpty("state");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusstr, "getStringOrEmpty(...)");
        String location = row.getStringOrEmpty("occur_place");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(location, "getStringOrEmpty(...)");
        return new ReportHistoryRecord(informid, displayDate, spokenDate, reportstatus, statusstr, location);
    }
}
