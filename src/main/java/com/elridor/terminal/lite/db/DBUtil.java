/*
 * Stores one row of level results per campaign and level in a local SQLite table and turns those
 * rows back into LevelResult objects. The constructor opens a writable database through
 * TerminalDbHelper and keeps it in db, which every insert, update, delete and query uses directly.
 * cleanup closes and clears that field, and establishDb reopens it only when it is null, so after
 * cleanup the data methods need establishDb first. The readers return null or an empty list when
 * nothing matches or SQLite reports an error.
 */
package com.elridor.terminal.lite.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBUtil {

	public static final int DB_VERSION = 1;
	public static final String DB_NAME = "terminal5";
	public static final String DB_TABEL_LEVEL = "levels";
	
	private static String COL_CAMPAIGN = "campaign";
	private static String COL_LEVEL = "level";
	private static String COL_ACTIONS = "actions";
	private static String COL_USED_ROUNDS = "usedRounds";
	private static String COL_HEALTH_LEFT = "healthLeft";
	private static String COL_SECONDS = "seconds";

	/**
	 * Column order matters: the readers take values by index from cursors built with this array,
	 * so index 0 is campaign, 1 level, 2 actions, 3 usedRounds, 4 healthLeft and 5 seconds.
	 */
	public static final String[] COLS = { COL_CAMPAIGN, COL_LEVEL,
			COL_ACTIONS, COL_USED_ROUNDS, COL_HEALTH_LEFT, COL_SECONDS };
	
	private SQLiteDatabase db;

	private final TerminalDbHelper dbOpenHelper;

	public DBUtil(Context context) {
		this.dbOpenHelper = new TerminalDbHelper(context);
		establishDb();
	}

	/**
	 * Opening only when db is null makes repeated calls cheap and lets a caller reopen the
	 * database after cleanup.
	 */
	public void establishDb() {
		if (this.db == null) {
			this.db = this.dbOpenHelper.getWritableDatabase();
		}
	}

	public void cleanup() {
		if (this.db != null) {
			this.db.close();
			this.db = null;
		}
	}

	public void insert(LevelResult levelResult) {
		ContentValues values = new ContentValues();
		values.put(COL_CAMPAIGN, levelResult.getCampaign());
		values.put(COL_LEVEL, levelResult.getLevel());
		values.put(COL_ACTIONS, levelResult.getActionsUsed());
		values.put(COL_USED_ROUNDS, levelResult.getRoundsUsed());
		// The healthLeft column receives getHealthUsed, and the readers pass column 4 back as the
		// healthUsed constructor argument, so both directions use the same field.
		values.put(COL_HEALTH_LEFT, levelResult.getHealthUsed());
		values.put(COL_SECONDS, levelResult.getSecondsUsed());
		db.insert(DB_TABEL_LEVEL, null, values);
	}
	
	public void update(LevelResult levelResult) {
		ContentValues values = new ContentValues();
		values.put(COL_CAMPAIGN, levelResult.getCampaign());
		values.put(COL_LEVEL, levelResult.getLevel());
		values.put(COL_ACTIONS, levelResult.getActionsUsed());
		values.put(COL_USED_ROUNDS, levelResult.getRoundsUsed());
		values.put(COL_HEALTH_LEFT, levelResult.getHealthUsed());
		values.put(COL_SECONDS, levelResult.getSecondsUsed());
		// The where clause is built by joining the two ints into text, e.g. campaign 2 and level 7
		// give "campaign = 2 and level = 7"; matching rows get every column overwritten, and
		// nothing changes if none match.
		db.update(DB_TABEL_LEVEL, values, COL_CAMPAIGN + " = " + levelResult.getCampaign() + " and "
				                          + COL_LEVEL + " = " + levelResult.getLevel(), null);
	}
	
	public void delete(LevelResult levelResult) {
		db.delete(DB_TABEL_LEVEL, COL_CAMPAIGN + " = " + levelResult.getCampaign() + " and "
                + COL_LEVEL + " = " + levelResult.getLevel(), null);
	}

	public LevelResult get(int campaign, int level) {
		Cursor c = null;
		LevelResult levelResult = null;
		try {
			// Distinct query on the campaign and level pair; if several rows match, only the first
			// one the cursor returns is used.
			c = db.query(true, DB_TABEL_LEVEL, COLS, COL_CAMPAIGN + " = " + campaign + " and "
                                                  + COL_LEVEL + " = " + level, null, null,
					null, null, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				levelResult = new LevelResult(c.getInt(0), c.getInt(1), c.getInt(2),
						c.getInt(3), c.getInt(4), c.getInt(5));
			}
		} catch (SQLException exception) {
			// The SQLException is logged and swallowed, so the caller gets null just as for a
			// missing row.
			Log.e(getClass().getName(), "Error in get with sqlite access",
					exception);
		} finally {
			closeCursor(c);
		}
		return levelResult;
	}
	
	public ArrayList<LevelResult> getLevelsInCampaign(int campaign) {
		Cursor c = null;
		ArrayList<LevelResult> result = new ArrayList<LevelResult>();
		try {
			c = db.query(true, DB_TABEL_LEVEL, COLS, COL_CAMPAIGN + " = " + campaign, null, null,
					null, null, null);
			if (c.getCount() > 0) {
				c.moveToFirst();
				do {
					LevelResult levelResult = new LevelResult(c.getInt(0), c.getInt(1), c.getInt(2),
							c.getInt(3), c.getInt(4), c.getInt(5));
					result.add(levelResult);
				} while (c.moveToNext());
			}
		} catch (SQLException exception) {
			Log.e(getClass().getName(), "Error in get with sqlite access", exception);
		} finally {
			closeCursor(c);
		}
		return result;
	}

	public List<LevelResult> getAll() {
		List<LevelResult> result = new ArrayList<LevelResult>();
		Cursor c = null;

		try {
			c = db.query(true, DB_TABEL_LEVEL, COLS, null, null, null,
					null, null, null);
			int numRows = c.getCount();
			// With zero rows moveToFirst fails and the loop runs no times, so an empty list is
			// returned.
			c.moveToFirst();
			for (int i = 0; i < numRows; ++i) {
				result.add(new LevelResult(c.getInt(0), c.getInt(1), c.getInt(2),
						c.getInt(3), c.getInt(4), c.getInt(5)));
				c.moveToNext();
			}
		} catch (SQLException exception) {
			Log.e(getClass().getName(),
					"Error in getAll with sqlite access", exception);
		} finally {
			closeCursor(c);
		}
		return result;
	}

	private void closeCursor(Cursor c) {
		// The null check covers a query that threw before c was assigned.
		if ((c != null) && !(c.isClosed())) {
			c.close();
		}
	}

	public boolean dbOpen() {
		return (db != null);
	}

}
