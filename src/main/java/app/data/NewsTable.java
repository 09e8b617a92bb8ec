/*
 * Keeps the news table in step with a JSON batch and answers read-state queries over it. syncNews
 * walks the batch in one transaction and deletes items with status 2 by newsid. For every other
 * item it blanks img, img_original and content, removes and resyncs its files through FileUtils
 * and SyncUtils, and upserts it while keeping the read flag already stored. Items that fail are
 * logged and skipped. The other methods filter by cateid and status: getPublishedNews and
 * countUnread2 look at category 1, and two updates mark a whole category read.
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
import app.file2.FileUtils;
import app.file2.SyncUtils;
import app.log.LoggerFactory;

public class NewsTable extends BaseTable
{
    public NewsTable()
    {
        super();
    }

    public void syncNews(JSONArray items, String syncStamp)
    {
        int counter = 0;

        try
        {
            db.beginTransaction();

            String table = getTableName();

            for(int i = 0; i < items.length(); i++)
            {
                JSONObject item = null;

                try
                {
                    item = items.getJSONObject(i);

                    // getInt throws when status is missing or not numeric, which sends the item to
                    // the catch before anything is deleted or written.
                    int status = item.getInt("status");
                    String newsId = items.getJSONObject(i).getString("newsid");

                    // Status 2 marks removal here; countUnread2 likewise leaves out status 2, and
                    // getPublishedNews lists only status 1.
                    if(status == 2)
                        db.execSQL("DELETE FROM " + table + " WHERE newsid=?", new String[]{ newsId });
                    else
                    {
                        counter++;

                        DataMap2 news = JsonArrayUtil.toDataMap(items.getJSONObject(i));
                        // The batch path always stores empty img, img_original and content,
                        // whatever the item carried.
                        news.put("img", "");
                        news.put("img_original", "");
                        news.put("content", "");

                        // Local files for this newsid are deleted first, then two URIs go to
                        // SyncUtils.syncItem: one for the news and one for its thumbnail.
                        FileUtils.deleteNews(newsId);
                        SyncUtils.syncItem(FileUtils.getNewsUri(newsId));
                        SyncUtils.syncItem(FileUtils.getNewsThumbUri(newsId));

                        // news already stored keeps its read value
                        Cursor cur = db.query(table, new String[]{ "read" }, "newsid=?", new String[]{ newsId }, null, null, null);
                        // Copies the stored read value into the map so the replace does not
                        // overwrite it with the batch value or the default; a new newsid has no
                        // row and keeps whatever the map already holds.
                        if(cur.moveToFirst())
                            news.put("read", cur.getString(0));
                        cur.close();

                        CursorMapper.insertOrReplace(db, table, news);
                    }
                }
                catch(Exception e)
                {
                    ErrorLogger.log(e);
                    if(item != null)
                        LoggerFactory.getLogger("news insertOrUpdate").log(item.toString());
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
            // Commits only if setTransactionSuccessful ran; otherwise every delete and upsert in
            // the batch rolls back.
            db.endTransaction();
        }
    }

    @Override
    public String getTableName()
    {
        return "news";
    }

    public List<DataMap2> getPublishedNews()
    {
        // Only category 1 rows with status 1 are returned, newest start_datetime first.
        String w3 = "cateid=1 AND status=1";
        String o1 = "start_datetime DESC";

        Cursor csr = queryWithOrder(w3, null, o1);
        List<DataMap2> res = CursorMapper.toList(csr);
        csr.close();

        return res;
    }

    @Override
    String createSql()
    {
        return "CREATE TABLE news (newsid INT PRIMARY KEY NOT NULL, " +
               "cateid INT NOT NULL, " +
               "postal_code CHAR(3) NOT NULL, " +
               "district CHAR NOT NULL, " +
               "unit CHAR NOT NULL, " +
               "title CHAR NOT NULL, " +
               "content CHAR DEFAULT '' NOT NULL, " +
               "img CHAR DEFAULT '' NOT NULL, " +
               "img_original CHAR DEFAULT '' NOT NULL, " +
               "status CHAR(1) DEFAULT '0' NOT NULL, " +
               "read CHAR(1) DEFAULT '0' NOT NULL, " +
               "start_datetime DATETIME NOT NULL ); " +
               "CREATE INDEX news_cateid ON news(cateid);";
    }

    public int countUnread2()
    {
        // Counts category 1 rows still at read 0 whose status is not 2, so status 0 rows are
        // counted even though getPublishedNews does not list them.
        String where = "read=0 AND cateid=1 AND status!=2";
        Cursor cur = queryWhere(where, null);
        int count = cur.getCount();
        cur.close();
        return count;
    }

    public void markCategory2Read()
    {
        // Touches only category 2 rows that are still unread; category 1 has its own method below.
        db.execSQL("UPDATE news set read=1 WHERE read=0 AND cateid=2");
    }

    public void markCategory1Read()
    {
        db.execSQL("UPDATE news set read=1 WHERE read=0 AND cateid=1");
    }

    /** The name HomePrefs uses for countUnread2. */
    public int countUnreadItems() { return countUnread2(); }

    /** The name NewsDetailFragment uses to store one fetched item. */
    public void saveItem(DataMap2 item) { upsertAll(item); }
}
