/*
 * Maps car type names to their numbers in the cartype table, looking up a number by name or
 * listing all names.
 */
package app.data;

import android.database.Cursor;

public class CarTypeTable extends BaseTable {

    @Override
    String createSql() {
        String sql = "CREATE TABLE " + getTableName() + "(";
        sql += "no char PRIMARY KEY NOT NULL, ";
        sql += "name char NOT NULL );";
        return sql;
    }

    @Override
    public String getTableName() {
        return "cartype";
    }

    /**
     * Returns "0" when no row has the name, else the no of the first match; String.valueOf turns a
     * null name into the text "null".
     */
    public String findCarTypeNo(String name) {
        String where = "name=?";
        Cursor cur = database.query(getTableName(), new String[]{"no", "name"}, where, new String[]{String.valueOf(name)}, null, null, null);
        if (cur == null || cur.getCount() < 1) {
            if (cur != null) cur.close();
            return "0";
        }

        cur.moveToFirst();
        String result = cur.getString(0);
        cur.close();
        return result;
    }

    /**
     * Returns null rather than an empty array when the table is empty.
     */
    public String[] getCarTypeNames() {
        Cursor cur = database.query(getTableName(), new String[]{"name", "no"}, null, null, null, null, null);
        if (cur == null || cur.getCount() == 0) {
            if (cur != null) cur.close();
            return null;
        }

        String[] cartypehash = new String[cur.getCount()];
        if (cur.moveToFirst()) {
            int i = 0;
            // i advances only after moveToNext succeeds, so 3 rows fill indices 0, 1 and 2 and the
            // array length matches the row count.
            do {
                cartypehash[i] = cur.getString(0);

                if (!cur.moveToNext()) {
                    break;
                }
                i++;
            } while (true);
        }

        cur.close();
        return cartypehash;
    }
}
