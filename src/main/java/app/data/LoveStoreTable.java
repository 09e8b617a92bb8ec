/*
 * Keeps location entries (district, address, coordinates, phone) in love_store, each tagged with a
 * type whose column default is 'store'. syncStores applies one server batch for one type inside a
 * transaction. It deletes rows flagged isDelete, replaces the others, then records the update key
 * under that type.
 */
package app.data;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.model.DataMap2;
import app.api.util.CursorMapper;
import app.api.util.ErrorLogger;
import app.api.util.JsonArrayUtil;
import app.log.LoggerFactory;

public class LoveStoreTable extends BaseTable {

	private static final String TABLENAME = "love_store";

    @Override
    public String getTableName() {
        return TABLENAME;
    }

	@Override
	String createSql() {
		StringBuilder sb = new StringBuilder();

		sb.append("CREATE TABLE love_store( ");
		sb.append("id INT PRIMARY KEY NOT NULL, ");
		sb.append("district CHAR NOT NULL, ");
		sb.append("belongs CHAR NOT NULL, ");
		sb.append("name CHAR NOT NULL, ");
		sb.append("address VARCHAR(100) NOT NULL, ");
		// DECIMAL(10, 8) and DECIMAL(11, 8) leave room for latitudes up to ±90 and longitudes up
		// to ±180 with eight decimal places.
		sb.append("lat DECIMAL(10, 8) NOT NULL, ");
		sb.append("lng DECIMAL(11, 8) NOT NULL, ");
		sb.append("phone VARCHAR(15) NOT NULL, ");
		sb.append("type VARCHAR(15) DEFAULT 'store' NOT NULL, ");
		sb.append("isDelete CHAR(1) DEFAULT '0' NOT NULL);");
		sb.append("CREATE INDEX love_store_name ON " + TABLENAME + "(name)");
		sb.append("CREATE INDEX love_store_address ON " + TABLENAME + "(address)");
		sb.append("CREATE INDEX love_store_type ON " + TABLENAME + "(type)");

		return sb.toString();
	}
	public void syncStores(JSONArray jar, String type, String updateKey) {

		database.beginTransaction();
		try {
			int countAdd = 0;
			for (int i = 0; i < jar.length(); i++) {
				JSONObject dataObj = null;
				try {

					dataObj = jar.getJSONObject(i);
                    // put changes the element held inside the array, so the later
                    // jar.getJSONObject(i) calls see the type too, and each stored row carries the
                    // caller's type.
                    dataObj.put("type", type);
					String id = jar.getJSONObject(i).getString("id");
					// A missing isDelete key throws, so that row is logged and skipped; any value
					// other than "1" leads to an upsert.
					boolean del = dataObj.getString("isDelete").equals("1");
					if (del) {
						database.execSQL("DELETE FROM " + TABLENAME + " WHERE id=?", new String[]{id});
					} else {
						countAdd++;

						DataMap2 map = JsonArrayUtil.toDataMap(jar.getJSONObject(i));
                        //不塞is_delete到底table
                        map.remove("isDelete");
						CursorMapper.insertOrReplace(database, getTableName(), map);
					}
				} catch (Exception e) {
					ErrorLogger.logException(e);
					if (dataObj != null) {
						LoggerFactory.getLogger("love_store insertOrUpdate").log(dataObj.toString());
					}
				}
			}
			// Store and watch entries come from separate requests, so the update key is marked
			// for this type; the transaction commits even when some or all rows failed and were
			// only logged.
			this.upsertUpdateTime(type, updateKey);
			database.setTransactionSuccessful();
			if (countAdd != 0) {
				getTableName();
			}
		} finally {
			database.endTransaction();
		}
	}

}
