/*
 * Supplies the crowd_road table's name and create statement, which uses IF NOT EXISTS so running
 * it again on an existing database does not fail.
 */
package app.data;

public class CrowdRoadTable extends BaseTable {

    @Override
    String createSql() {
        return  "CREATE table IF NOT EXISTS crowd_road ("
                +"id INT PRIMARY KEY NOT NULL,"
                +"title VARCHAR(20) NOT NULL,"
                +"type VARCHAR(20) NOT NULL,"
                +"time_create DATETIME NOT NULL,"
                +"content VARCHAR DEFAULT '' NOT NULL,"
                +"state VARCHAR DEFAULT '' NOT NULL);";
    }

    @Override
    public String getTableName() {
        return "crowd_road";
    }
}
