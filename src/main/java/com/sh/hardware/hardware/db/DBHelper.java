/*
 * Opens the app's SQLite file and creates the history table when the database is first made.
 * SQLiteOpenHelper picks when onCreate and onUpgrade run, based on the version number.
 */
package com.sh.hardware.hardware.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database. It holds the table history(name, type) that SearchHistoryDbHelper reads and
 * writes.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "hardware.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which here changes nothing, so existing
     * tables stay as they were.
     */
    private static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The "if not exists" clause keeps this from failing when the table is already there. The
        // table has no key, so duplicate rows are allowed.
        db.execSQL("create table if not exists history(name text, type integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
