/*
 * Stores control maps with start and end times and finds those in effect on a given day, newest
 * start first.
 */
package app.data;

import android.database.Cursor;

import java.util.List;
import java.util.Locale;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class ControlMapTable extends BaseTable {
    @Override
    String createSql() {
        return ("CREATE table IF NOT EXISTS control_map(") +
                "id INT PRIMARY KEY NOT NULL," +
                "title VARCHAR(50) DEFAULT '' NOT NULL," +
                "time_start DATETIME NOT NULL," +
                "time_end DATETIME NOT NULL," +
                "images VARCHAR DEFAULT '' NOT NULL);";
    }

    @Override
    public String getTableName() {
        return "control_map";
    }

    public List<DataMap2> findControlMapsForDate(int year, int month, int day) {
        // Dates compare as zero-padded text: day 9 of month 4 binds a start bound ending -04-10
        // and an end bound ending -04-09, so a map matches if it starts before the next day begins
        // and ends on or after the day begins.
        String whereAnd = "time_start<=? AND time_end>=?";
        String[] bindAnd = new String[] {
                String.format(Locale.US, "%04d-%02d-%02d", year, month, day + 1),
                String.format(Locale.US, "%04d-%02d-%02d", year, month, day) };
        Cursor cursor = queryWithOrder(whereAnd, bindAnd, "time_start DESC");
        List<DataMap2> result = CursorMapper.mapAll(cursor);
        cursor.close();

        // Returns one empty DataMap2 instead of an empty list when nothing matches.
        if (result.isEmpty()) {
            result.add(new DataMap2());
        }
        return result ;
    }
}
