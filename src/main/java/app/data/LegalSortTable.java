package app.data;

import android.database.Cursor;

import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class LegalSortTable extends BaseTable {

	@Override
	String createSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE legal_sort( ");
		sb.append("id INT PRIMARY KEY NOT NULL, ");
		sb.append("name CHAR NOT NULL, ");
		sb.append("isDelete CHAR(1) DEFAULT '0' NOT NULL);");
		return sb.toString();
	}

	@Override
	public String getTableName() {
		return "legal_sort";
	}

	/**
	 * Returns "" when no category has this id.
	 */
	public String getNameById(String id) {
		Cursor c = queryWhere("id=?", new String[]{id});
		String name = "";
		if (c.moveToFirst()) {
			name = c.getString(c.getColumnIndex("name"));
		}
		c.close();
		return name;
	}

	/**
	 * Adds "read" to each category holding its number of unread legal_data rows, so "read" is a
	 * count, not a flag. For example, 3 unread gives read=3.
	 */
	public List<DataMap2> listWithUnreadCounts() {
		Cursor c = queryWithOrder(null, null, "id");
		List<DataMap2> result = CursorMapper.toList(c);
		for (DataMap2 map : result) {
			c = database.query("legal_data", new String[]{"COUNT(read)"}, "read=0 AND cateid=?",
					new String[]{map.getStringOrNull("id")}, null, null, null);
			c.moveToFirst();
			int count = c.getInt(0);
			map.put("read", count);
		}
		c.close();
		return result;
	}
}
