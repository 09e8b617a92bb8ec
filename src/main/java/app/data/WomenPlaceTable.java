/*
 * Reads the women_place table in three shapes. getAllPlaces returns id, location and coordinates
 * ordered by id. getMapPlaces returns coordinates with belongs as title and location as address.
 * Both tag each row with type "women_place". findNearbyPlaces filters by belongs and a location
 * search, adds a dist field when a location is given, sorts by distance and moves the closest row
 * into gNearest. getNearest returns that row until the next non-empty search replaces it.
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

public class WomenPlaceTable extends BaseTable
{
    /**
     * Set only by findNearbyPlaces when it finds at least one row; an empty result leaves the
     * previous value.
     */
    private DataMap2 gNearest = null;

    public List<DataMap2> getAllPlaces()
    {
        String table;
        String[] columns;
        String where;
        List<String> params;

        List<DataMap2> res = new ArrayList<>();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        table = "women_place ";
        qb.setTables(table);

        // One string holds all four comma-separated columns; SQLiteQueryBuilder joins the array
        // with commas, so one element works the same as four.
        columns = new String[]{
            "women_place.id, women_place.location, women_place.lat, women_place.lng "
        };

        where = " 1=1 ";
        params = new ArrayList<>();

        Cursor cur = qb.query(db, columns, where, params.toArray(new String[params.size()]), null, null, "id ASC");

        if(cur.moveToFirst())
        {
            do
            {
                DataMap2 place = CursorMapper.toMap(cur);
                // Every row gets type 'women_place' from the table name, since the table has no
                // type column of its own.
                place.put("type", getTableName());
                res.add(place);
            }
            while(cur.moveToNext());
        }
        cur.close();
        return res;
    }

    public List<DataMap2> findNearbyPlaces(Location location, String typeFilter, String search)
    {
        String table;
        String[] columns;
        String where;
        List<String> params;

        List<DataMap2> res = new ArrayList<>();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        table = "women_place ";
        qb.setTables(table);

        columns = new String[]{
            "women_place.* "
        };

        where = " 1=1 ";
        params = new ArrayList<>();

        // The filter is bound as one exact value against belongs rather than matched against
        // labels.
        if(typeFilter.length() > 0)
        {
            where += " AND women_place.belongs = ? ";

            params.add(typeFilter);
        }

        if(search.length() > 0)
        {
            DebugLog.logInfoTagged("women", search);

            where += " AND (";
            where += "women_place.location LIKE ? ";
            where += ") ";

            // Only location is searched, with the text wrapped in % on both sides.
            params.add("%" + search + "%");
        }

        // Rows arrive in location order; Collections.sort below is stable, so places at equal
        // distance keep that order.
        Cursor cur = qb.query(db, columns, where, params.toArray(new String[params.size()]), null, null, "location ASC");

        if(cur.moveToFirst())
        {
            do
            {
                DataMap2 place = CursorMapper.toMap(cur);

                if(location != null)
                {
                    float dist = distanceMeters(location, place.getDouble("lat"), place.getDouble("lng"));
                    place.put("dist", dist);
                }

                res.add(place);
            }
            while(cur.moveToNext());
        }

        if(! res.isEmpty())
        {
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

            // There is no flag here: every non-empty search removes its closest row from the
            // returned list.
            DataMap2 nearest = res.remove(0);
            gNearest = nearest;
        }

        cur.close();
        return res;
    }

    public List<DataMap2> getMapPlaces()
    {
        String table;
        String[] columns;
        String where;
        List<String> params;

        List<DataMap2> res = new ArrayList<>();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        table = "women_place ";
        qb.setTables(table);

        // belongs and location are renamed to title and address, the same keys getMapMarkers in
        // PoliceLocationTable produces.
        columns = new String[]{
            "women_place.lat, " +
                "women_place.lng, " +
                "women_place.belongs AS title, " +
                "women_place.location AS address " };

        where = " 1=1 ";
        params = new ArrayList<>();

        Cursor cur = qb.query(db, columns, where, params.toArray(new String[params.size()]), null, null, null);

        if(cur.moveToFirst())
        {
            do
            {
                DataMap2 place = CursorMapper.toMap(cur);
                // The type tag is added after the query, since it is not a column.
                place.put("type", getTableName());
                res.add(place);
            }
            while(cur.moveToNext());
        }

        cur.close();
        return res;
    }

    @Override
    public String getTableName()
    {
        return "women_place";
    }

    public DataMap2 getNearest()
    {
        return gNearest;
    }

    @Override
    String createSql()
    {
        return "CREATE TABLE women_place( " +
            "id INT PRIMARY KEY NOT NULL, " +
            "belongs CHAR NOT NULL, " +
            "location VARCHAR(100) NOT NULL, " +
            "lat DECIMAL(10, 8) NOT NULL, " +
            "lng DECIMAL(11, 8) NOT NULL, " +
            "isDelete CHAR(1) DEFAULT '0' NOT NULL" +
            ");";
    }
}
