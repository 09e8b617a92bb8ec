/*
 * Stores the stops of each safe route in safe_place, grouped by parentid and ordered by seq.
 * saveSafePlaces replaces a parent's whole stop list in one transaction, and listByParent reads it
 * back in seq order. SafeRouteTable calls saveSafePlaces while saving routes and joins on seq = 1
 * to get each route's first stop.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;
import app.api.util.ErrorLogger;
import app.api.util.JsonArrayUtil;
import app.log.LoggerFactory;

public class SafePlaceTable extends BaseTable {

    @Override
    String createSql() {
        // There is no primary key; each parent holds only its latest stops because saveSafePlaces
        // deletes that parent's rows before inserting.
        return "CREATE TABLE safe_place( "
                +"parentid INT NOT NULL, "
                +"seq INT NOT NULL, "
                +"name CHAR NOT NULL, "
                +"address CHAR NOT NULL, "
                +"lat DECIMAL(10, 8) NOT NULL, "
                +"lng DECIMAL(11, 8) NOT NULL); ";
    }

    @Override
    public String getTableName() {
        return "safe_place";
    }

    public void saveSafePlaces(JSONArray places, String parent_id) {
        int insertcount = 0;
        try {
            database.beginTransaction();
            // Deleting first makes the save a full replacement: stops missing from the new array
            // disappear, and an empty array clears the parent.
            database.execSQL("DELETE FROM safe_place WHERE parentid = ?", new String[] { parent_id });

            for (int idx = 0; idx < places.length(); idx++) {
                JSONObject lastFeed = null;
                try {
                    lastFeed = places.getJSONObject(idx);

                    // The parent id is written into each element before conversion, so the stored
                    // row links to its route.
                    lastFeed.put("parentid", parent_id);
                    insertcount++;
                    DataMap2 data = JsonArrayUtil.fromJson(lastFeed);
                    // isDelete is dropped because safe_place has no such column.
                    data.remove("isDelete");
                    CursorMapper.insertOrReplace(database, getTableName(), data);
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    if (lastFeed != null) {
                        LoggerFactory.getLogger("safe_place insertOrUpdate").log(lastFeed.toString());
                    }
                }
            }
            // Failed elements were logged and skipped, so the commit keeps the delete plus
            // whichever stops converted.
            database.setTransactionSuccessful();
            if (insertcount != 0) {
                getTableName();
            }
        } finally {
            database.endTransaction();
        }
    }


    public List<DataMap2> listByParent(String parentid)
    {
        List<DataMap2> list =  new ArrayList<>();
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        String[] columns = { "safe_place.*" };
        sqLiteQueryBuilder.setTables("safe_place ");
        List<String> selectArgs = new ArrayList<>();
        String selectArgString = " 1=1 ";
        // An empty parentid drops the filter and returns every stored stop across all parents,
        // still sorted by seq.
        if (parentid.length() > 0 )
        {
            selectArgString += " AND safe_place.parentid = ? ";
            selectArgs.add(parentid);
        }

        String[] selectArgsArray = selectArgs.toArray(new String[selectArgs.size()]);
        Cursor cursor = sqLiteQueryBuilder.query(database, columns, selectArgString, selectArgsArray, null, null, "seq ASC");
        if (cursor.moveToFirst()) {
            do {
                DataMap2 nearby = CursorMapper.rowToMap(cursor);
                list.add(nearby);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }
}
