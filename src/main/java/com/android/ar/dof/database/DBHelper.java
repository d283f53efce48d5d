package com.android.ar.dof.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens DatabaseHandler's file, monitoring_do.db, at the same version. Whichever helper creates
 * the file creates DatabaseHandler's tables; the customers table is added on every open, since
 * CREATE_USER_TABLE leaves an existing one as it is.
 */
public class DBHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "monitoring_do.db";
    private static final int DB_VERSION = 1;

    private Context context;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new DatabaseHandler(context).onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.execSQL(DBConstants.CREATE_USER_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
