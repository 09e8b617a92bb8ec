/*
 * Wraps the service_statement table of titled text entries; it adds only its schema and name to
 * the inherited base operations.
 */
package app.data;

public class ServiceStatementTable extends BaseTable {

    @Override
    String createSql() {
        return ("CREATE TABLE service_statement( ") +
                "id INT PRIMARY KEY NOT NULL, " +
                "title CHAR NOT NULL, " +
                "content CHAR NOT NULL, " +
                "isDelete CHAR NOT NULL);";

    }

    @Override
    public String getTableName() {
        return "service_statement";
    }
}
