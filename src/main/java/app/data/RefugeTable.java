/*
 * Stores shelter records in the refuge table and answers location-aware searches over them.
 * saveRefuges applies a JSON batch inside one transaction. It deletes rows flagged isDelete "1",
 * upserts the rest, then records the sync time. searchNearby builds a filtered query, orders it by
 * squared coordinate difference when a location is given, and attaches a dist value to each row.
 * It then moves the first row into the nearest field, which getNearest returns. Call searchNearby
 * before getNearest; until then getNearest returns null.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;
import app.api.util.ErrorLogger;
import app.api.util.JsonArrayUtil;
import app.log.LoggerFactory;

public class RefugeTable extends BaseTable {
    /**
     * Closest row from the latest searchNearby call that found anything; an empty result leaves
     * the previous value in place.
     */
    private DataMap2 nearest = null;

    @Override
    String createSql() {
        return "CREATE TABLE refuge( "
                +"id INT PRIMARY KEY NOT NULL, "
                +"district CHAR NOT NULL, "
                +"belongs CHAR NOT NULL, "
                +"name CHAR NOT NULL, "
                +"address VARCHAR(100) NOT NULL, "
                +"lat DECIMAL(10, 8) NOT NULL, "
                +"lng DECIMAL(11, 8) NOT NULL, "
                +"floor VARCHAR(15) NOT NULL, "
                +"capacity VARCHAR(15) NOT NULL, "
                +"isDelete CHAR(1) DEFAULT '0' NOT NULL);"
                +"CREATE INDEX refuge_name ON refuge(name)"
                +"CREATE INDEX refuge_address ON refuge(address)";
    }

    @Override
    public String getTableName() {
        return "refuge";
    }

    /**
     * Each element is handled in its own try, so a malformed entry is logged and skipped without
     * aborting the batch, and the other elements still commit.
     */
    public void saveRefuges(JSONArray refudes, String statTime) {
        int insertcount = 0;
        try {
            database.beginTransaction();
            for (int idx = 0; idx < refudes.length(); idx++) {
                JSONObject lastFeed = null;
                try {
                    lastFeed = refudes.getJSONObject(idx);
                    // id is read before the flag check, so an element without an id throws here
                    // and goes to the catch.
                    String id = refudes.getJSONObject(idx).getString("id");
                    // Only the exact string "1" triggers deletion; a missing isDelete key throws
                    // and the element is skipped.
                    if (lastFeed.getString("isDelete").equals("1"))  {//delete
                        String[] params = new String[]{ id };
                        database.execSQL("DELETE FROM refuge WHERE id=?", params);
                    } else {
                        insertcount++;
                        DataMap2 data = JsonArrayUtil.fromJson(refudes.getJSONObject(idx));
                        CursorMapper.insertOrReplace(database, getTableName(), data);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    if (lastFeed != null) {
                        LoggerFactory.getLogger("refuge insertOrUpdate").log(lastFeed.toString());
                    }
                }
            }
            // An empty statTime skips markUpdated, so a batch can be applied without advancing the
            // recorded sync time.
            if (!statTime.isEmpty()) {
                markUpdated(statTime);
            }
            // Marked successful after the loop even if some elements failed, because those
            // failures were caught; endTransaction in the finally block then commits, or rolls
            // back if an exception escaped before this line.
            database.setTransactionSuccessful();
            if (insertcount != 0) {
                getTableName();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * keyword must equal name exactly, area must equal district exactly, and address is a
     * substring match; a null or empty filter is left out.
     */
    public List<DataMap2> searchNearby(Location lastLocation, String keyword, String area, String address, int maxCount) {
        long t1 = System.currentTimeMillis();
        // maxCount is clamped into 1..1000: for example 0 or -5 becomes 100, and 5000 becomes
        // 1000.
        if (maxCount <= 0) {
            maxCount = 100;
        }
        if (maxCount > 1000) {
            maxCount = 1000;
        }
        List<DataMap2> list = new ArrayList<>();
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("refuge");
        String[] columns = { "refuge.*" };
        // Starting with 1=1 lets each optional filter be appended uniformly with AND.
        StringBuilder where = new StringBuilder("1=1");
        List<String> selectArgs = new ArrayList<>();

        if (keyword != null && !keyword.isEmpty()) {
            where.append(" AND refuge.name = ?");
            selectArgs.add(keyword);
        }

        if (area != null && !area.isEmpty()) {
            where.append(" AND refuge.district = ?");
            selectArgs.add(area);
        }

        if (address != null && !address.isEmpty()) {
            where.append(" AND (refuge.address LIKE ?)");
            selectArgs.add("%" + address + "%");
        }

        String[] selectArgsArray;
        String sort;
        if (lastLocation != null) {
            String latString = String.valueOf(lastLocation.getLatitude());
            String lngString = String.valueOf(lastLocation.getLongitude());
            // Location arguments go after the filter arguments because the ORDER BY placeholders
            // follow the WHERE placeholders in the SQL. With keyword and area set, index is 2 and
            // the array is [keyword, area, lat, lat, lng, lng].
            int index = selectArgs.size();
            selectArgsArray = new String[index + 4];
            for (int i = 0; i < selectArgs.size(); i++) {
                selectArgsArray[i] = selectArgs.get(i);
            }
            selectArgsArray[index] = latString;
            selectArgsArray[index + 1] = latString;
            selectArgsArray[index + 2] = lngString;
            selectArgsArray[index + 3] = lngString;
            // The squared difference of raw degrees only orders rows and is not a distance; ties
            // fall back to belongs, then id.
            sort = "((lat-?)*(lat-?) + (lng-?)*(lng-?)) ASC, belongs ASC, id ASC";
        } else {
            selectArgsArray = selectArgs.toArray(new String[0]);
            sort = "belongs ASC, id ASC";
        }
        String limitString = String.valueOf(maxCount);
        Cursor cursor = sqLiteQueryBuilder.query(database, columns, where.toString(), selectArgsArray, null, null, sort, limitString);

        if (cursor.moveToFirst()) {
            do {
                DataMap2 nearby = CursorMapper.rowToMap(cursor);

                if (lastLocation != null) {
                    // The distance from distanceMeters is computed per row after the query and
                    // stored as dist; without a location dist is 0.
                    float value = distanceMeters(lastLocation, nearby.getDouble("lat"), nearby.getDouble("lng"));
                    nearby.put("dist", value);
                } else {
                    nearby.put("dist", 0.0F);
                }

                list.add(nearby);
            } while (cursor.moveToNext());
        }
        cursor.close();
        long t2 = System.currentTimeMillis();

        // The first row is moved out into nearest, so the returned list holds at most maxCount-1
        // rows, and it is empty when only one row matched.
        if (!list.isEmpty()) {
            nearest = list.remove(0);
        }
        long t3 = System.currentTimeMillis();
        return list;
    }


    public DataMap2 getNearest() {
        return nearest;
    }
}
