/*
 * Opens, or creates on first use, the audio_record.db database with one table of path and length
 * rows. It appends notes, reads them back oldest first and wipes them all. The constructor opens
 * the writable handle once, and every method then uses that same handle.
 */
package com.raltaro.wisdomcity.audio.manager.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raltaro.wisdomcity.audio.manager.Record;

import java.util.ArrayList;
import java.util.List;

/** The voice notes of the report being written, kept in a local SQLite table until it is sent. */
public class DBManager {
    private static final String TABLE = "record";
    private final SQLiteDatabase db;

    public DBManager(Context context) {
        // The application context is used, so the helper does not hold on to the activity or
        // dialog that created it.
        db = new SQLiteOpenHelper(context.getApplicationContext(), "audio_record.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The autoincrementing _id gives each row its insertion order, which query sorts
                // by.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, second INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public void add(Record record) {
        ContentValues values = new ContentValues();
        values.put("path", record.getPath());
        values.put("second", record.getSecond());
        db.insert(TABLE, null, values);
    }

    public List<Record> query() {
        List<Record> list = new ArrayList<>();
        // Sorting by _id returns rows in the order add wrote them. The try block closes the cursor
        // even if reading fails.
        try (Cursor c = db.query(TABLE, new String[]{"path", "second"}, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                Record r = new Record();
                // Indexes 0 and 1 follow the projection order above: path, then second.
                r.setPath(c.getString(0));
                r.setSecond(c.getInt(1));
                list.add(r);
            }
        }
        return list;
    }

    /**
     * Removes every row but keeps the table, so later adds start on an empty list.
     */
    public void clearRecord() {
        db.delete(TABLE, null, null);
    }
}
