/*
 * Lists towing yards with contact data and coordinates. findNearby returns every row with its
 * distance from a given location attached, sorted nearest first.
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

public class TowingTable extends BaseTable{

	@Override
	String createSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE towing(");
		sb.append("id INT PRIMARY KEY NOT NULL,");
		sb.append("name CHAR NOT NULL,");
		sb.append("phone CHAR NOT NULL,");
		sb.append("address CHAR NOT NULL,");
		sb.append("lat DOUBLE NOT NULL,");
		sb.append("lng DOUBLE NOT NULL,");
		sb.append("postal_code CHAR NOT NULL,");
		sb.append("opentime DATETIME NOT NULL,");
		sb.append("isDelete CHAR(1) DEFAULT '' NOT NULL)");
		return sb.toString();
	}

	@Override
	public String getTableName() {
		return "towing";
	}
	
	public List<DataMap2> findNearby(Location loc) {

		List<DataMap2> result = new ArrayList<DataMap2>();
		// No selection is passed, so every row is read and none is filtered out by distance.
		Cursor c = this.queryWhere(null, null);
        if (c.moveToFirst()) {
            do {
                DataMap2 map = CursorMapper.toMap(c);
                // With a null location no dist is added, and rows keep only the fields read from
                // the cursor.
                if (loc != null) {
                    double lat = map.getDouble("lat");
                    double lng = map.getDouble("lng");
                    // distanceMeters supplies the distance in meters, and it is stored under dist,
                    // the key the sort below reads.
                    float dist = distanceMeters(loc, lat, lng);
                    map.put("dist", dist);
                }
                result.add(map);
            } while (c.moveToNext());
        }

		c.close();
        // Sorting ascending by dist turns rows at 1200, 300 and 800 m into the order 300, 800,
        // 1200.
        Collections.sort(result, new Comparator<DataMap2>() {
            @Override
            public int compare(DataMap2 lhs, DataMap2 rhs) {
                // Rows with equal distances compare equal; the stable sort then keeps their query order.
                return Float.compare(lhs.getFloat("dist"), rhs.getFloat("dist"));
            }
        });
		return result;
	}
}
