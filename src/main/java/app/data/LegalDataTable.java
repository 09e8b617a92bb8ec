/*
 * Holds legal Q&A entries grouped by category id, each with a read flag. Listing and searching run
 * within one category, and markCategoryRead flips that category's unread rows to read.
 */
package app.data;

import android.database.Cursor;

import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class LegalDataTable extends BaseTable {

	@Override
	public String createSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE legal_data( ");
		sb.append("id INT PRIMARY KEY NOT NULL, ");
		sb.append("cateid int NOT NULL, ");
		sb.append("question CHAR NOT NULL, ");
		sb.append("answer CHAR NOT NULL, ");
		sb.append("sequence CHAR NOT NULL, ");
		sb.append("isDelete CHAR(1) DEFAULT '0' NOT NULL, ");
		sb.append("read CHAR(1) DEFAULT '0' NOT NULL, ");
		sb.append("time_create DATETIME NOT NULL);");
		return sb.toString();
	}

	@Override
	public String getTableName() {
		return "legal_data";
	}
	
	public List<DataMap2> findByCategory(String categoryId) {
		// A null category is bound as an empty string rather than null, and rows come back newest
		// id first.
		Cursor c = queryWithOrder("cateid=?", new String[] { categoryId == null ? "" : categoryId }, "id DESC");
		List<DataMap2> result = CursorMapper.toList(c);
		c.close();
		return result;
	}
	
	public List<DataMap2> searchInCategory(String categoryId, String text) {
		// The text is wrapped in % wildcards, so a % or _ in the input also acts as a wildcard,
		// and a null text becomes the pattern %null%.
		String keyword = "%" + text + "%";
		Cursor c = queryWithOrder(
				"cateid = ? AND (question LIKE ? OR answer LIKE ?)",
				new String[] { categoryId, keyword, keyword },
				"time_create DESC");
		List<DataMap2> result = CursorMapper.toList(c);
		c.close();
		return result;
	}
	
	public void markCategoryRead(String categoryId) {
		String tablename = getTableName();
		// Only rows with read=0 in the given category are touched; other categories keep their
		// flags.
		String sql = "UPDATE " + tablename + " set read=1 WHERE read=0 AND cateid=?";
		database.execSQL(sql, new Object[] { categoryId });
	}
}
