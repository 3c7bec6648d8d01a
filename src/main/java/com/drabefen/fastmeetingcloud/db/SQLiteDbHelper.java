/*
 * Creates and opens the contacts.db database used by ContactsDao. onCreate builds the single
 * contacts table, keyed on telephone, which is the column that ContactsDao's replace, lookup and
 * delete rely on. onOpen turns on foreign-key enforcement for writable connections, and onUpgrade
 * has no steps while DB_VERSION is 1.
 */
package com.drabefen.fastmeetingcloud.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

public class SQLiteDbHelper extends SQLiteOpenHelper {
    /**
     * username and userid are declared not null, so every insert must supply both. ContactsDao
     * never writes localstatus.
     */
    private static final String CONTACTS_CREATE_TABLE_SQL = "create TABLE contacts(id text ," +
            "userid integer not null," +
            "username varchar(20) not null," +
            "telephone text primary key not null," +
            "email text," +
            "rank text," +
            "company text ," +
            "address text ," +
            "localstatus integer );";

    /**
     * 版本号
     */
    public static final int DB_VERSION = 1;

    /**
     * 当前库名
     */
    public static final String DB_NAME = "contacts.db";


    public static final String TABLE_CONTACTS = "contacts";

    public SQLiteDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CONTACTS_CREATE_TABLE_SQL);
        // Sets the locale this database uses for localized collation.
        sqLiteDatabase.setLocale(Locale.CHINESE);
    }


    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys = 1;");
            db.execSQL(String.format("PRAGMA foreign_keys = %s", "ON"));
        }


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

}
