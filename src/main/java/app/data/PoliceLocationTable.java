/*
 * Searches a combined list of police stations and stores, and reports each one's distance from the
 * caller. queryPlaces builds a derived table t that unions police_location rows with love_store
 * rows; each police row also carries the name of the row it belongs to as parent. It filters t by
 * type labels and a text search, adds a dist field when a location is given, and sorts by it.
 * gNearest carries state between calls: a call with singleNearest true removes the closest place
 * and keeps it for getNearest, and a later call with false drops that same place from its list.
 * getMapMarkers returns every row of both tables, unfiltered and unsorted.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;
import app.debug.DebugLog;

public class PoliceLocationTable extends BaseTable
{
    /**
     * Null until a singleNearest call finds at least one place; an empty result leaves the
     * previous value in place.
     */
    private DataMap2 gNearest = null;

    public List<DataMap2> findNearby(Location location, String typeFilter, String search)
    {
        // Always splits the single closest place off into gNearest.
        return queryPlaces(location, typeFilter, search, true);
    }

    public List<DataMap2> queryPlaces(Location p, String t, String q, boolean singleNearest)
    {
        long s = System.currentTimeMillis();

        List<DataMap2> res = new ArrayList<>();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        // The LEFT JOIN keeps police rows with no matching belongsid and gives them a null parent.
        // Police rows get the fixed type 'police', while store rows keep their own type column and
        // an empty parent.
        qb.setTables(
            "(SELECT a.id, a.name, a.lat, a.lng, a.addr, a.tel, a.district, 'police' AS type, child.name AS parent " +
              "FROM police_location AS a " +
              "LEFT JOIN police_location AS child " +
              "ON a.belongsid=child.id " +

            "UNION ALL " +

            "SELECT b.id, b.name, b.lat, b.lng, b.address AS addr, b.phone AS tel, b.district, b.type, '' AS parent " +
              "FROM love_store AS b" +

            ") " +

            "AS t");

        String[] columns = new String[]
        {
            "t.*"
        };

        // 1=1 lets each optional filter append with AND without checking whether an earlier clause
        // exists.
        String where = " 1=1 ";
        List<String> params = new ArrayList<>();

        // t is matched by substring against three fixed labels, each adding one quoted type to an
        // IN list. The trailing comma is then cut, so a filter naming the police and watch labels
        // yields IN('police','watch').
        if(t.length() > 0)
        {
            String mType = "";
            if(t.contains("警察機關"))
                mType += "'police',";

            if(t.contains("愛心商店"))
                mType += "'store',";

            if(t.contains("守望相助隊"))
                mType += "'watch',";

            if(mType.length() > 0)
                mType = mType.substring(0, mType.length() - 1);

            DebugLog.logDebug("mType");

            where += " AND t.type IN(" + mType + ") ";
        }

        if(q.length() > 0)
        {
            where += " AND (";
            where += "t.addr LIKE ? OR ";
            where += "t.name LIKE ? OR ";
            where += "t.parent LIKE ? OR ";
            where += "t.tel LIKE ? ";
            where += ") ";

            // The same %q% pattern is bound four times, once per LIKE placeholder, in the order
            // addr, name, parent, tel.
            params.add("%" + q + "%");
            params.add("%" + q + "%");
            params.add("%" + q + "%");
            params.add("%" + q + "%");
        }

        Cursor cursor = qb.query(db, columns, where, params.toArray(new String[params.size()]), null, null, "id ASC");

        if(cursor.moveToFirst())
        {
            do
            {
                DataMap2 place = CursorMapper.toMap(cursor);

                // dist is set only when a location is given.
                if(p != null)
                {
                    float dist = distanceMeters(p, place.getDouble("lat"), place.getDouble("lng"));
                    place.put("dist", dist);
                }

                res.add(place);
            }
            while(cursor.moveToNext());
        }

        long sTime = System.currentTimeMillis();

        long eTime = System.currentTimeMillis();

        if(! res.isEmpty())
        {
            // Ascending by dist, so the closest place ends up at index 0.
            Collections.sort(res, new Comparator<DataMap2>()
            {
                @Override
                public int compare(DataMap2 o1, DataMap2 o2)
                {
                    float l = o1.getFloat("dist");
                    float r = o2.getFloat("dist");
                    return Float.compare(l, r);
                }
            });

            if(singleNearest)
            {
                // The closest place is moved out of the returned list, not copied, so callers read
                // it through getNearest.
                DataMap2 nearest = res.remove(0);
                gNearest = nearest;
            }
            else
            {
                // contains and remove use equals, so this matches the place kept by an earlier
                // singleNearest call and keeps it from being listed twice.
                if(res.contains(gNearest))
                {
                    res.remove(gNearest);
                }
            }
        }

        cursor.close();

        long e = System.currentTimeMillis();
        return res;
    }

    public DataMap2 getNearest()
    {
        return gNearest;
    }

    public List<DataMap2> getMapMarkers()
    {
        long s = System.currentTimeMillis();

        List<DataMap2> res = new ArrayList<>();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        // Same union as queryPlaces but without the parent join, with columns renamed to title,
        // phone and address, and with no ordering.
        qb.setTables(

            "(SELECT a.lat, a.lng, 'police' AS type, a.name AS title, a.tel AS phone, a.addr AS address " +
            "FROM police_location AS a " +

            "UNION ALL " +

            "SELECT b.lat, b.lng, b.type, b.name AS title, b.phone, b.address " +
            "FROM love_store AS b" +

            ") " +

            "AS t");

        String[] columns = new String[]
        {
            "t.*"
        };

        String where = " 1=1 ";
        List<String> params = new ArrayList<>();

        Cursor cursor = qb.query(db, columns, where, params.toArray(new String[params.size()]), null, null, null);

        if(cursor.moveToFirst())
        {
            do
            {
                res.add(CursorMapper.toMap(cursor));
            }
            while(cursor.moveToNext());
        }

        long e = System.currentTimeMillis();
        cursor.close();
        return res;
    }

    @Override
    public String getTableName()
    {
        return "police_location";
    }

    @Override
    String createSql()
    {
        return "CREATE TABLE police_location( " +
            "id INT PRIMARY KEY NOT NULL, " +
            "name CHAR NOT NULL, " +
            "lat DECIMAL(10, 8) NOT NULL, " +
            "lng DECIMAL(11, 8) NOT NULL, " +
            "scope CHAR(5) NOT NULL, " +
            "county CHAR(3) DEFAULT '' NOT NULL, " +
            "addr VARCHAR(50) NOT NULL, " +
            "tel VARCHAR(15) NOT NULL, " +
            "district CHAR NOT NULL, " +
            "belongsid CHAR NOT NULL, " +
            "type TINYINT NOT NULL, " +
            "postal_code CHAR(3) NOT NULL, " +
            "isDelete CHAR(1) DEFAULT '0' NOT NULL, " +
            "sequence TINYINT NOT NULL);" +
            "CREATE INDEX police_location_belongsid ON police_location(belongsid)";
    }
}
