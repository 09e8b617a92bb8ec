/*
 * Holds the road names for one district at a time, read from a read-only road.db in the app's
 * database folder. loadRoads replaces the list with rows whose postal_code matches, clearRoads
 * drops it, and the district names come from a string resource.
 */
package app.apply.order;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

import com.PoliceAPP.R;

import java.util.ArrayList;
import java.util.List;

class RoadDatabase {
    private final SQLiteDatabase database;
    private List<String> roads;

    RoadDatabase(Context context) {
        this.database = SQLiteDatabase.openDatabase(context.getDatabasePath("road.db")
                .getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    boolean hasRoads() {
        // True after any load, even one that matched no rows.
        return roads != null;
    }


    public void clearRoads() {
        roads = null;
    }

    String[] getDistricts(Context context) {
        return context.getResources().getStringArray(R.array.apply_district);
    }

    String[] getRoads() {
        // Callers must check hasRoads first, since the list is null before loadRoads and after
        // clearRoads.
        return roads.toArray(new String[roads.size()]);
    }

    void loadRoads(String code) {
        // Selects all columns but keeps only each row's name, in cursor order; the cursor is
        // closed once fully read.
        Cursor cursor = database.query("road", new String[]{"*"}, "postal_code=?", new String[]{code}, null, null, null);
        roads = new ArrayList<>();

        while (cursor.moveToNext()) {
            DataMap2 data = CursorMapper.toDataMap(cursor);
            roads.add(data.getStringOrNull("name"));
        }

        cursor.close();
    }
}
