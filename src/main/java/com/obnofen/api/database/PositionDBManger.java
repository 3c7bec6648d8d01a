/*
 * Keeps the latest position in the T_POSITION table: addLocationData overwrites the row with the
 * greatest TIME or inserts when the table is empty, getLocation copies a row back into a
 * CmccLocation, and clearTable deletes every row. All three go through openDatabase and
 * closeDatabase, which share one handle in mDatabase and count open calls so the handle is only
 * closed when the last user releases it. Every openDatabase call must be matched by one
 * closeDatabase call, and the methods that use mDatabase directly rely on openDatabase having run
 * first.
 */
package com.obnofen.api.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obnofen.api.location.CmccLocation;

import java.util.concurrent.atomic.AtomicInteger;

public class PositionDBManger {

    /**
     * Shared handle set by the first openDatabase call; valid only while the reference count is
     * above zero.
     */
    private SQLiteDatabase mDatabase;
    
    /**
     * Static, but replaced by every constructor call, so all instances use the helper of the most
     * recently built one.
     */
    private static PositionDatabaseOpenHelper mPositionDatabaseOpenHelper;
    
    private static PositionDBManger _INSTANCE;
    
    /**
     * Reference count for openDatabase/closeDatabase, shared by every method that uses the
     * database.
     */
    private AtomicInteger atomicInteger = new AtomicInteger();
    
    /**
     * Lazily creates the shared instance under a class lock; only the first caller's context is
     * used.
     */
    public static PositionDBManger getInstance(Context context) {
        if (_INSTANCE == null) {
            synchronized (PositionDBManger.class) {
                if (_INSTANCE == null) {
                    _INSTANCE = new PositionDBManger(context);
                }
            }
        }
        return _INSTANCE;
    }

    public PositionDBManger(Context context) {
        mPositionDatabaseOpenHelper = new PositionDatabaseOpenHelper(context.getApplicationContext());
    }

    /**
     * Finds the newest row by TIME and rewrites it with the new position, keeping its _ID, or
     * inserts a row when the table is empty; once a row exists, every later call updates it.
     */
    public synchronized void addLocationData(CmccLocation locationEntity) {
        // open database

        SQLiteDatabase database = openDatabase();
                
        // Only the count and the first row's _ID are used from this cursor; DESCRIPTION is fetched
        // but not read.
        Cursor cursor = database.query("T_POSITION", new String[] {
                "_ID", "DESCRIPTION"}, null, null, null, null, "TIME DESC");
                
        ContentValues values = new ContentValues();

        values.put("PROVIDER", locationEntity.getProvider());
        values.put("LATITUDE", locationEntity.getLatitude());
        values.put("LONGITUDE", locationEntity.getLongitude());
        values.put("ALTITUDE", locationEntity.getAltitude());
        values.put("ACCURACY", locationEntity.getAccuracy());
        
        values.put("BUILDINGID", locationEntity.getBuildingId());
        values.put("FLOOR", locationEntity.getFloor());
        values.put("ADDRESS", locationEntity.getAddress());
        values.put("COUNTRY", locationEntity.getCountry());
        values.put("PROVINCE", locationEntity.getProvince());
        values.put("CITY", locationEntity.getCity());
        values.put("DISTRICT", locationEntity.getDistrict());
        values.put("STREET", locationEntity.getStreet());
        values.put("STREETNUM", locationEntity.getStreetNum());
        values.put("CITYCODE", locationEntity.getCityCode());
        values.put("ADCODE", locationEntity.getAdCode());
        values.put("POINAME", locationEntity.getPoiName());
        values.put("AOINAME", locationEntity.getAoiName());
        values.put("TIME", locationEntity.getTime());

        if(cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int mLastId = cursor.getInt(cursor.getColumnIndex("_ID"));
                values.put("_ID", mLastId);
                // values carries _ID set to the row's own id, so the key stays the same after the
                // update.
                database.update("T_POSITION", values, "_ID = ?", new String[]{mLastId + ""});
            }
        }
        else {
            database.insert("T_POSITION", "", values);
        }
        
        cursor.close();
        // close database
        closeDatabase();
    }

    /**
     * Scans T_POSITION with no ORDER BY and copies the row the cursor lists last; when rows come
     * only from addLocationData the table has a single row, so that is the stored position. An
     * empty table gives a CmccLocation with default fields, not null.
     */
    public synchronized CmccLocation getLocation() {
        // open database
        openDatabase();
        Cursor cursor = mDatabase.query("T_POSITION", null, null, null,
                null, null, null);
        
        CmccLocation locationEntity = new CmccLocation();
        
        if (cursor != null) {           
            if(cursor.moveToLast()) {               
                // City is set again from CITY further down, so the CITY value is the one returned.
                locationEntity.setCity(cursor.getString(cursor.getColumnIndex("CODE")));
                
                locationEntity.setProvider(cursor.getString(cursor.getColumnIndex("PROVIDER")));             
                 
                locationEntity.setLatitude(cursor.getDouble(cursor.getColumnIndex("LATITUDE")));                
                locationEntity.setLongitude(cursor.getDouble(cursor.getColumnIndex("LONGITUDE")));                
                locationEntity.setAltitude(cursor.getDouble(cursor.getColumnIndex("ALTITUDE")));
                locationEntity.setAccuracy(cursor.getFloat(cursor.getColumnIndex("ACCURACY")));
                
                locationEntity.setBuildingId(cursor.getString(cursor.getColumnIndex("BUILDINGID")));
                locationEntity.setFloor(cursor.getString(cursor.getColumnIndex("FLOOR")));
                locationEntity.setAddress(cursor.getString(cursor.getColumnIndex("ADDRESS")));
                locationEntity.setCountry(cursor.getString(cursor.getColumnIndex("COUNTRY")));
                locationEntity.setProvince(cursor.getString(cursor.getColumnIndex("PROVINCE")));
                locationEntity.setCity(cursor.getString(cursor.getColumnIndex("CITY")));
                locationEntity.setDistrict(cursor.getString(cursor.getColumnIndex("DISTRICT")));
                locationEntity.setStreet(cursor.getString(cursor.getColumnIndex("STREET")));
                locationEntity.setStreetNum(cursor.getString(cursor.getColumnIndex("STREETNUM")));
                locationEntity.setCityCode(cursor.getString(cursor.getColumnIndex("CITYCODE")));
                locationEntity.setAdCode(cursor.getString(cursor.getColumnIndex("ADCODE")));
                locationEntity.setPoiName(cursor.getString(cursor.getColumnIndex("POINAME")));
                locationEntity.setAoiName(cursor.getString(cursor.getColumnIndex("AOINAME")));                
                locationEntity.setTime(cursor.getLong(cursor.getColumnIndex("TIME")));
                
                locationEntity.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
            }           
        }
        
        cursor.close();
        // close database
        closeDatabase();

        return locationEntity;
    }

    public synchronized void clearTable() {
        // open database
        openDatabase();
        mDatabase.execSQL("DELETE FROM T_POSITION");
        // close database
        closeDatabase();
    }

    /**
     * The counter goes from 0 to 1 on the first call, which opens the database, preferring a
     * writable handle and falling back to a readable one if that throws; a nested call going from
     * 1 to 2 just returns the same handle.
     */
    public synchronized SQLiteDatabase openDatabase() {
        // only the first opener acquires the database; later callers share it
        if(atomicInteger.incrementAndGet() == 1) {
            try {
                mDatabase = mPositionDatabaseOpenHelper.getWritableDatabase();
            } catch (Exception e) {
                mDatabase = mPositionDatabaseOpenHelper.getReadableDatabase();
            }
               
        }
        
        return mDatabase;
    }
    
    public synchronized void closeDatabase() {
        // Mirror of openDatabase: going from 2 to 1 keeps the handle open for the outer user, and
        // only going from 1 to 0 closes it, so the next openDatabase reopens.
        if(atomicInteger.decrementAndGet() == 0) {
            // close database
            mDatabase.close();
        }
    }
}
