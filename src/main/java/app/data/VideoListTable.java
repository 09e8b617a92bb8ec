/*
 * Stores videos per category with a read flag. listByCategory returns one category newest id
 * first, and markCategoryRead marks its unread videos as read, which changes the unread counts
 * that VideoSortTable builds from this table.
 */
package app.data;

import android.database.Cursor;

import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class VideoListTable extends BaseTable {

	@Override
	String createSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE video_list(");
		sb.append("id INT PRIMARY KEY  NOT NULL, ");
		sb.append("cateid INT NOT NULL, "); // category id
		sb.append("title CHAR NOT NULL, ");
		sb.append("link CHAR NOT NULL, ");
		sb.append("link_id CHAR NOT NULL, ");
		sb.append("thumb CHAR NOT NULL, ");
		sb.append("description CHAR NOT NULL, ");
		sb.append("read CHAR(1) DEFAULT '0' NOT NULL, ");
		sb.append("time_create DATETIME NOT NULL, ");
		sb.append("isDelete CHAR(1) DEFAULT '0' NOT NULL); ");
		sb.append("CREATE INDEX video_category ON video_list(cateid);");
		return sb.toString();
	}

	@Override
	public String getTableName() {
		return "video_list";
	}
	
	public List<DataMap2> listByCategory(String categoryId) {
		// cateid is INT, and the string argument still matches because SQLite converts numeric
		// text to the column's integer affinity before comparing.
		Cursor c = queryWithOrder("cateid=?", new String[] { categoryId }, "id DESC");
		List<DataMap2> list = CursorMapper.toList(c);
		c.close();
		return list;
	}
	
	public void markCategoryRead(String categoryId) {
		String tablename = getTableName();
		// Only read=0 rows in that category change, so calling this again leaves the data as it
		// is.
		String sql = "UPDATE " + tablename + " SET read=1 WHERE read=0 AND cateid=?";
		database.execSQL(sql, new Object[] { categoryId });
	}
	
}
