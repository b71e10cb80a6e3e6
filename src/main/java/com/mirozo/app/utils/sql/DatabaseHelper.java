/*
 * The app's one SQLite database. Tables are per user and created by their stores (drafts,
 * notices), so onCreate makes none.
 */
package com.mirozo.app.utils.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "mirozo.db";
    private static DatabaseHelper helper;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static synchronized SQLiteDatabase getSQLiteDatabaseCreate(Context context) {
        if (helper == null) helper = new DatabaseHelper(context.getApplicationContext());
        return helper.getWritableDatabase();
    }

    /** Table names cannot be bound as parameters; they come from the stores' own prefixes. */
    public static void dropTable(Context context, String table) {
        if (table == null) return;
        getSQLiteDatabaseCreate(context).execSQL("drop table if exists " + table);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
