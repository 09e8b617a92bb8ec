/*
 * Stores marquee rows keyed by id and applies server batches to them. loadAll reads every row
 * ordered by id. syncMarquees applies a JSON batch inside one database transaction: an item whose
 * isDelete is "1" deletes its row, and any other item is written through insertOrReplace without
 * the isDelete key. An item that fails to parse or write is logged and skipped, so the rest of the
 * batch still commits.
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

public class MarqueeTable extends BaseTable
{
    public List<DataMap2> loadAll()
    {
        // An empty where string with null arguments selects every row; the cursor is closed only
        // after CursorMapper has copied it into maps.
        Cursor csr = queryWithOrder("", null, "id");
        List<DataMap2> res = CursorMapper.toList(csr);
        csr.close();

        return res;
    }

    public void syncMarquees(JSONArray items, String syncStamp)
    {
        int counter = 0;

        try
        {
            db.beginTransaction();

            for(int i = 0; i < items.length(); i++)
            {
                // Declared outside the try so the catch can log the raw item that failed.
                JSONObject item = null;

                try
                {
                    item = items.getJSONObject(i);

                    String itemId = items.getJSONObject(i).getString("id");
                    // throws when the item has no content
                    items.getJSONObject(i).getString("content");
                    // getString throws when isDelete is missing, so such an item goes to the catch
                    // and is neither deleted nor stored.
                    String isDelete = item.getString("isDelete");

                    if(isDelete.equals("1"))
                        db.execSQL("DELETE FROM " + getTableName() + " WHERE id=?", new String[] { itemId });
                    else
                    {
                        counter++;

                        DataMap2 map = JsonArrayUtil.toDataMap(items.getJSONObject(i));
                        // The incoming flag is dropped before the write, so a stored row takes the
                        // column default '' for isDelete.
                        map.remove("isDelete");

                        CursorMapper.insertOrReplace(db, getTableName(), map);
                    }
                }
                catch(Exception e)
                {
                    ErrorLogger.log(e);
                    if(item != null)
                        LoggerFactory.getLogger("marquee insertOrUpdate").log(item.toString());
                }
            }

            // Runs after the whole loop, including items that were skipped, and before
            // setTransactionSuccessful.
            markUpdated(syncStamp);

            db.setTransactionSuccessful();

            if(counter != 0)
            {
                getTableName();
            }
        }
        finally
        {
            // endTransaction commits only if setTransactionSuccessful was reached; an exception
            // thrown outside the per-item catch rolls back every write in the batch.
            db.endTransaction();
        }
    }

    @Override
    public String getTableName()
    {
        return "marquee";
    }

    @Override
    String createSql()
    {
        return "CREATE TABLE marquee(" +
            "id INT PRIMARY KEY NOT NULL," +
            "content CHAR NOT NULL," +
            "isDelete CHAR(1) DEFAULT '' NOT NULL" +
            ")";
    }
}
