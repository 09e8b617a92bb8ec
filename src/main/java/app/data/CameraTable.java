/*
 * Stores camera locations and returns them all ordered by distance from a given position, with an
 * empty entry inserted after the nearest one.
 */
package app.data;

import android.database.Cursor;
import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class CameraTable extends BaseTable {

    @Override
    String createSql() {
        return ("CREATE TABLE camera(") +
                "id INT PRIMARY KEY NOT NULL," +
                "address CHAR NOT NULL," +
                "direction CHAR NOT NULL," +
                "lat DOUBLE NOT NULL," +
                "lng DOUBLE NOT NULL," +
                "isDelete CHAR(1) DEFAULT '0'  NOT NULL)";
    }

    @Override
    public String getTableName() {
        return "camera";
    }

    public List<DataMap2> findNearbyCameras(Location mlocation) {
        List<DataMap2> dataRows = new ArrayList<>();
        getTableName();
        // No WHERE clause, so distance is computed for every row in the table.
        Cursor cursor = database.query(getTableName(), new String[]{"*"}, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                DataMap2 row = CursorMapper.mapRow(cursor);
                // Without a location no row gets a dist value.
                if (mlocation != null) {
                    float dist = distanceMeters(mlocation, row.getDouble("lat"), row.getDouble("lng"));
                    row.put("dist", dist);
                }
                dataRows.add(row);
            } while (cursor.moveToNext());
        }

        cursor.close();
        // Ascending by dist, nearest first; Collections.sort is stable, so equal distances keep
        // cursor order.
        Collections.sort(dataRows, new Comparator<DataMap2>() {
            @Override
            public int compare(DataMap2 lhs, DataMap2 rhs) {

                float ldist = lhs.getFloat("dist");
                float rdist = rhs.getFloat("dist");
                return Float.compare(ldist, rdist);
            }
        });

        // add(1, ...) is legal even for a single row, where it appends: 1 row gives [camera,
        // blank], 3 rows give [c0, blank, c1, c2].
        if (dataRows.size() > 0) {
            dataRows.add(1, new DataMap2()); // 在第二個位置插入空白項目
        }

        return dataRows;

    }
}
