/*
 * Wraps the taxi_list table of names with phone and mobile numbers; only its schema and name
 * differ from the base operations.
 */
package app.data;

public class TaxiListTable  extends BaseTable {

    @Override
    String createSql() {
        return ("CREATE table IF NOT EXISTS taxi_list(") +
                "id INT PRIMARY KEY NOT NULL, " +
                "name VARCHAR(20) NOT NULL," +
                "phone VARCHAR(15) NOT NULL, " +
                "mobile VARCHAR(20) NOT NULL," +
                "isDelete CHAR(1) DEFAULT '0' NOT NULL)";
    }

    @Override
    public String getTableName() {
        return "taxi_list";
    }
}
