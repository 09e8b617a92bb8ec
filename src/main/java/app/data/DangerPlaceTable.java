/*
 * Keeps incident locations (case type, occurrence date and time, place, coordinates) synced from
 * the server and serves them to maps and lists. syncDangerPlaces applies a JSON batch in one
 * transaction, deleting flagged ids and upserting the rest; getDangerPlaceMarkers and
 * getDangerPlaceItems read every row in two column shapes tagged with a type; filterDangerPlaces
 * narrows rows by case types, year and address text and orders them by distance.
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

import app.log.LoggerFactory;
import app.api.model.DataMap2;
import app.api.util.CursorMapper;
import app.api.util.ErrorLogger;
import app.api.util.JsonArrayUtil;

public class DangerPlaceTable extends BaseTable {

    private DataMap2 cachedRecord = null ;

    @Override
    String createSql() {
        // case is quoted because CASE is an SQL keyword; every query here quotes it the same way.
        return ("CREATE TABLE danger_place( ") +
                "id INT PRIMARY KEY NOT NULL, " +
                "'case' CHAR NOT NULL, " +
                "occur_date VARCHAR(20) NOT NULL, " +
                "occur_time VARCHAR(20) NOT NULL, " +
                "location VARCHAR(100) NOT NULL, " +
                "lat DECIMAL(10, 8) NOT NULL, " +
                "lng DECIMAL(11, 8) NOT NULL, "+
                "isDelete CHAR(1) DEFAULT '0' NOT NULL);";
    }

    @Override
    public String getTableName() {
        return "danger_place";
    }

    public void syncDangerPlaces(JSONArray jsonArray, String lastUpdated) {
        int total = 0;
        try {
             // Items are handled in their own try, so a bad entry is logged and skipped while the
             // others commit; a null lastUpdated throws outside that inner try, and the uncaught
             // error rolls back the batch in endTransaction.
             database.beginTransaction();

                for(int i =0; i< jsonArray.length(); i++ ) {
                    JSONObject json = null;
                    try {
                        json = jsonArray.getJSONObject(i);
                        String id = jsonArray.getJSONObject(i).getString("id");
                        // The value is discarded, but getString throws when occur_date is absent,
                        // so such an item is skipped before any write.
                        jsonArray.getJSONObject(i).getString("occur_date");

                        if(json.getString("isDelete").equals("1")) {
                            database.execSQL("DELETE FROM danger_place WHERE id=?", new String[]{ id });
                        } else {
                            total ++;
                            DataMap2 placeMap = JsonArrayUtil.toDataMap(jsonArray.getJSONObject(i));
                            // 不儲存 isDelete
                            placeMap.remove("isDelete");
                            CursorMapper.insertOrReplace(database, getTableName(), placeMap);
                        }

                    } catch (Exception ex) {
                        ErrorLogger.logError(ex);
                        if (json != null) {
                            LoggerFactory.getLogger("danger_place insertOrUpdate").info(json.toString());
                        }
                    }
                }

                // An empty lastUpdated commits the rows without touching the stored sync time.
                if (!lastUpdated.isEmpty()) {
                    markUpdated(lastUpdated);
                }
                database.setTransactionSuccessful();

             if (total != 0) {
                getTableName();
            }
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Returns every row's id, case, location and coordinates in id order, each tagged type
     * danger_place; the 1=1 filter with no arguments matches all rows.
     */
    public List<DataMap2> getDangerPlaceMarkers() {
        System.currentTimeMillis();
        List<DataMap2> items = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("danger_place ");
        String[] selects = new  String[] {
                "danger_place.id",
                "danger_place.'case'",
                "danger_place.location",
                "danger_place.lat",
                "danger_place.lng"};
        List<String> array = new ArrayList<>();

        String where = " 1=1 ";
        String[] selectionArgs = array.toArray(new String[array.size()]);
        Cursor cur = builder.query(database, selects, where, selectionArgs,null, null, "id ASC");
        if (cur.moveToFirst()) {
            do {
                DataMap2 map = CursorMapper.mapRow(cur);
                map.put("type", "danger_place");
                items.add(map);
            } while (cur.moveToNext());
        }
        System.currentTimeMillis();
        cur.close();
        return items ;
    }

    /**
     * select_case, select_year and address must be non-null; each empty one leaves its filter out.
     */
    public List<DataMap2> filterDangerPlaces(Location gps, String select_case, String select_year, String address) {
        System.currentTimeMillis();
        List<DataMap2> items = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("danger_place ");
        String[] selects = new  String[] {
                "danger_place.id",
                "danger_place.'case'",
                "danger_place.location",
                "danger_place.lat",
                "danger_place.lng",
                "danger_place.lng",
                "danger_place.occur_date" };
        List<String> array = new ArrayList<>();
        String where = " 1=1 ";

        // 依所選案件類別組成 IN 條件
        if (select_case.length() > 0) {
            // Each label found in select_case adds its stored case value to the IN list.
            String case_List = "";
            if (select_case.contains("自行車竊盜")) {
                case_List = case_List + "'自行車竊盜',";
            }
            if (select_case.contains("住宅竊盜")) {
                case_List = case_List + "'住宅竊盜',";
            }
            if (select_case.contains("汽車竊盜")) {
                case_List = case_List + "'汽車竊盜',";
            }
            if (select_case.contains("機車竊盜")) {
                case_List = case_List + "'機車竊盜',";
            }
            if (select_case.contains("街頭隨機搶奪")) {
                // The two street labels map to shorter stored values, 搶奪 and 強盜; the other four
                // are stored as written.
                case_List = case_List + "'搶奪',";
            }
            if (select_case.contains("街頭隨機強盜")) {
                case_List = case_List + "'強盜',";
            }

            // Drops the trailing comma: with 住宅竊盜 and 機車竊盜 selected the list is '住宅竊盜','機車竊盜', in
            // the order of these checks, not of select_case. If no label matches, the list stays
            // empty and SQLite's empty IN matches no rows.
            if( case_List.length() > 0 ) {
                case_List = case_List.substring(0, case_List.length()-1);
            }
            where = " 1=1  AND danger_place.'case' IN(" + case_List + ") ";
        }

        // Placeholders are added in the same order as their arguments, year first then address,
        // which selectionArgs relies on.
        if( !select_year.isEmpty() ) {
            where += " AND (danger_place.occur_date LIKE ? ) ";
            // Matches the year anywhere in the occur_date text.
            array.add("%" + select_year + "%");
        }

        if (address.length() > 0) {
            where += " AND (danger_place.location LIKE ? ) ";
            array.add("%" + address + "%");
        }

        String[] selectionArgs = array.toArray(new String[array.size()]);
        // Rows arrive by location and are then re-sorted by dist; the sort is stable, so places at
        // equal distance stay in location order.
        Cursor cur = builder.query(database, selects, where, selectionArgs,null, null, "location ASC");
        if (cur.moveToFirst()) {
            do {
                DataMap2 map = CursorMapper.mapRow(cur);
                // With a null gps no row gets dist.
                if (gps != null) {
                    float dist = distanceMeters(gps, map.getDouble("lat"), map.getDouble("lng"));
                    map.put("dist", dist);
                }
                items.add(map);
            } while (cur.moveToNext());
        }
        System.currentTimeMillis();
        System.currentTimeMillis();

        if (!items.isEmpty()) {
            Collections.sort(items, new Comparator<DataMap2>() {
                @Override
                public int compare(DataMap2 lhs, DataMap2 rhs) {

                    float ldist = lhs.getFloat("dist");
                    float rdist = rhs.getFloat("dist");
                    return Float.compare(ldist, rdist);
                }
            });
        }
        cur.close();
        System.currentTimeMillis();

        return items ;
    }

    /**
     * Same rows as the markers but with case repeated as title and location as address, in no set
     * order, for list display.
     */
    public List<DataMap2> getDangerPlaceItems() {
        System.currentTimeMillis();
        List<DataMap2> items = new ArrayList<>();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("danger_place ");
        String[] selects = new  String[] {
                "danger_place.'case'",
                "danger_place.lat",
                "danger_place.lng",
                "danger_place.'case' AS title",
                "danger_place.location AS address" };

        List<String> array = new ArrayList<>();
        String where = " 1=1 ";

        String[] selectionArgs = array.toArray(new String[array.size()]);
        Cursor cur = builder.query(database, selects, where, selectionArgs,null, null, null);
        if (cur.moveToFirst()) {
            do {
                DataMap2 map = CursorMapper.mapRow(cur);
                map.put("type", "danger_place");
                items.add(map);
            } while (cur.moveToNext());
        }
        System.currentTimeMillis();
        cur.close();

        return items ;
    }

    /** The name PagedCrimeLoader (C06) uses for syncDangerPlaces. */
    public void syncStores(JSONArray jsonArray, String lastUpdated) {
        syncDangerPlaces(jsonArray, lastUpdated);
    }
}
