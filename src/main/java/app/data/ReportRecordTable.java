/*
 * Keeps report records in report_record, keyed by informid. Rows can be removed through a
 * comma-separated id list or looked up one at a time. queryAllOrdered lists the last three months
 * of uploads, and loadASC forwards to it. alterAddUploadTimeSql returns an ALTER statement that
 * adds the time_upload column to a table whose schema lacks it.
 */
package app.data;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class ReportRecordTable extends BaseTable {

    @Override
    public void deleteById(String informids)
    {
        // Accepts a single id or a list; "12,15" runs two DELETE statements. Parts are not
        // trimmed, so "12, 15" passes " 15" as the second argument.
        String[] ids = null;
        if (informids.contains(",")) {
            ids = informids.split(",");
        } else {
            ids = new String[] { informids };
        }

        for (String id : ids) {
            String[] params = new String[] { id };
            database.execSQL("DELETE FROM report_record WHERE informid=?", params);
        }
    }

    @Override
    String createSql() {
        return  "CREATE TABLE report_record("+
                "informid INT PRIMARY KEY  NOT NULL, "+
                "case_code CHAR(20) NOT NULL, "+
                "informer_name CHAR(20) NOT NULL, "+
                "tel CHAR(13) NOT NULL, "+
                "address CHAR NOT NULL, "+
                "email CHAR(50) NOT NULL, "+
                "id_number CHAR NOT NULL, "+
                "license_plate_number CHAR(10) NOT NULL, "+
                "occur_time DATETIME NOT NULL, "+
                "occur_county CHAR(3) NOT NULL, "+
                "occur_admin CHAR(3) NOT NULL, "+
                "occur_place CHAR NOT NULL, "+
                "content CHAR NOT NULL, "+
                "state_code CHAR(1) NOT NULL, "+
                "state CHAR(5) NOT NULL, "+
                "time_modify DATETIME NOT NULL, "+
                "caser_unit CHAR NOT NULL, "+
                "caser_name CHAR NOT NULL, "+
                "caser_phone CHAR NOT NULL, "+
                "description CHAR NOT NULL, "+
                "time_upload CHAR);";
    }

    @Override
    public String getTableName() {
        return "report_record";
    }

    @Override
    public List<DataMap2> queryAllOrdered(String orderBy) {
        // The cutoff is the current date minus three calendar months, formatted yyyy-MM-dd, so
        // only rows uploaded on or after that same day three months earlier are returned.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        SimpleDateFormat defaultDataFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = defaultDataFormat.format(calendar.getTime());
        // date() on both sides compares whole days. Rows with a null time_upload make the
        // comparison null and are excluded. A null orderBy leaves the row order unspecified.
        Cursor cursor = this.queryWithOrder("date(time_upload) >= date(?)", new String[] { time }, orderBy !=null? orderBy + " DESC" : null);
        List<DataMap2> list = CursorMapper.listFromCursor(cursor);
        cursor.close();
        return list;
    }

    public String alterAddUploadTimeSql() {
        return "ALTER TABLE " + getTableName() + " ADD time_upload CHAR";
    }

    public DataMap2 findByInformId(String informid) {
        Cursor cursor = queryWhere("informid=?", new String[]{informid});
        List<DataMap2> list = CursorMapper.listFromCursor(cursor);
        cursor.close();
        // informid is the primary key, so at most one row matches; null means no record was found.
        if (list.isEmpty()) return null;
        return list.get(0);
    }

    /** The report history reads the stored reports under this name (ordered by orderBy, newest first). */
    public List<DataMap2> loadASC(String orderBy) {
        return queryAllOrdered(orderBy);
    }
}
