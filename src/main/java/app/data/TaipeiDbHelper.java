/*
 * Opens the app's single SQLite database and keeps its writable handle in a static field that the
 * table classes reach through getDatabase. init must run before any table is used, and repeat
 * calls reuse the open handle. A new install builds every table in onCreate, and an older file is
 * brought forward by the stepped blocks in onUpgrade. onOpen then tunes page size and automatic
 * indexing on each writable open.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.debug.DebugLog;

public class TaipeiDbHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 31;
	private static final String DATABASE_NAME = "taipei_database";

	/**
	 * Static and set only by init, so it stays null until init has run.
	 */
	private static SQLiteDatabase writableDb;

	private TaipeiDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	private void createTables(SQLiteDatabase db) {
		db.execSQL(new ViolationsTable().createSql());
		db.execSQL(new CarTypeTable().createSql());
		db.execSQL(new BaseTable().createSql());
		db.execSQL(new PrivacyPolicyTable().createSql());
		db.execSQL(new ServiceStatementTable().createSql());
		db.execSQL(new NewsTable().createSql());
		db.execSQL(new PoliceLocationTable().createSql());
		db.execSQL(new TrafficTable().createSql());
		db.execSQL(new LegalSortTable().createSql());
		db.execSQL(new LegalDataTable().createSql());
		db.execSQL(new ReportRecordTable().createSql());
		db.execSQL(new TowingTable().createSql());
		db.execSQL(new CameraTable().createSql());
		db.execSQL(new VideoSortTable().createSql());
		db.execSQL(new VideoListTable().createSql());
		db.execSQL(new BulletinTable().createSql());
		db.execSQL(new LinkTable().createSql());
		db.execSQL(new TaxiFaqTable().createSql());
		db.execSQL(new TaxiPdfTable().createSql());
		db.execSQL(new TaxiDriverTable().createSql());
		db.execSQL(new TaxiListTable().createSql());
		db.execSQL(new RoadWorkTable().createSql());
		db.execSQL(new RoadSpeedTable().createSql());
		db.execSQL(new RoadControlTable().createSql());
		db.execSQL(new ControlMapTable().createSql());
		db.execSQL(new ReportFileTable().createSql());
		db.execSQL(new CrowdRoadTable().createSql());
		db.execSQL(new FbTable().createSql());
		db.execSQL(new UsageTable().createSql());
		db.execSQL(new NotificationTable().createSql());
		db.execSQL(new MarqueeTable().createSql());
		db.execSQL(new LoveStoreTable().createSql());
		db.execSQL(new RefugeTable().createSql());
		db.execSQL(new WomenPlaceTable().createSql());
		db.execSQL(new DangerPlaceTable().createSql());
		db.execSQL(new SafeRouteTable().createSql());
		db.execSQL(new SafePlaceTable().createSql());
	}

	public static SQLiteDatabase getDatabase() {
		return writableDb;
	}

	public static void init(Context context) {
		// Only the first call opens the database; later calls, even with another Context, keep the
		// first handle.
		if (writableDb == null) {
			writableDb = new TaipeiDbHelper(context).getWritableDatabase();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createTables(db);
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		if (db.isReadOnly()) {
			return;
		}
		db.execSQL("PRAGMA automatic_index = off;");

		Cursor cursor = db.rawQuery("PRAGMA page_size;", null);
		if (cursor.moveToFirst()) {
			if (cursor.getInt(0) != 16384) {
				db.execSQL("PRAGMA page_size = 16384;");
				// A new page_size takes effect on an existing file only after VACUUM rebuilds it.
				// This rebuild happens once, because later opens read 16384 and skip it.
				db.execSQL("VACUUM;");
			}
		}
		cursor.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (DebugLog.fileLogging)
			DebugLog.logVerbose("資料庫版本:" + oldVersion + " 新版本:" + newVersion);

		// Each block runs when the stored version is at or below its threshold, so upgrades fall
		// through. From 26, the blocks for 26, 27, 28 and below 31 all run, while from 29 or 30
		// only the last block runs. Failures are swallowed so that a step already applied, such as
		// adding a column that exists, does not stop the later steps.
		if (oldVersion <= 22) {
			try {
				db.execSQL("ALTER TABLE Fb ADD COLUMN sequence TINYINT;");
			} catch (Exception e) {
			}
		}
		if (oldVersion <= 24) {
			try {
				// usage is dropped and recreated, so any counts stored before this step are lost.
				db.execSQL("DROP table IF EXISTS usage");
				db.execSQL(new UsageTable().createSql());
			} catch (Exception e) {
			}
		}
		if (oldVersion <= 25) {
			try {
				db.execSQL("ALTER TABLE Fb ADD personal_id CHAR(30) DEFAULT '' NOT NULL;");
			} catch (Exception e) {
			}
		}
		if (oldVersion <= 26) {
			try {
				db.execSQL(new NotificationTable().createSql());
			} catch (Exception e) {
			}
		}
		if (oldVersion <= 27) {
			try {
				db.execSQL(new CarTypeTable().createSql());
				db.execSQL(new ViolationsTable().createSql());
			} catch (Exception e) {
			}
		}
		if (oldVersion <= 28) {
			try {
				db.execSQL(new ReportRecordTable().alterAddUploadTimeSql());
			} catch (Exception e) {
			}
		}
		if (oldVersion < 31) {
			try {
				db.execSQL(new MarqueeTable().createSql());
				db.execSQL(new LoveStoreTable().createSql());
				db.execSQL(new RefugeTable().createSql());
				db.execSQL(new WomenPlaceTable().createSql());
				db.execSQL(new DangerPlaceTable().createSql());
				db.execSQL(new SafeRouteTable().createSql());
				db.execSQL(new SafePlaceTable().createSql());
			} catch (Exception e) {
			}
		}
	}
}
