/*
 * SQLite store of name pairs in one table, imagelist, where each row links a waname to a
 * savedname. Callers insert a pair, test whether either name is present, or delete rows by either
 * name. No uniqueness constraint exists, so repeated inserts create duplicate rows.
 */
package com.obnoria.vdodwndndvpn.Utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    private final String TABLE_QUERY = "CREATE TABLE imagelist(_id INTEGER PRIMARY KEY AUTOINCREMENT,waname TEXT ,savedname TEXT )";

    public static final String TABLE_IMAGE_INFO = "imagelist";

    private static final String DB_NAME = "SaveItem";
    private static final int DB_VERSION = 1;

    public static final String KEY_ID = "_id";
    public static final String KEY_SAVED_NAME = "savedname";
    public static final String KEY_WA_NAME = "waname";

    SQLiteDatabase db;
    /**
     * Opening the writable database here creates the file and runs onCreate on first use, so the
     * table exists before any other call.
     */
    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        db = this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs once, only when the database file does not yet exist.
        sqLiteDatabase.execSQL(TABLE_QUERY);
    }

    // insert an entry
    public void insertdata(String waname,String savedname){
        // Fetches the helper's shared database and closes it afterwards; a later
        // getWritableDatabase or getReadableDatabase call reopens it.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WA_NAME, waname);
        values.put(KEY_SAVED_NAME, savedname);
        // Inserting Row

        db.insert(TABLE_IMAGE_INFO, null, values);
        //2nd argument is String containing nullColumnHack

        db.close();
    }

    // check an entry already exists or not
    public boolean getsavesData(String waname){
        try{
            SQLiteDatabase db= this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM imagelist WHERE waname =?",
                    new String[] {waname});
            // True when at least one row matches; any exception, such as a database error, is
            // logged and reported as false.
            if (cursor.moveToFirst()) {
                return true;
            }else {
                return false;
            }

        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }


    // check an entry already exists or not
    public boolean getsavesDatabysavedlist(String savedname){
        try{
            SQLiteDatabase db= this.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM imagelist WHERE savedname =?",
                    new String[] {savedname});
            if (cursor.moveToFirst()) {
                return true;
            }else {
                return false;
            }

        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    // remove an entry
    public void removeSingleContact(String path){
        // Deletes every row whose waname equals the argument; zero matches is not an error.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_IMAGE_INFO, "waname=?",new String[]{path});

        db.close();
    }

    public void removeSinglesavedContact(String path){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_IMAGE_INFO, "savedname=?",new String[]{path});

        db.close();
    }
    /**
     * Runs only when DB_VERSION is raised above the stored version; the body does nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
