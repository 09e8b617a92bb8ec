/*
 * Defines road_work, one row per road work entry keyed by no, with district, address, start and
 * end times and purpose. clearAll deletes every row but leaves the table in place, so a new set
 * can be inserted afterwards.
 */
package app.data;

public class RoadWorkTable extends BaseTable {

    @Override
    String createSql() {
        return "CREATE table IF NOT EXISTS road_work("
                +"no INT PRIMARY KEY NOT NULl, "
                +"mode VARCHAR(10) NOT NULL,"
                +"app_time DATETIME NOT NULL,"
                +"app_name VARCHAR(20) NOT NULL,"
                +"district VARCHAR(5) NOT NULL,"
                +"address VARCHAR(100) NOT NULL,"
                +"time_start DATETIME NOT NULL,"
                +"time_end DATETIME NOT NULL,"
                +"period DATETIME NOT NULL,"
                +"purpose VARCHAR(20) NOT NULL);";
    }

    @Override
    public String getTableName() {
        return "road_work";
    }

    public void clearAll()
    {
        database.execSQL("DELETE FROM "+getTableName());
    }
}
