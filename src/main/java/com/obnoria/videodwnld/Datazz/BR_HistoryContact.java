/*
 * Holds the table and column names shared by the history database helper; the private constructor
 * keeps the outer class from being instantiated.
 */
package com.obnoria.videodwnld.Datazz;

import android.provider.BaseColumns;

public class BR_HistoryContact {

    private BR_HistoryContact(){

    }

    public static abstract class HistoryEntry implements BaseColumns{
        public static final String TABLE_NAME="HistoryTable";
        public static final String COLOUMN_ID="_id";
        public static final String COLOUMN_TITLE="title";
        public static final String COLOUMN_URL="url";
        public static final String COLOUMN_TIME_IN_MILLISECONDS="timeInMilliSeconds";
    }
}
