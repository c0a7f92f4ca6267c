/*
 * Stores search history in a "history" table with name and type columns, reached through one
 * shared instance from getHelper. addHistory keeps one row per name, getHistory reads every row
 * into IndexSearchHistoryData objects, and clearAll empties the table, all on the single handle
 * opened in the constructor.
 */
package com.sh.hardware.hardware.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sh.hardware.hardware.data.IndexSearchHistoryData;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索数据库历史数据
 */

public class SearchHistoryDbHelper implements SearchHistory {
    private final SQLiteDatabase database;
    /**
     * The one shared instance, created on the first getHelper call and reused afterwards.
     */
    private static SearchHistoryDbHelper helper;

    private SearchHistoryDbHelper(Context context) {
        // Uses the application context so the helper does not keep the caller's activity or
        // fragment alive.
        DBHelper dbHelper = new DBHelper(context.getApplicationContext());
        database = dbHelper.getReadableDatabase();
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static SearchHistoryDbHelper getHelper(Context context) {
        if (helper == null) {
            helper = new SearchHistoryDbHelper(context);
        }
        return helper;
    }

    @Override
    public void addHistory(int type, String name) {
        Cursor dbquery = database.query("history", null, "name = ?", new String[]{name}, null, null, null);
        // A query with a null column list reports the table's columns, so the delete runs and
        // clears any earlier row with this name; the insert then leaves one row for it.
        if (dbquery.getColumnCount() > 0) {
            database.delete("history", "name = ?", new String[]{name});
        }
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("type", type);
        database.insert("history", null, values);
        dbquery.close();
    }

    @Override
    public List<IndexSearchHistoryData> getHistory() {
        List<IndexSearchHistoryData> lists = new ArrayList<>();
        // No order clause is passed, so the list follows the order SQLite returns the rows in.
        Cursor history = database.query("history", null, null, null, null, null, null);
        while (history.moveToNext()) {
            String name = history.getString(history.
                    getColumnIndex("name"));
            int type = history.getInt(history.
                    getColumnIndex("type"));
            lists.add(new IndexSearchHistoryData(type, name));
        }
        history.close();
        return lists;
    }

    @Override
    public void clearAll() {
        // A null where clause deletes every row in the table.
        database.delete("history", null, null);
    }
}
