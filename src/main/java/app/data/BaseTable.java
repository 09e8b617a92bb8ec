/*
 * Base for the app's SQLite table wrappers: each subclass names its table through getTableName and
 * its schema through createSql, and inherits generic queries, upserts, deletes and read flags
 * aimed at that name. Sync timestamps live in the shared update_last table, written by markUpdated
 * or upsertUpdateTime and read back by the getLastUpdated overloads.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;
import app.api.util.ErrorLogger;

public class BaseTable {

    final SQLiteDatabase database ;
    /** The name some tables read the connection under. */
    final SQLiteDatabase db ;
    /**
     * Shared projection; the update_last reads take column 1 as last_updated, which holds only
     * while this stays "*".
     */
    String[] columns = new String[]{"*"} ;

    public BaseTable() {
        // Both fields hold the one connection returned by TaipeiDbHelper.
        database = db = TaipeiDbHelper.getDatabase() ;
    }

    /**
     * Meters from gps to the point, via Location.distanceBetween; a null lat or lng throws
     * NullPointerException on unboxing.
     */
    protected float distanceMeters(Location gps, Double lat, Double lng) {
        float[] distance = new float[1] ;
        Location.distanceBetween(gps.getLatitude(), gps.getLongitude(), lat, lng, distance);
        return distance[0];
    }


    public void deleteById(String id) {
        database.execSQL(String.format("DELETE FROM %s WHERE %s=?", getTableName(), "id"), new Object[]{id});
    }

    String createSql() {
        return "CREATE TABLE update_last(name CHAR PRIMARY KEY NOT NULL, last_updated DATETIME NOT NULL)" ;
    }

    public String getTableName() {
        return "update_last" ;
    }


    /**
     * If any insert throws, the error is logged, setTransactionSuccessful is skipped and
     * endTransaction rolls back every row of the call.
     */
    public void upsertAll(DataMap2... maps) {
        try {
            database.beginTransaction();
            for (DataMap2 map : maps) {
                CursorMapper.insertOrReplace(database, getTableName(), map);
            }
            if (maps.length > 0) {
                getTableName();
            }
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            ErrorLogger.logError(ex);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Keyed by the bare table name, with one row per table because name is the primary key;
     * getLastUpdated() with no argument reads it.
     */
    public void markUpdated(String lastUpdated) {
        database.execSQL(
                "INSERT OR REPLACE INTO update_last(name, last_updated) VALUES (?,?)",
                new String[]{getTableName(), lastUpdated});
    }

    /**
     * The key is the table name plus the category id, so video category 5 uses "video_list5".
     * getLastUpdated must build the same key.
     */
    public void upsertUpdateTime(String categoryId, String lastUpdatedStr) {
        String name = getTableName() + categoryId;
        String sql = "INSERT OR REPLACE INTO update_last(name, last_updated) VALUES (?,?)";
        database.execSQL(sql, new String[] { name, lastUpdatedStr });
    }

    public String getLastUpdated(String categoryId) {
        Cursor c = database.query("update_last", columns, "name=?",
                new String[] { getTableName() + categoryId }, null, null, null);
        // Stays "" when no row exists for the key.
        String lastUpdated = "";
        if (c.moveToFirst()) {
            lastUpdated = c.getString(1);
        }
        c.close();
        return lastUpdated;
    }

    public List<DataMap2> queryAllOrdered(String order) {
        Cursor cursor = queryWithOrder(null, null, order);
        List<DataMap2> result = CursorMapper.mapAll(cursor);
        cursor.close();
        return result;
    }

    public List<DataMap2> queryAllOrderedDesc(String column) {
        // For "time_start" the clause is "time_start DESC"; a null column gives no ORDER BY.
        Cursor cursor = queryWithOrder(null, null, column != null ? column + " DESC" : null);
        List<DataMap2> result = CursorMapper.mapAll(cursor);
        cursor.close();
        return result ;
    }

    /**
     * Needs a read column, as Bulletin defines; markAllRead relies on it too.
     */
    public int countUnread() {
        Cursor cursor = queryWhere("read=0", null);
        int count = cursor.getCount() ;
        cursor.close();
        return count ;
    }

    public String getLastUpdated() {
        Cursor cursor = database.query(
                "update_last" , columns,
                "name=?", new String[]{getTableName()}, null, null, null);
        String updated = "";
        boolean found = cursor.moveToFirst();
        if(found) {
            updated = cursor.getString(1);
        }
        cursor.close();
        return updated ;
    }

    public Cursor queryWhere(String where, String[] args) {
        return queryWithOrder(where, args, null);
    }


    /**
     * The caller owns and must close the returned cursor; a null where returns every row.
     */
    public Cursor queryWithOrder(String where, String[] args, String orderBy) {
        return database.query(getTableName(), columns, where, args, null, null, orderBy) ;
    }


    public void markAllRead() {
        database.execSQL("UPDATE " + getTableName() + " set read=1 WHERE read=0");
    }

    @Override
    public String toString() {
        return "DB: " + getTableName() ;
    }

    // Names the sync loaders use for the members above.
    public String getTimeLast() { return getLastUpdated(); }
    public void updateTimeLast(String lastUpdated) { markUpdated(lastUpdated); }
    public void delete(String id) { deleteById(id); }
    public void insertAll(DataMap2... maps) { upsertAll(maps); }

    public List<DataMap2> query(String order) { return queryAllOrdered(order); }
}
