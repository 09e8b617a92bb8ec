/*
 * Stores safe routes in safe_route and their stops in safe_place, and searches routes by district
 * and name. saveRoutes applies a JSON batch in one transaction. Flagged entries lose both their
 * route and stops; for the others, the path array is saved as stops through SafePlaceTable before
 * the route row is written. searchRoutes joins each route to its seq-1 stop, adds a distance from
 * the given location, and sorts by it. The closest route is moved into nearest for getNearest.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;
import app.api.util.ErrorLogger;
import app.api.util.JsonArrayUtil;
import app.debug.DebugLog;
import app.log.LoggerFactory;

public class SafeRouteTable extends BaseTable {
    /**
     * Set by searchRoutes when it finds rows; otherwise it stays null or keeps the earlier value.
     */
    private DataMap2 nearest = null;

    @Override
    String createSql() {
        return "CREATE TABLE safe_route( "
                +"id INT PRIMARY KEY NOT NULL, "
                +"district CHAR NOT NULL, "
                +"belongs CHAR NOT NULL, "
                +"name CHAR NOT NULL); ";
    }

    @Override
    public String getTableName() {
        return "safe_route";
    }

    public void saveRoutes(JSONArray routes, String statTime) {
        int insertcount = 0;
        try {
            database.beginTransaction();
            for (int idx = 0; idx < routes.length(); idx++) {
                JSONObject lastFeed = null;
                try {
                    lastFeed = routes.getJSONObject(idx);
                    // A missing id or isDelete key throws here, and the element is logged and
                    // skipped.
                    String id = routes.getJSONObject(idx).getString("id");
                    if (lastFeed.getString("isDelete").equals("1"))  {//delete
                        String[] params = new String[]{ id };
                        database.execSQL("DELETE FROM safe_route WHERE id= ? ", params);
                        // Both the route and its stops are deleted, so no stops remain under a
                        // removed id.
                        database.execSQL("DELETE FROM safe_place WHERE parentid= ? ", params);
                    } else {
                        insertcount++;
                        // path is taken off before conversion so the nested array does not become
                        // a route column; getJSONArray throws if path is absent, which skips the
                        // element.
                        JSONArray path = lastFeed.getJSONArray("path");
                        lastFeed.remove("path");
                        SafePlaceTable children = new SafePlaceTable();
                        DebugLog.run("saferoute", "id = " + id);
                        children.saveSafePlaces(path, id);
                        DataMap2 data = JsonArrayUtil.fromJson(lastFeed);
                        // Removing path and isDelete leaves only fields that safe_route defines.
                        data.remove("path");
                        data.remove("isDelete");
                        CursorMapper.insertOrReplace(database, getTableName(), data);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    if (lastFeed != null) {
                        LoggerFactory.getLogger("safe_route insertOrUpdate").log(lastFeed.toString());
                    }
                }
            }
            // Unlike in RefugeTable, statTime is passed to markUpdated even when it is empty.
            markUpdated(statTime);
            database.setTransactionSuccessful();
            if (insertcount != 0) {
                getTableName();
            }
        } finally {
            database.endTransaction();
        }
    }


    public List<DataMap2> searchRoutes(Location lastLocation, String district, String name)
    {
        List<DataMap2> list =  new ArrayList<>();
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        String[] columns = {"a.id", "a.district", "a.name", "child.address", "child.lat", "child.lng"};
        // The join condition child.seq = 1 picks each route's first stop; the LEFT JOIN keeps
        // routes without stops, whose address, lat and lng come back null.
        sqLiteQueryBuilder.setTables("safe_route AS a LEFT JOIN safe_place AS child ON a.id = child.parentid AND child.seq = 1 ");

        List<String> selectArgs = new ArrayList<>();
        String selectArgString = " 1=1 ";
        // district and name must be non-null; an empty string skips its filter.
        if (district.length() > 0 )
        {
            selectArgString += " AND a.district = ? ";
            selectArgs.add(district);
        }

        if ( name.length() > 0)
        {
            // name matches as a substring of either the route name or the first stop's address.
            selectArgString += " AND (a.name LIKE ? OR child.address LIKE ? )  ";
            selectArgs.add("%" + name + "%");
            selectArgs.add("%" + name + "%");
        }

        String[] selectArgsArray = selectArgs.toArray(new String[selectArgs.size()]);
        // Grouping by a.id yields one row per route.
        Cursor cursor = sqLiteQueryBuilder.query(database, columns, selectArgString, selectArgsArray, "a.id", null, "a.id ASC");
        if (cursor.moveToFirst()) {
            do {
                DataMap2 nearby = CursorMapper.rowToMap(cursor);

                // dist is set only when a location is given.
                if (lastLocation != null) {
                    float dist = distanceMeters(lastLocation, nearby.getDouble("lat"), nearby.getDouble("lng"));
                    nearby.put("dist", dist);
                }
                list.add(nearby);
            } while (cursor.moveToNext());
        }
        if ( !list.isEmpty() ) {
            Collections.sort(list, new Comparator<DataMap2>() {
                @Override
                public int compare(DataMap2 lhs, DataMap2 rhs) {
                    // Ascending dist puts the nearest route first; it is then moved into nearest,
                    // so the returned list excludes it.
                    return Float.compare(lhs.getFloat("dist"), rhs.getFloat("dist"));
                }
            });

            nearest = list.remove(0);
        }

        cursor.close();
        return list;
    }

    public DataMap2 getNearest()
    {
        return nearest;
    }
}
