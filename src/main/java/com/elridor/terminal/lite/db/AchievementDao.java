package com.elridor.terminal.lite.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

/**
 * Manages access to the achievements table.
 *
 */
public final class AchievementDao extends DatabaseAccess {

    /**
     * Creates new AchievementDao, also open the database.
     * @param context
     */
    public AchievementDao(final Context context) {
        super(context);
    }

    /**
     * Creates new AchievementDao on already opened database.
     * @param context
     * @param database
     */
    public AchievementDao(final Context context, final SQLiteDatabase database) {
        super(context, database);
    }

    /**
     * checks the existence of the specified achievement
     * @param achievementId
     * @return true if the achievement already existed, false otherwise
     */
    public boolean hasAchievement(final String achievementId) {
        // a null id never matches a row
        if (achievementId == null) {
            return false;
        }
        // Only the id column is read because the method only counts matching rows.
        final String[] columns = { TerminalDbHelper.ACHIEVEMENT_ID_COLUMN };
        Cursor cursor = null;
        try {
            // The id is passed as a bound argument rather than joined into the selection text.
            cursor = getDatabase().query(TerminalDbHelper.ACHIEVEMENT_TABLE_NAME, columns,
                TerminalDbHelper.ACHIEVEMENT_ID_COLUMN + " = ?", new String[] { achievementId }, null, null, null,
                null);
            if (cursor.getCount() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (final SQLException e) {
            // A query error is logged and treated as "not present", so callers cannot tell a
            // failure from a missing row.
            Log.e(getClass().getName(), "Error in hasAchievement() with sqlite access", e);
        } finally {
            closeCursor(cursor);
        }
        return false;
    }

    /**
     * @return list of achievementId's which are not yet synched with online facility
     */
    public ArrayList<String> getUnsynchedAchievements() {
        final String[] columns = { TerminalDbHelper.ACHIEVEMENT_ID_COLUMN };
        final ArrayList<String> results = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // Rows whose sync flag is 0 are pending; rows holding any other value are left out.
            cursor = getDatabase().query(TerminalDbHelper.ACHIEVEMENT_TABLE_NAME, columns,
                TerminalDbHelper.ACHIEVEMENT_IS_SYNCH_COLUMN + " = 0", null, null, null, null, null);
            if (cursor.getCount() > 0) {
                // The count check guards the do-while loop, which would otherwise read a row from
                // an empty cursor.
                cursor.moveToFirst();
                do {
                    results.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (final SQLException e) {
            Log.e(getClass().getName(), "Error in getUnsynchedAchievements() with sqlite access", e);
        } finally {
            closeCursor(cursor);
        }
        // On a query error the list returned is empty or holds only the ids read before the
        // failure.
        return results;
    }

    /**
     * @return all achievements which have been gained so far
     */
    public ArrayList<String> getAllAchievements() {
        final String[] columns = { TerminalDbHelper.ACHIEVEMENT_ID_COLUMN };
        final ArrayList<String> results = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = getDatabase().query(TerminalDbHelper.ACHIEVEMENT_TABLE_NAME, columns, null, null, null, null,
                null, null);
            // An empty table gives an empty list, never null.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    results.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (final SQLException e) {
            Log.e(getClass().getName(), "Error in getAllAchievements() with sqlite access", e);
        } finally {
            closeCursor(cursor);
        }
        return results;
    }

    /**
     * removes all stored achievements
     */
    public void clearAchievements() {
        // Deletes every row; unlike the reads, a database error here is not caught.
        getDatabase().delete(TerminalDbHelper.ACHIEVEMENT_TABLE_NAME, null, null);
    }
}
