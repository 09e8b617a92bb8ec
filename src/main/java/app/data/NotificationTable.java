/*
 * Caches notifications by id. getNotifications lists them with the highest id first, clear empties
 * the table, and syncNotifications applies a JSON batch in one transaction. Each item is deleted
 * when isDelete is "1"; otherwise it is stored through insertOrReplace with content forced to an
 * empty string and isDelete removed. Items that fail are logged and skipped without stopping the
 * batch.
 */
package app.data;

import android.database.Cursor;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;
import app.api.util.ErrorLogger;
import app.api.util.JsonArrayUtil;
import app.log.LoggerFactory;

public class NotificationTable extends BaseTable
{
    public NotificationTable()
    {
        super();
    }

    public void clear()
    {
        // A null where clause and null arguments make delete remove every row.
        db.delete(getTableName(), null, null);
    }

    public List<DataMap2> getNotifications()
    {
        // An empty where returns all rows, and descending id puts the highest id first.
        Cursor csr = queryWithOrder("", null, "id DESC");
        List<DataMap2> res = CursorMapper.toList(csr);
        csr.close();

        return res;
    }

    public void syncNotifications(JSONArray items, String syncStamp)
    {
        int counter = 0;

        try
        {
            db.beginTransaction();

            for(int i = 0; i < items.length(); i++)
            {
                JSONObject item = null;

                try
                {
                    item = items.getJSONObject(i);

                    // Both keys must be present; a missing id or isDelete throws into the catch,
                    // so the item is neither deleted nor stored.
                    String mid = item.getString("id");
                    String isDel = item.getString("isDelete");

                    if(isDel.equals("1"))
                        db.execSQL("DELETE FROM " + getTableName() + " WHERE id=?", new String[] { mid });
                    else
                    {
                        counter++;

                        DataMap2 card = JsonArrayUtil.toDataMap(items.getJSONObject(i));
                        // content is always blanked, whatever the batch sent.
                        card.put("content", "");
                        // The notification schema has no isDelete column, so the key is removed
                        // before the map is written.
                        card.remove("isDelete");

                        CursorMapper.insertOrReplace(db, getTableName(), card);
                    }
                }
                catch(Exception e)
                {
                    ErrorLogger.log(e);
                    if(item != null)
                        LoggerFactory.getLogger("notification insert error").log(item.toString());
                }
            }

            markUpdated(syncStamp);

            db.setTransactionSuccessful();

            if(counter != 0)
            {
                getTableName();
            }
        }
        finally
        {
            // Commits only if setTransactionSuccessful was reached; otherwise the whole batch
            // rolls back.
            db.endTransaction();
        }
    }

    @Override
    public String getTableName()
    {
        return "notification";
    }

    @Override
    String createSql()
    {
        return "CREATE table IF NOT EXISTS notification(" +
               "id INT PRIMARY KEY NOT NULL," +
               "msg VARCHAR DEFAULT '' NOT NULL," +
               "content VARCHAR DEFAULT '' NOT NULL," +
               "date VARCHAR DEFAULT '' NOT NULL," +
               "unit_name VARCHAR DEFAULT '' NOT NULL );";
    }
}
