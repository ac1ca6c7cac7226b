package com.elridor.terminal.lite.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

/**
 * Manages access to the levels table.
 *
 */
public final class LevelDao extends DatabaseAccess {
    private final static String campaignColumn = "campaign";

    private final static String levelColumn = "level";

    private final static String actionsColumn = "actions";

    private final static String usedRoundsColumn = "usedRounds";

    private final static String healthLeftColumn = "healthLeft";

    private final static String secondsColumn = "seconds";

    /**
     * Query results are read by position, so this order must match the getInt(0) to getInt(5)
     * calls and the LevelRecord constructor order.
     */
    private final static String[] levelColumns = {
        campaignColumn, levelColumn, actionsColumn,
        usedRoundsColumn, healthLeftColumn, secondsColumn };

    /**
     * Name of the table managed by this dao.
     *
     * @return Name of the table in database.
     */
    static String getTableName() {
        return "levels";
    }

    /**
     * Name of the campaign column.
     *
     * @return Name of the campaign column in database.
     */
    static String getCampaignColumn() {
        return campaignColumn;
    }

    /**
     * Name of the level column.
     *
     * @return Name of the level column in database.
     */
    static String getLevelColumn() {
        return levelColumn;
    }

    /**
     * Name of the action column.
     *
     * @return Name of the action column in database.
     */
    static String getActionsColumn() {
        return actionsColumn;
    }

    /**
     * Name of the usedRounds column.
     *
     * @return Name of the usedRounds column in database.
     */
    static String getUsedRoundsColumn() {
        return usedRoundsColumn;
    }

    /**
     * Name of the healthLeft column.
     *
     * @return Name of the healthLeft column in database.
     */
    static String getHealthLeftColumn() {
        return healthLeftColumn;
    }

    /**
     * Name of the seconds column.
     *
     * @return Name of the seconds column in database.
     */
    static String getTimeColumn() {
        return secondsColumn;
    }

    /**
     * This will create a new database access operator based on the given android
     * context and opens the database.
     *
     * @param context
     *            the android context to be used for database access
     */
    public LevelDao(final Context context) {
        super(context);
    }

    /**
     * This will create a new database access operator based on the given already
     * opened Sqlite database.
     *
     * @param context
     *            the android context to be used for database access
     * @param database
     *            database the already opened database to be used for database
     *            access.
     */
    public LevelDao(final Context context, final SQLiteDatabase database) {
        super(context, database);
    }

    /**
     * returns the Level with the specified existing values - if not existing
     * null is returned
     *
     * @param campaign
     *            the campaign to check for
     * @param level
     *            the level to check for
     * @return the level record with the specified key if existing or null
     */
    public LevelRecord getLevel(final int campaign, final int level) {
        Cursor cursor = null;
        try {
            // Selection values are joined as int text; they are ints, so no quoting is needed.
            cursor = getDatabase().query(
                        true, getTableName(), levelColumns,
                        campaignColumn + " = " + campaign + " and " + levelColumn + " = " + level, null, null, null,
                        null, null);
            // The primary key allows at most one row, so only the first row is read.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                final LevelRecord problem = new LevelRecord(
                            cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                            cursor.getInt(3), cursor.getInt(4), cursor.getInt(5));
                return problem;
            }
            return null;
        } catch (final SQLException e) {
            // A query error returns null, the same as a level with no saved record.
            Log.e(getClass().getName(), "Error in get with sqlite access", e);
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * returns all Levels of a specified Campaign
     *
     * @param campaign
     *            the campaign to check for
     * @return an ArrayList of all level records found in this campaign
     */
    public ArrayList<LevelRecord> getLevelsByCampaign(final int campaign) {
        Cursor cursor = null;
        final ArrayList<LevelRecord> problems = new ArrayList<LevelRecord>();
        try {
            // Result order is whatever SQLite returns; no ordering is requested.
            cursor = getDatabase().query(
                        true, getTableName(), levelColumns,
                        campaignColumn + " = " + campaign, null, null, null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    final LevelRecord currentProblem = new LevelRecord(
                                cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                                cursor.getInt(3), cursor.getInt(4), cursor.getInt(5));
                    problems.add(currentProblem);
                } while (cursor.moveToNext());
            }
        } catch (final SQLException e) {
            Log.e(getClass().getName(), "Error in get with sqlite access", e);
        } finally {
            closeCursor(cursor);
        }
        return problems;
    }

    /**
     * inserts a new level row
     *
     * @param level
     *            the details of the level
     */
    public void insertLevel(final LevelRecord level) {
        final ContentValues values = new ContentValues();
        values.put(campaignColumn, level.getCampaign());
        values.put(levelColumn, level.getLevel());
        values.put(actionsColumn, level.getActions());
        values.put(usedRoundsColumn, level.getUsedRounds());
        values.put(healthLeftColumn, level.getHealthLeft());
        values.put(secondsColumn, level.getSeconds());
        // Inserting a key that already exists fails under the primary key; insert reports this by
        // returning -1 rather than throwing, so callers use updateLevel for levels already saved.
        getDatabase().insert(getTableName(), null, values);
    }

    /**
     * updates an existing level
     *
     * @param problem
     *            the details of the update
     */
    public void updateLevel(final LevelRecord problem) {
        final ContentValues values = new ContentValues();
        values.put(campaignColumn, problem.getCampaign());
        values.put(levelColumn, problem.getLevel());
        values.put(actionsColumn, problem.getActions());
        values.put(usedRoundsColumn, problem.getUsedRounds());
        values.put(healthLeftColumn, problem.getHealthLeft());
        values.put(secondsColumn, problem.getSeconds());
        // The key columns are written with their current values, so the row's key stays the same.
        // If no row matches, nothing changes and nothing is inserted.
        getDatabase().update(
            getTableName(),
            values,
            campaignColumn + " = " + problem.getCampaign()
                + " and "
                + levelColumn + " = " + problem.getLevel(), null);
    }

    /**
     * deletes an existing level
     *
     * @param level
     *            the details of the level to be deleted
     */
    public void deleteLevel(final LevelRecord level) {
        // Only the campaign and level are used; the score fields of the argument are ignored.
        getDatabase().delete(
            getTableName(),
            campaignColumn + " = " + level.getCampaign()
                + " and "
                + levelColumn + " = " + level.getLevel(), null);
    }

    /**
     * returns all Levels
     *
     * @return an ArrayList of all levels
     */
    public ArrayList<LevelRecord> getAllLevels() {
        Cursor cursor = null;
        final ArrayList<LevelRecord> levels = new ArrayList<LevelRecord>();
        try {
            // Reads every row in the table; TerminalDbHelper uses this during upgrade to check
            // achievements again.
            cursor = getDatabase().query(
                true, getTableName(), levelColumns, null, null, null, null, null, null);
            // The loop runs by count, so an empty table skips it even though moveToFirst has no
            // row to go to.
            final int querysize = cursor.getCount();
            cursor.moveToFirst();
            for (int i = 0; i < querysize; i++) {
                final LevelRecord currentProblem = new LevelRecord(
                    cursor.getInt(0), cursor.getInt(1), cursor.getInt(2),
                    cursor.getInt(3), cursor.getInt(4), cursor.getInt(5));
                levels.add(currentProblem);
                cursor.moveToNext();
            }
        } catch (final SQLException e) {
            Log.e(getClass().getName(), "Error in getAll with sqlite access", e);
        } finally {
            closeCursor(cursor);
        }
        return levels;
    }
}
