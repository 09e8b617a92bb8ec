/*
 * Declares the privacy_policy table name and its schema: an id key, title, content and an isDelete
 * flag defaulting to '0'.
 */
package app.data;

public class PrivacyPolicyTable extends BaseTable
{
    public PrivacyPolicyTable()
    {
        super();
    }

    @Override
    public String getTableName()
    {
        return "privacy_policy";
    }

    @Override
    String createSql()
    {
        return "CREATE TABLE privacy_policy( " +
            "id INT PRIMARY KEY NOT NULL, " +
            "title CHAR NOT NULL, " +
            "content CHAR NOT NULL, " +
            "isDelete CHAR(1) DEFAULT '0' NOT NULL);";
    }
}
