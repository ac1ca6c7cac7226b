/*
 * Creates and migrates the SQLite schema: a levels table keyed by campaign and level, and an
 * achievements table keyed by achievement id with a sync flag. DatabaseAccess builds this helper
 * and asks it for a writable database, which runs onCreate on a fresh install. Upgrading from
 * version 1 or lower adds the achievements table. It then replays every stored level record
 * through the achievement registry, so achievements already earned are unlocked. The context is
 * kept for that replay.
 */
package com.elridor.terminal.lite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elridor.terminal.lite.achievement.AchievementRegistry;

import java.util.ArrayList;

/**
 * helper class for database access.
 *
 */
public final class TerminalDbHelper extends SQLiteOpenHelper {

    static final String ACHIEVEMENT_TABLE_NAME = "achievements";
    final static String ACHIEVEMENT_ID_COLUMN = "achievementId";
    final static String ACHIEVEMENT_IS_SYNCH_COLUMN = "synchedWithOF";

    private final static String DATABASE_NAME = "terminal5";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored old version on the
     * next open.
     */
    private final static int DATABASE_VERSION = 2;

    private final static String LEVEL_TABLE_CREATE = "CREATE TABLE levels ("
        + LevelDao.getCampaignColumn() + " INTEGER, "
        + LevelDao.getLevelColumn() + " INTEGER, "
        + LevelDao.getActionsColumn() + " INTEGER, "
        + LevelDao.getUsedRoundsColumn() + " INTEGER, "
        + LevelDao.getHealthLeftColumn() + " INTEGER, "
        + LevelDao.getTimeColumn() + " INTEGER, "
        + "PRIMARY KEY (" + LevelDao.getCampaignColumn() + ", " + LevelDao.getLevelColumn() + ")"
        + ");";
    private final static String ACHIEVEMENT_TABLE_CREATE =
        "CREATE TABLE achievements ("
            + ACHIEVEMENT_ID_COLUMN + " INTEGER, "
            + ACHIEVEMENT_IS_SYNCH_COLUMN + " INTEGER, "
            + "PRIMARY KEY (" + ACHIEVEMENT_ID_COLUMN + ")"
            + ");";

    private final Context context;

    /**
     * Creates a TerminalDbHelper.
     *
     * @param context
     *          the context
     */
    public TerminalDbHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
        database.execSQL(LEVEL_TABLE_CREATE);
        database.execSQL(ACHIEVEMENT_TABLE_CREATE);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        if (oldVersion <= 1) {
            // Level rows with a negative campaign are deleted first, so the replay below never
            // passes them to unlockEarned.
            db.delete(LevelDao.getTableName(), LevelDao.getCampaignColumn() + " < 0", null);
            db.execSQL(ACHIEVEMENT_TABLE_CREATE);
            final AchievementRegistry achievementManager = AchievementRegistry.getInstance();
            // Both DAOs wrap the db handed to onUpgrade through their two-argument constructors,
            // which do not open the database again; reopening through this helper during an
            // upgrade would fail.
            achievementManager.setDatabase(new AchievementDao(context, db));
            final ArrayList<LevelRecord> highscores = new LevelDao(this.context, db).getAllLevels();
            for (int i = 0; i < highscores.size(); i++) {
                achievementManager.unlockEarned(context, highscores.get(i), false);
            }
        }
    }
}
