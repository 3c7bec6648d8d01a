/*
 * Defines the upload database file and the schema of its three tables, one for records and two for
 * the wifi and cell readings tied to them by TIME. SQLiteOpenHelper calls onCreate on the first
 * open of the file and onUpgrade when the version passed to its constructor is higher than the
 * stored one. onUpgrade drops all three tables and rebuilds them, so every buffered row is lost on
 * a version bump.
 */
package com.obnofen.api.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataUploadDatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "DB_DATA_UPLOAD";
    
    /**
     * The three table names are public for DataUploadDBManger, which also spells them as literal
     * strings in its queries and deletes, so renaming one here means changing those literals too.
     */
    public static final String DATA_UPLOAD_TABLE_NAME = "T_DATA_UPLOAD";

    public static final String WLAN_TABLE_NAME = "T_WLAN";
    
    public static final String CELL_TABLE_NAME = "T_CELL";
    
    public DataUploadDatabaseOpenHelper(Context context) {
        // Schema version 1; raising it makes the next open run onUpgrade, which discards all
        // stored rows.
        this(context, DATABASE_NAME, null, 1);
    }

    public DataUploadDatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
            int version) {
        super(context, name, factory, version);
    }

    /**
     * Every table and column name is wrapped in double quotes, which SQLite reads as identifiers;
     * the three tables are created one after another on the same handle.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        StringBuilder colums = new StringBuilder();
        colums.append("CREATE TABLE \"").append(DATA_UPLOAD_TABLE_NAME).append("\" ");
        colums.append(" (");
        // An INTEGER PRIMARY KEY column is an alias for the rowid, so inserts that omit _ID get
        // the next id from SQLite.
        colums.append("\"").append("_ID").append("\"").append(" INTEGER PRIMARY KEY,");
        colums.append("\"").append("USERAGENT").append("\"").append(" TEXT,"); 
        colums.append("\"").append("NETWORK").append("\"").append(" TEXT,");
        colums.append("\"").append("VERSION").append("\"").append(" TEXT,"); // version
        colums.append("\"").append("IMEI").append("\"").append(" TEXT,");
        colums.append("\"").append("IMSI").append("\"").append(" TEXT,");
        colums.append("\"").append("USERKEY").append("\"").append(" TEXT,");
        colums.append("\"").append("TS").append("\"").append(" TEXT,");
        colums.append("\"").append("SCODE").append("\"").append(" TEXT,");
        colums.append("\"").append("UPRECS").append("\"").append(" TEXT,");      
        colums.append("\"").append("LATITUDE").append("\"").append(" REAL,");
        colums.append("\"").append("LONGITUDE").append("\"").append(" REAL,");
        // TIME is the join key for T_CELL and T_WLAN rows; its INTEGER affinity lets a text
        // parameter such as "1500" compare equal to a stored 1500.
        colums.append("\"").append("TIME").append("\"").append(" INTEGER,");
        colums.append("\"").append("ALTITUDE").append("\"").append(" REAL)");
        
        db.execSQL(colums.toString());
        
        StringBuilder cellColums = new StringBuilder();
        cellColums.append("CREATE TABLE \"").append(CELL_TABLE_NAME).append("\" ");
        cellColums.append(" (");
        cellColums.append("\"").append("_ID").append("\"").append(" INTEGER PRIMARY KEY,");
        cellColums.append("\"").append("MCC").append("\"").append(" INTEGER,"); 
        cellColums.append("\"").append("MNC").append("\"").append(" TEXT,");
        cellColums.append("\"").append("LAC").append("\"").append(" INTEGER,");
        cellColums.append("\"").append("CID").append("\"").append(" INTEGER,"); 
        cellColums.append("\"").append("SID").append("\"").append(" INTEGER,");
        // Holds the TIME of the T_DATA_UPLOAD record these cell readings belong to.
        cellColums.append("\"").append("TIME").append("\"").append(" INTEGER,");   
        cellColums.append("\"").append("RSS").append("\"").append(" INTEGER)");
       
        db.execSQL(cellColums.toString());
        
        StringBuilder wlanColums = new StringBuilder();
        wlanColums.append("CREATE TABLE \"").append(WLAN_TABLE_NAME).append("\" ");  
        wlanColums.append(" (");
        wlanColums.append("\"").append("_ID").append("\"").append(" INTEGER PRIMARY KEY,");
        wlanColums.append("\"").append("WLANNAME").append("\"").append(" TEXT,");
        wlanColums.append("\"").append("WLANID").append("\"").append(" TEXT,");
        wlanColums.append("\"").append("TIME").append("\"").append(" INTEGER,");
        wlanColums.append("\"").append("WLANRSS").append("\"").append(" INTEGER)");      
        db.execSQL(wlanColums.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all three tables before rebuilding them through onCreate; IF EXISTS keeps a table
        // that is already missing from failing the upgrade.
        db.execSQL("drop table if exists " + DATA_UPLOAD_TABLE_NAME);
        db.execSQL("drop table if exists " + WLAN_TABLE_NAME);
        db.execSQL("drop table if exists " + CELL_TABLE_NAME);
        onCreate(db);
    }

}
