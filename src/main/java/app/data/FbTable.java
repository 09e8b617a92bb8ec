/*
 * Stores feed-style entries (name, unit, link, image, main flag, sequence) in the Fb table and
 * syncs them from a server JSON array. upsertAll applies a batch inside one transaction. It
 * deletes rows flagged isDelete, replaces the rest, then records the batch's update value through
 * markUpdated. seedIfEmpty calls markUpdated only when the table holds no rows. Readers split rows
 * by isMain: getMainEntries returns rows where it is 1, and getNonMainEntries returns the others
 * in sequence order.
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
import app.file2.SyncUtils;
import app.log.LoggerFactory;

public class FbTable extends BaseTable {

    @Override
    String createSql() {
        StringBuilder sb = new StringBuilder();
        // IF NOT EXISTS lets this statement run again without error when the table is already
        // there.
        sb.append("CREATE table IF NOT EXISTS Fb(id INT PRIMARY KEY NOT NULL,");
        sb.append("name VARCHAR(10) NOT NULL, unit VARCHAR(10) NOT NULL,");
        sb.append("link VARCHAR(200) NOT NULL, image VARCHAR(200) NOT NULL,");
        sb.append("isMain CHAR(1) DEFAULT '1' NOT NULL, isDelete CHAR(1) DEFAULT '0' NOT NULL,");
        sb.append("personal_id CHAR(30) DEFAULT '' NOT NULL,");
        sb.append("sequence TINYINT NULL);");
        return sb.toString();
    }

    @Override
    public String getTableName() {
        return "Fb";
    }

    public List<DataMap2> getNonMainEntries() {
        // isMain is a CHAR column compared with 1, and rows are ordered by sequence ascending;
        // sequence may be NULL, and SQLite puts NULLs first in ascending order.
        Cursor c = queryWithOrder("isMain != 1 ", null, "sequence");
        List<DataMap2> list = CursorMapper.toList(c);
        c.close();
        return list;
    }

    public List<DataMap2> getMainEntries() {
        Cursor c = queryWhere("isMain=1", null);
        List<DataMap2> list = CursorMapper.toList(c);
        c.close();
        return list;
    }


    public void upsertAll(JSONArray jsonArray, String lastUpdated) {
        DataMap2 dataMap = null;
        database.beginTransaction();
        try {
            int countAdd = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = null;
                // Each element has its own try, so one malformed row is logged and skipped while
                // the rest of the batch still applies.
                try {
                    obj = jsonArray.getJSONObject(i);
                    String id = obj.getString("id");

                    if (obj.getString("isDelete").equals("1")) {
                        //刪除
                        database.execSQL("DELETE FROM Fb WHERE id=?", new String[]{id});
                    } else {
                        countAdd++;

                        JSONObject jo = jsonArray.getJSONObject(i);

                        dataMap = JsonArrayUtil.toDataMap(jo);

                        CursorMapper.insertOrReplace(database, getTableName(), dataMap);

                        String image = obj.getString("image");
                        SyncUtils.syncItem(image);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                    // obj stays null when getJSONObject itself failed, so only an element that was
                    // read gets logged.
                    if(obj != null){
                        LoggerFactory.getLogger("FB insert error").log(obj.toString());
                    }
                }
            }
            this.markUpdated(lastUpdated);
            // The commit happens even if every row failed; endTransaction in the finally block
            // rolls back only when something outside the per-row catch throws before this line.
            database.setTransactionSuccessful();
            if (countAdd != 0) {
                getTableName();
            }
        } finally {
            database.endTransaction();
        }
    }
    public void seedIfEmpty() {
        Cursor c = database.query(getTableName(), new String[]{"COUNT(*)"}, null, null, null, null, null);
        boolean empty;
        if (c.moveToFirst()) {
            // COUNT(*) yields a row even on an empty table, so this branch decides; the else is
            // only a fallback.
            empty = c.getInt(0) == 0;
        } else {
            empty = true;
        }
        c.close();
        if (empty) {
            markUpdated("");
        }
    }
}
