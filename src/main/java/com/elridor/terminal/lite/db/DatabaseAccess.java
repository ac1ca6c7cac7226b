package com.elridor.terminal.lite.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base class for database access.
 *
 */
public class DatabaseAccess {

    /**
     * The helper is created in both constructors, so open() can always reopen the database after
     * close().
     */
    private final TerminalDbHelper dbHelper;

    private SQLiteDatabase database;

    /**
     * Creates a DatabaseAccess and opens the database
     *
     * @param context
     *          the context
     */
    public DatabaseAccess(Context context) {
        this.dbHelper = new TerminalDbHelper(context);
        // Opening here means a freshly built instance is ready for queries without a separate
        // open() call.
        open();
    }

    /**
     * Creates a DatabaseAccess with already opened database
     *
     * @param context
     *          the context
     * @param database
     *          the open database
     */
    public DatabaseAccess(Context context, SQLiteDatabase database) {
        this.dbHelper = new TerminalDbHelper(context);
        // The given database is used as is and not reopened; it may belong to an upgrade in
        // progress.
        this.database = database;
    }

    /**
     * Closes the cursor if not null.
     *
     * @param cursor
     *          the cursor to close
     */
    protected static void closeCursor(final Cursor cursor) {
        if (cursor != null &&!cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Opens the database only if needed, e.g. if there is a DbHelper and the database is not open yet.
     */
    public final void open() {
        // Calling open() on an already open instance keeps the current handle instead of opening a
        // second one.
        if (database == null && dbHelper != null) {
            database = dbHelper.getWritableDatabase();
        }
    }

    /**
     * Closes open database.
     */
    public final void close() {
        if (database != null) {
            database.close();
            // Clearing the field lets isOpen() report false and lets a later open() fetch a new
            // handle.
            database = null;
        }
    }

    /**
     * @return <code>true</code> if the database is open.
     */
    public final boolean isOpen() {
        return database != null;
    }

    /**
     * @return the open database or <code>null</code>
     */
    public final SQLiteDatabase getDatabase() {
        // Subclasses call methods on this result directly, so using a closed instance fails with a
        // NullPointerException.
        return database;
    }
}
