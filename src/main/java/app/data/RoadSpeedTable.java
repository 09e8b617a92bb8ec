/*
 * Defines road_speed, holding a speed per road section keyed by no; clearAll deletes every row but
 * keeps the table itself.
 */
package app.data;

public class RoadSpeedTable extends BaseTable {

    @Override
    String createSql() {
        String table = getTableName();
        return "CREATE table IF NOT EXISTS "+table+"("
                +"no INT PRIMARY KEY NOT NULl, "
                +"section VARCHAR(50) NOT NULl,"
                +"speed INT NOT NULl);";
    }

    @Override
    public String getTableName() {
        return "road_speed";
    }

    public void clearAll()
    {
        database.execSQL("DELETE FROM "+getTableName());
    }
}
