/*
 * Holds video categories and joins them with video_list to report how many videos in each category
 * are still unread.
 */
package app.data;

import android.database.Cursor;

import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class VideoSortTable extends BaseTable {

	@Override
	String createSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE video_sort(");
		sb.append("id INT PRIMARY KEY NOT NULL, ");
		sb.append("name CHAR NOT NULL, ");
		sb.append("isDelete CHAR(1) DEFAULT '0' NOT NULL);");
		return sb.toString();
	}

	@Override
	public String getTableName() {
		return "video_sort";
	}

	public String getNameById(String id) {
		Cursor c = queryWhere("id=?", new String[]{id});
		String name = "";
		// An unknown id returns an empty string, not null.
		if (c.moveToFirst()) {
			name = c.getString(c.getColumnIndex("name"));
		}
		c.close();
		return name;
	}

	public List<DataMap2> listCategoriesWithUnread() {
		// One category name is left out of the list by an exact match.
		Cursor c = database.query(getTableName(), columns, "name<>?", new String[] { "交通宣導" }, null, null, null);
		List<DataMap2> result = null;
		try {
			result = CursorMapper.toList(c);
		} finally {
			c.close();
		}
		for (DataMap2 map : result) {
			// count(read) counts non-null values, and read is NOT NULL, so this gives the number
			// of unread videos in that category.
			c = database.query("video_list", new String[]{"count(read)"}, "read=0 AND cateid=?",
					new String[]{map.getStringOrNull("id")}, null, null, null);
			c.moveToFirst();
			// page_title joins the name with a fixed suffix, and read carries the unread count.
			map.put("page_title", map.getStringOrNull("name") + "影片");
			map.put("read", c.getInt(0));
		}
		c.close();
		return result;
	}


}
