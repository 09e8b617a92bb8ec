/*
 * Moves rows between JSON or maps and SQLite tables, using the table name passed as db_type.
 * replaceJsonRows writes a JSON array of row objects in one transaction, deleting rows flagged by
 * isDelete and upserting the rest; insertRow upserts a single DataMap2. In both, every key becomes
 * a quoted column name and every value a bound ? parameter, so the column list comes from the
 * data, not the table. readRow converts the cursor's current row into a DataMap2 keyed by column
 * name, and readRows walks a whole cursor with it and then closes it. The aliases forward to these
 * four methods.
 */
package app.api.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.debug.DebugLog;

public class CursorMapper {
    /**
     * All rows are written in one transaction. If anything throws after beginTransaction, such as
     * bad JSON, an unknown column or a constraint error, the error is only logged.
     * setTransactionSuccessful is then skipped, so endTransaction rolls back every row of the
     * batch. The caller gets neither an exception nor a return value.
     */
    public static void replaceJsonRows(SQLiteDatabase db, String db_type, String dbResultData) {
        db.beginTransaction();
        try {
            JSONArray ar = new JSONArray(dbResultData);
            for (int i = 0; i < ar.length(); i++) {
                StringBuilder fld = new StringBuilder();
                StringBuilder plc = new StringBuilder();
                JSONObject v = ar.getJSONObject(i);
                Iterator<String> iterator = v.keys();
                List<Object> vList = new ArrayList<>();
                int idx = 0;
                boolean isbreak = false;
                // getString coerces, so isDelete given as the number 1 or the string "1" both mark
                // a delete by id. Any other value, including "0", leaves the row for the upsert,
                // with isDelete among its columns.
                if (v.has("isDelete")) {
                    if (v.getString("isDelete").equals("1")) {
                        // A failed delete falls through to inserting the row
                        try {
                            String id = v.getString("id");
                            db.execSQL(String.format("DELETE FROM %s WHERE id=?", db_type), new Object[]{id});
                            isbreak = true;
                        } catch (Exception e) {
                        }
                    }
                }

                if (!isbreak) {
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (idx > 0) {
                            fld.append(",");
                            plc.append(",");
                        }
                        // The key text is placed inside single quotes as it is, and the table name
                        // is formatted in unescaped, so both must be plain identifiers.
                        String flk = "'" + key + "'";
                        fld.append(flk);
                        plc.append("?");
                        // Names and values are appended in the same pass over the keys, so the nth
                        // column always lines up with the nth bound value.
                        vList.add(v.get(key));
                        idx++;
                    }
                    // For {"id":"7","name":"A"} and table t this gives INSERT OR REPLACE INTO t
                    // ('id','name') VALUES (?,?) with ["7","A"]. An existing row with the same key
                    // is replaced whole, so columns absent from the JSON fall back to their
                    // defaults.
                    String cmd = String.format("INSERT OR REPLACE INTO %s (%s) VALUES (%s)", db_type, fld.toString(), plc.toString());
                    // With traceLogging on, the statement and its bound values are logged before
                    // execution.
                    if (DebugLog.traceLogging) {
                        DebugLog.logVerboseTagged("DatabaseUtil", "添加語法:" + cmd + "\n");
                        DebugLog.logArray("DatabaseUtil", vList.toArray(new Object[idx]), false);
                    }
                    db.execSQL(cmd, vList.toArray(new Object[idx]));
                }
            }
            db.setTransactionSuccessful();
            if (db_type.equals("link")) {

            }
            if (db_type.equals("taxi_pdf")) {
            }
        } catch (Exception err) {
            DebugLog.logInfoTagged("DatabaseUtil", db_type + "\n" + err);
            err.getMessage();
        } finally {
            db.endTransaction();
        }


    }

    /**
     * Builds the same upsert as replaceJsonRows from one DataMap2, but outside any transaction and
     * without a catch, so SQL errors reach the caller. One pass over keySet fills both names and
     * values, keeping them aligned.
     */
    public static void insertRow(SQLiteDatabase db, String db_type, DataMap2 v) {
        StringBuilder fld = new StringBuilder();
        StringBuilder plc = new StringBuilder();
        Set<String> keys = v.keySet();
        Object[] vList = new Object[keys.size()];
        int idx = 0;
        for (String key : keys) {
            if (idx > 0) {
                fld.append(",");
                plc.append(",");
            }
            String flk = "'" + key + "'";
            fld.append(flk);
            plc.append("?");
            vList[idx] = v.get(key);
            idx++;
        }
        String cmd = String.format("INSERT OR REPLACE INTO %s (%s) VALUES (%s)", db_type, fld.toString(), plc.toString());
        db.execSQL(cmd, vList);
    }

    /**
     * Reads only the cursor's current position, so the caller must already have moved it onto a
     * row.
     */
    public static DataMap2 readRow(Cursor cursor) {
        int numOfColumns = cursor.getColumnCount();
        DataMap2 data = DataMap2.create();
        for (int i = 0; i < numOfColumns; i++) {
            String columnName = cursor.getColumnName(i);
            int t = cursor.getType(i);
            switch (t) {
                case Cursor.FIELD_TYPE_INTEGER:
                    long r1 = cursor.getLong(i);
                    // Integers that fit in an int are stored as Integer and larger ones as Long: 5
                    // becomes Integer 5, while 3000000000 stays Long.
                    if (r1 >= (long) Integer.MIN_VALUE && r1 <= (long) Integer.MAX_VALUE) {
                        data.put(columnName, (int) r1);
                    } else {
                        data.put(columnName, r1);
                    }
                    break;
                case Cursor.FIELD_TYPE_NULL:
                    // SQL NULL columns are left out of the map rather than stored as null.
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    data.put(columnName, cursor.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    data.put(columnName, cursor.getString(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    data.put(columnName, cursor.getBlob(i));
                    break;
                default:
                    data.put(columnName, cursor.getString(i));
            }
        }
        return data;
    }

    /**
     * An empty cursor fails moveToFirst and gives an empty list. In both cases the cursor is
     * closed after reading and cannot be reused.
     */
    public static List<DataMap2> readRows(Cursor cursor) {
        List<DataMap2> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataMap2 user = readRow(cursor);
                list.add(user);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    // Names the callers use for the members above.
    public static void insertJson(SQLiteDatabase db, String db_type, String dbResultData) { replaceJsonRows(db, db_type, dbResultData); }
    public static void importJson(SQLiteDatabase db, String db_type, String dbResultData) { replaceJsonRows(db, db_type, dbResultData); }
    public static void saveJson(SQLiteDatabase db, String db_type, String dbResultData) { replaceJsonRows(db, db_type, dbResultData); }
    public static void insertOrReplace(SQLiteDatabase db, String db_type, DataMap2 v) { insertRow(db, db_type, v); }
    public static DataMap2 toMap(Cursor cursor) { return readRow(cursor); }
    public static DataMap2 mapRow(Cursor cursor) { return readRow(cursor); }
    public static DataMap2 rowToMap(Cursor cursor) { return readRow(cursor); }
    public static DataMap2 toDataMap(Cursor cursor) { return readRow(cursor); }
    public static List<DataMap2> toList(Cursor cursor) { return readRows(cursor); }
    public static List<DataMap2> mapAll(Cursor cursor) { return readRows(cursor); }
    public static List<DataMap2> listFromCursor(Cursor cursor) { return readRows(cursor); }
}
