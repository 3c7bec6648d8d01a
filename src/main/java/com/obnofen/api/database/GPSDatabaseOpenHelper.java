/*
 * Defines the DB_GPS file with its single T_GPS table, which holds one location fix per row
 * together with its address fields. SQLiteOpenHelper runs onCreate on the first open and onUpgrade
 * when the constructor's version exceeds the stored one; onUpgrade drops the table and rebuilds
 * it, losing the saved fix.
 */
package com.obnofen.api.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GPSDatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "DB_GPS";
    public static final String GPS_TABLE_NAME = "T_GPS";
    
    public GPSDatabaseOpenHelper(Context context) {
        // Version 1; raising it runs onUpgrade on the next open.
        this(context, DATABASE_NAME, null, 1);
    }

    public GPSDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
            int version) {
        super(context, name, factory, version);
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder colums = new StringBuilder();
        colums.append("CREATE TABLE \"").append(GPS_TABLE_NAME).append("\" ");
        colums.append("(");
        // AUTOINCREMENT makes SQLite never reuse an id, even after clearTable deletes every row.
        colums.append("\"").append("_ID").append("\"").append(" INTEGER PRIMARY KEY AUTOINCREMENT,");        
        colums.append("\"").append("ACCURACY").append("\"").append(" REAL,");
        colums.append("\"").append("ALTITUDE").append("\"").append(" REAL,");
        colums.append("\"").append("BEARING").append("\"").append(" REAL,");
        colums.append("\"").append("LATITUDE").append("\"").append(" REAL,");

        colums.append("\"").append("LONGITUDE").append("\"").append(" REAL,");
        // The declared type follows the quoted name without a space; SQLite still splits the
        // tokens, so this column has REAL affinity.
        colums.append("\"").append("Satellites").append("\"").append("REAL,");        
        colums.append("\"").append("PROVIDER").append("\"").append(" TEXT,");
        colums.append("\"").append("BUILDINGID").append("\"").append(" TEXT,");
        colums.append("\"").append("FLOOR").append("\"").append(" TEXT,");

        colums.append("\"").append("ADDRESS").append("\"").append(" TEXT,");
        colums.append("\"").append("COUNTRY").append("\"").append(" TEXT,");
        colums.append("\"").append("PROVINCE").append("\"").append(" TEXT,");
        colums.append("\"").append("CITY").append("\"").append(" TEXT,");
        colums.append("\"").append("DISTRICT").append("\"").append(" TEXT,");

        // Columns from here to POINAME have INTEGER or REAL affinity, so text that looks numeric
        // is converted on storage: a STREETNUM of "12" is stored as 12.0 and read back by
        // getString as "12.0", while text such as "12A" stays text.
        colums.append("\"").append("STREET").append("\"").append(" INTEGER,");
        colums.append("\"").append("STREETNUM").append("\"").append(" REAL,");
        colums.append("\"").append("CITYCODE").append("\"").append(" REAL,");
        colums.append("\"").append("ADCODE").append("\"").append(" REAL,");
        colums.append("\"").append("POINAME").append("\"").append(" REAL,");

        colums.append("\"").append("AOINAME").append("\"").append(" TEXT,");

        // Long is not an SQLite type keyword and contains none of the affinity substrings, so TIME
        // gets NUMERIC affinity; millisecond times are stored as integers and TIME DESC sorts them
        // numerically.
        colums.append("\"").append("TIME").append("\"").append(" Long,");
        
        colums.append("\"").append("SPEED").append("\"").append(" REAL)");         
        db.execSQL(colums.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table and recreates it, so an upgrade discards the stored fix.
        db.execSQL("drop table if exists " + GPS_TABLE_NAME);
        onCreate(db);
    }

}
