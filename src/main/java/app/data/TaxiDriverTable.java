/*
 * Stores taxi driver records by year and season and searches them by keyword.
 */
package app.data;

import android.database.Cursor;

import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class TaxiDriverTable extends BaseTable {
    @Override
    String createSql() {
        return ("CREATE table IF NOT EXISTS taxi_driver(") +
                "id INT PRIMARY KEY NOT NULL, " +
                "Year CHAR(4) NOT NULL," +
                "Season TINYINT NOT NULL, " +
                "name VARCHAR(20) NOT NULL," +
                "content VARCHAR NOT NULL, " +
                "isDelete CHAR(1) DEFAULT(1) NOT NULL);";
    }

    @Override
    public String getTableName() {
        return "taxi_driver";
    }

    public List<DataMap2> searchDrivers(String keyword) {
        String where = "name LIKE ? OR content LIKE ?";
        // The keyword matches anywhere in name or content, and % or _ inside it act as LIKE
        // wildcards.
        String like = "%" + keyword + "%";
        // Newest first: Season sorts numerically as TINYINT, and Year is text, which orders
        // correctly for four-digit years.
        Cursor cursor = queryWithOrder(where, new String[]{like, like}, "Year DESC, Season DESC");
        List<DataMap2> result = CursorMapper.mapAll(cursor);
        cursor.close();
        return result;
    }
}
