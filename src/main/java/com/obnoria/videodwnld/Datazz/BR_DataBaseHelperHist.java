/*
 * Creates and opens the SQLite file that stores browsing history as one table, with its name and
 * columns taken from BR_HistoryContact.HistoryEntry. SQLiteOpenHelper calls onCreate only the
 * first time the database file is made.
 */
package com.obnoria.videodwnld.Datazz;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BR_DataBaseHelperHist extends SQLiteOpenHelper {

    public static final String DATABASE_NAME="HistoryDatabase.db";
    public static final int DATABASE_VERSION=1;

    public BR_DataBaseHelperHist(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id auto-increments, title falls back to 'TITLE' when an insert leaves it out, and url
        // and time are required on every row.
        String SQL_CREATE_TABLE="CREATE TABLE "+ BR_HistoryContact.HistoryEntry.TABLE_NAME
                +"("+ BR_HistoryContact.HistoryEntry.COLOUMN_ID+" INTEGER"+" PRIMARY KEY AUTOINCREMENT, "
                + BR_HistoryContact.HistoryEntry.COLOUMN_TITLE+" TEXT "+"NOT NULL DEFAULT 'TITLE', "
                +BR_HistoryContact.HistoryEntry.COLOUMN_URL +" TEXT "+"NOT NULL,"
                +BR_HistoryContact.HistoryEntry.COLOUMN_TIME_IN_MILLISECONDS+" DOUBLE "+"NOT NULL );";
        db.execSQL(SQL_CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
