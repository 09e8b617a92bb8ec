/*
 * Wraps taxi_pdf, whose key is the pair (id, type), so one id may appear once per type and
 * replaces match on both.
 */
package app.data;

public class TaxiPdfTable extends BaseTable {

    @Override String createSql() {
        return ("CREATE table IF NOT EXISTS taxi_pdf(") +
                "id INT NOT NULL, " +
                "type INT NOT NULL, " +
                "name VARCHAR(20) NOT NULL, " +
                "url VARCHAR(200) DEFAULT '' NOT NULL, " +
                "PRIMARY KEY (id, type) " +
                ");";
    }

    @Override public String getTableName() {
        return "taxi_pdf";
    }


}
