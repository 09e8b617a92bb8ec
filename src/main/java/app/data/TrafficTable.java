/*
 * Holds traffic Q&A entries and offers a text search across both the question and the answer.
 */
package app.data;

import android.database.Cursor;

import java.util.List;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;

public class TrafficTable extends BaseTable {

	@Override
	String createSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE traffic(");
		sb.append("id INT PRIMARY KEY NOT NULL,");
		sb.append("question CHAR NOT NULL, ");
		sb.append("answer CHAR NOT NULL, ");
		sb.append("sequence INT NOT NULL, ");
		sb.append("isDelete CHAR(1) DEFAULT '0' NOT NULL, ");
		sb.append("time_create CHAR(1) NOT NULL);");
		return sb.toString();
	}

	@Override
	public String getTableName() {
		return "traffic";
	}
	
	public List<DataMap2> searchByText(String text) {
		// Wrapping the text in % lets it match anywhere in either column; the query passes no
		// ORDER BY, so this method does not define the result order.
		String keyword = "%" + text + "%";
		Cursor c = this.queryWhere(
				"question LIKE ? OR answer LIKE ?", 
				new String[] {keyword, keyword});
		
		List<DataMap2> result = CursorMapper.toList(c);
		
		c.close();
		return result;
	}
}
