/*
 * Counts usage events by a short type code, storing one row per event. addType inserts rows,
 * deleteType clears one type, and countByType returns the total for each type.
 */
package app.data;

import android.content.ContentValues;
import android.database.Cursor;

import app.api.model.DataMap2;

public class UsageTable extends BaseTable {
    @Override
    String createSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE table IF NOT EXISTS usage(");
        sb.append("type CHAR(3) NOT NULL");
        sb.append(");");
        return sb.toString();
    }

    @Override
    public String getTableName() {
        return "usage";
    }

    public void deleteType(String type){
        String sql = "DELETE FROM usage WHERE type=?";
        database.execSQL(sql, new Object[] {type});
    }

    public void addType(String type,int count){
        // This does one insert per unit of count, so a count of 0 or less inserts nothing.
        for(int i = 0; i < count; i++) {
            ContentValues cv = new ContentValues();
            cv.put("type", type);
            database.insert(getTableName(), null, cv);
        }
    }
    public DataMap2 countByType() {
        Cursor c = database.query(getTableName(), new String[] {"*", "count(*)"}, null, null, "type", null, null);
        DataMap2 dataMap = new DataMap2();
        while (c.moveToNext()) {
            // Grouping by type, with the single type column selected first, puts the type at index
            // 0 and its row count at index 1; three addType("abc", 1) calls map abc to 3.
            dataMap.put(c.getString(0),c.getInt(1));
        }
        c.close();
        return dataMap;
    }
}
