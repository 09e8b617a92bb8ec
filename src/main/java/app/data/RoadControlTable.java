/*
 * Holds road control notices in road_control. Beyond the base table, it can replace one notice's
 * content by id and search notices by keyword.
 */
package app.data;

import android.database.Cursor;

import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class RoadControlTable extends BaseTable {

    @Override
    String createSql() {
        return "CREATE table IF NOT EXISTS road_control("
                +"id INT PRIMARY KEY NOT NULL,"
                +"title VARCHAR DEFAULT '' NOT NULL,"
                +"content VARCHAR DEFAULT '' NOT NULL,"
                +"time_start DATETIME NOT NULL,"
                +"time_end DATETIME NOT NULL,"
                +"isDelete CHAR(1) DEFAULT '0' NOT NULL);";
    }

    @Override
    public String getTableName() {
        return "road_control";
    }

    public void updateContent(String id, String content) {
        database.execSQL("UPDATE road_control SET content=? WHERE id=?", new String[] { content, id });
    }

    public List<DataMap2> searchByTitleOrContent(String keyword) {
        // Wrapping the keyword in % makes it a substring match on title or content, with the
        // latest time_start first; an empty keyword matches every row.
        String like = "%"+keyword+"%";
        Cursor cursor = queryWithOrder("(title LIKE ? OR content LIKE ?)", new String[] { like, like }, "time_start DESC");
        List<DataMap2> list = CursorMapper.listFromCursor(cursor);
        cursor.close();
        return list;
    }
}
