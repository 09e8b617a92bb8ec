/*
 * Stores bulletin summaries and applies server sync batches to them. syncBulletins walks a JSON
 * array inside one transaction, deleting rows flagged isDelete "1" and upserting the rest with
 * image and content fields blanked, local files refreshed and any stored read value kept, then
 * records the sync time.
 */
package app.data;

import android.database.Cursor;

import org.json.JSONArray;
import org.json.JSONObject;

import app.file2.FileUtils;
import app.file2.SyncUtils;
import app.log.LoggerFactory;
import app.api.model.DataMap2;
import app.api.util.CursorMapper;
import app.api.util.ErrorLogger;
import app.api.util.JsonArrayUtil;

public class BulletinTable extends BaseTable {

    @Override
    String createSql() {
        return ("CREATE TABLE Bulletin( ") +
                "id INT PRIMARY KEY NOT NULL, " +
                "title CHAR NOT NULL, " +
                "unit_name CHAR NOT NULL, " +
                "time_start DATETIME NOT NULL, " +
                "content CHAR  DEFAULT '' NOT NULL, " +
                "img CHAR DEFAULT '' NOT NULL, " +
                "img_original CHAR  DEFAULT '' NOT NULL, " +
                "read CHAR(1) DEFAULT '0' NOT NULL, " +
                "isDelete CHAR(1) DEFAULT '0' NOT NULL);";

    }

    @Override
    public String getTableName() {
        return "Bulletin";
    }

    public void syncBulletins(JSONArray bulletins, String lastUpdated) {

        int total = 0;
        try {

            // Each item has its own try, so one bad entry is logged and skipped while the rest and
            // the timestamp still commit; the outer try has no catch, so an error in markUpdated
            // propagates after endTransaction rolls back the whole batch.
            database.beginTransaction();
            for (int i = 0; i < bulletins.length(); i++) {
                JSONObject bulletinJson = null;
                try {
                    bulletinJson = bulletins.getJSONObject(i);
                    // A missing id or isDelete key makes getString throw, sending the item to the
                    // catch below.
                    String itemId = bulletinJson.getString("id");

                    if (bulletinJson.getString("isDelete").equals("1")) {
                        database.execSQL("DELETE FROM Bulletin WHERE id=?", new String[]{itemId});
                        continue;
                    }

                    total++;
                    DataMap2 bulletin = JsonArrayUtil.toDataMap(bulletins.getJSONObject(i));
                    // Overwrites whatever the JSON held with empty strings, which satisfy the NOT
                    // NULL columns.
                    bulletin.put("img", "");
                    bulletin.put("img_original", "");
                    bulletin.put("content", "");

                    // Calls FileUtils.deleteBulletin for the id, then SyncUtils.syncItem for the
                    // bulletin and thumbnail URIs built from it.
                    FileUtils.deleteBulletin(itemId);
                    SyncUtils.syncItem(
                            FileUtils.getBulletinUri(itemId)
                    );
                    SyncUtils.syncItem(
                            FileUtils.getBulletinThumbUri(itemId)
                    );

                    // 已存在的公告保留已讀狀態
                    Cursor read = database.query(getTableName(), new String[]{"read"}, "id=?", new String[]{itemId}, null, null, null);
                    // An id that already has a row is stored with its earlier read value. New ids
                    // keep the column default '0'.
                    if (read.moveToFirst()) {
                        bulletin.put("read", read.getString(0));
                    }
                    read.close();

                    CursorMapper.insertOrReplace(database, getTableName(), bulletin);
                } catch (Exception ex) {
                    ErrorLogger.logError(ex);
                    // bulletinJson stays null when entry i is not a JSON object, so only parsed
                    // entries are logged.
                    if (bulletinJson != null) {
                        LoggerFactory.getLogger("news insertOrUpdate").info(bulletinJson.toString());
                    }
                }
            }

            markUpdated(lastUpdated);
            database.setTransactionSuccessful();
            if (total != 0) {
                getTableName();
            }
        } finally {
            database.endTransaction();
        }
    }
}
