/*
 * Declares the link table's schema: an id primary key, a title, the link, the creation time, a
 * sequence and a delete flag, with no queries of its own.
 */
package app.data;

public class LinkTable extends BaseTable {

	@Override
	String createSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE link( ");
		sb.append("id INT PRIMARY KEY NOT NULL, ");
		sb.append("title CHAR NOT NULL, ");
		sb.append("link CHAR NOT NULL, ");
		sb.append("time_create DATETIME NOT NULL, ");
		sb.append("sequence CHAR NOT NULL, ");
		sb.append("isDelete CHAR(1) DEFAULT '0' NOT NULL);");
		return sb.toString();
	}

	@Override
	public String getTableName() {
		return "link";
	}	
}
