/*
 * Maps violation names to their codes in violations2, either looking up one code by name or
 * listing every name.
 */
package app.data;

import android.database.Cursor;

public class ViolationsTable extends BaseTable {

    @Override
    String createSql() {
        String table = getTableName();
        String sql = "CREATE TABLE " + table + "(";
        sql += "no char PRIMARY KEY NOT NULL, ";
        sql += "name char NOT NULL, ";
        sql += "isDelete CHAR(1) DEFAULT '0' NOT NULL";
        sql += ");";
        return sql;
    }

    @Override
    public String getTableName() {
        return "violations2";
    }

    public String getNoByName(String name) {
        String where = "name=?";
        // String.valueOf turns a null name into the text "null", so the lookup searches for that
        // literal.
        Cursor c = database.query(getTableName(),
                new String[]{"no", "name", "isDelete"}, where, new String[]{String.valueOf(name)}, null, null, null);

        // No match returns "0" instead of null; when several rows share a name, the first row's
        // code is returned.
        if (c == null || c.getCount() < 1) {
            if (c != null) {
                c.close();
            }
            return "0";
        } else {
            c.moveToFirst();
            String result = c.getString(0);
            c.close();
            return result;
        }
    }

    public String[] listAllNames() {
        Cursor c = database.query(getTableName(),
                new String[]{"name", "no"}, null, null, null, null, null);

        // The array is sized from getCount, so each row fills one slot in query order, and an
        // empty table gives an empty array.
        String[] result = new String[c.getCount()];
        if (c.moveToFirst()) {
            int i = 0;
            do {
                String name = c.getString(0);
                result[i++] = name;
            } while (c.moveToNext());
        }
        c.close();
        return result;
    }
}
