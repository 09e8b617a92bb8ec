/*
 * Defines the report_file table for report attachments. It has no primary key, so identical rows
 * can coexist, and every column has a default, so an insert may omit any of them.
 */
package app.data;

public class ReportFileTable extends BaseTable {

    @Override
    String createSql() {
        return "CREATE table IF NOT EXISTS report_file( "
                +"file_type VARCHAR DEFAULT '' NOT NULL,"
                +"file_uri VARCHAR DEFAULT '' NOT NULL,"
                +"file_url VARCHAR DEFAULT '' NOT NULL,"
                +"file_extension VARCHAR DEFAULT '' NOT NULL,"
                +"file_time DATETIME DEFAULT '' NOT NULL,"
                +"file_size INT DEFAULT '0' NOT NULL);";
    }

    @Override
    public String getTableName() {
        return "report_file";
    }
}
