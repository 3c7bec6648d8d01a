/*
 * Keeps the latest location fix in the single-table T_GPS database: when the table has a row, each
 * write overwrites the row with the greatest TIME, and only an empty table gets a new row
 * inserted. addGpsData stores a full CmccLocation with address fields, updateTable stores only the
 * core fields of an android Location, getLocation reads the newest row back, and clearTable
 * empties the table. All of these are synchronized on the one instance handed out by getInstance,
 * so they run one at a time.
 */
package com.obnofen.api.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import com.obnofen.api.location.CmccLocation;

public class GPSDataManager {

    /**
     * Helper for the DB_GPS file; created once, in the private constructor.
     */
    private GPSDatabaseOpenHelper mGPSDatabaseOpenHelper;

    private static GPSDataManager _INSTANCE;

    /**
     * Lazily creates the single instance under a class lock; later calls return it and ignore
     * their context.
     */
    public static GPSDataManager getInstance(Context context) {
        if (_INSTANCE == null) {
            synchronized (GPSDataManager.class) {
                if (_INSTANCE == null) {
                    _INSTANCE = new GPSDataManager(context);
                }
            }
        }

        return _INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain a manager and every caller shares one
     * helper.
     */
    private GPSDataManager(Context context) {
        mGPSDatabaseOpenHelper = new GPSDatabaseOpenHelper(context.getApplicationContext());
    }

    /**
     * Looks up the newest row by TIME; if one exists its id is kept and all the location fields
     * are written over it, otherwise the fix is inserted as a new row. After the first insert
     * every later call updates, so the table holds one row when only these write paths are used.
     */
    public synchronized void addGpsData(CmccLocation locationEntity) {

        SQLiteDatabase database = mGPSDatabaseOpenHelper.getWritableDatabase();

        // Only the row count and the first row's _ID are used from this cursor; TIME DESC puts the
        // newest fix first, and rows with equal TIME come back in no fixed order.
        Cursor cursor = database.query(GPSDatabaseOpenHelper.GPS_TABLE_NAME, new String[] {
                        "_ID", "SPEED"}, null, null,
                null, null, "TIME DESC");

        ContentValues values = new ContentValues();
        values.put("ALTITUDE", locationEntity.getAltitude());
        values.put("BEARING", locationEntity.getBearing());
        values.put("LATITUDE", locationEntity.getLatitude());
        values.put("LONGITUDE", locationEntity.getLongitude());
        values.put("PROVIDER", locationEntity.getProvider());
        values.put("SPEED", locationEntity.getSpeed());
        values.put("Satellites", locationEntity.getSatellites());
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

        // update the newest row when the table has rows, otherwise insert
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                // update
                int mLastId = cursor.getInt(cursor.getColumnIndex("_ID"));
                values.put("_ID", mLastId);
                // The update rewrites every stored field of the newest row with the new fix.
                ContentValues updateValues = new ContentValues();
                updateValues.put("LATITUDE", locationEntity.getLatitude());
                updateValues.put("LONGITUDE", locationEntity.getLongitude());
                updateValues.put("TIME", locationEntity.getTime());
                updateValues.put("ALTITUDE", locationEntity.getAltitude());
                updateValues.put("BEARING", locationEntity.getBearing());
                updateValues.put("SPEED", locationEntity.getSpeed());

                updateValues.put("Satellites", locationEntity.getSatellites());
                updateValues.put("PROVIDER", locationEntity.getProvider());
                updateValues.put("ACCURACY", locationEntity.getAccuracy());
                updateValues.put("BUILDINGID", locationEntity.getBuildingId());
                updateValues.put("FLOOR", locationEntity.getFloor());
                updateValues.put("ADDRESS", locationEntity.getAddress());
                updateValues.put("COUNTRY", locationEntity.getCountry());
                updateValues.put("PROVINCE", locationEntity.getProvince());
                updateValues.put("CITY", locationEntity.getCity());
                updateValues.put("DISTRICT", locationEntity.getDistrict());
                updateValues.put("STREET", locationEntity.getStreet());
                updateValues.put("STREETNUM", locationEntity.getStreetNum());
                updateValues.put("CITYCODE", locationEntity.getCityCode());
                updateValues.put("ADCODE", locationEntity.getAdCode());
                updateValues.put("POINAME", locationEntity.getPoiName());
                updateValues.put("AOINAME", locationEntity.getAoiName());
                // The id is bound as text, for example 7 as "7"; the INTEGER PRIMARY KEY column
                // converts it before comparing, so exactly that row is updated.
                database.update(GPSDatabaseOpenHelper.GPS_TABLE_NAME, updateValues,
                        "_ID = ?", new String[] {mLastId + ""});
            }

        } else {
            // insert
            database.insert(GPSDatabaseOpenHelper.GPS_TABLE_NAME, "", values);

        }

        if (cursor != null) {
            cursor.close();
        }

        database.close();
    }

    /**
     * Reads every column of T_GPS newest first and copies only the first row. On an empty table it
     * returns a new CmccLocation with its default field values rather than null, so callers must
     * check the fields, not the reference.
     */
    public synchronized CmccLocation getLocation() {

        SQLiteDatabase database = mGPSDatabaseOpenHelper.getReadableDatabase();

        Cursor cursor = database.query(GPSDatabaseOpenHelper.GPS_TABLE_NAME, null, null,
                null, null, null, "TIME DESC");
        
        CmccLocation locationEntity = new CmccLocation();

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                locationEntity.setProvider(cursor.getString(cursor
                        .getColumnIndex("PROVIDER")));
                locationEntity.setLatitude(cursor.getDouble(cursor
                        .getColumnIndex("LATITUDE")));
                locationEntity.setLongitude(cursor.getDouble(cursor
                        .getColumnIndex("LONGITUDE")));
                locationEntity.setBearing(cursor.getFloat(cursor
                        .getColumnIndex("BEARING")));
                locationEntity.setAltitude(cursor.getDouble(cursor
                        .getColumnIndex("ALTITUDE")));
                locationEntity.setAccuracy(cursor.getFloat(cursor
                        .getColumnIndex("ACCURACY")));

                locationEntity.setSatellites(cursor.getInt(cursor
                        .getColumnIndex("Satellites")));
                locationEntity.setBuildingId(cursor.getString(cursor
                        .getColumnIndex("BUILDINGID")));
                locationEntity.setFloor(cursor.getString(cursor
                        .getColumnIndex("FLOOR")));
                locationEntity.setAddress(cursor.getString(cursor
                        .getColumnIndex("ADDRESS")));
                locationEntity.setCountry(cursor.getString(cursor
                        .getColumnIndex("COUNTRY")));
                locationEntity.setProvince(cursor.getString(cursor
                        .getColumnIndex("PROVINCE")));
                locationEntity.setCity(cursor.getString(cursor
                        .getColumnIndex("CITY")));
                locationEntity.setDistrict(cursor.getString(cursor
                        .getColumnIndex("DISTRICT")));
                locationEntity.setStreet(cursor.getString(cursor
                        .getColumnIndex("STREET")));
                locationEntity.setStreetNum(cursor.getString(cursor
                        .getColumnIndex("STREETNUM")));
                locationEntity.setCityCode(cursor.getString(cursor
                        .getColumnIndex("CITYCODE")));
                locationEntity.setAdCode(cursor.getString(cursor
                        .getColumnIndex("ADCODE")));
                locationEntity.setPoiName(cursor.getString(cursor
                        .getColumnIndex("POINAME")));
                locationEntity.setAoiName(cursor.getString(cursor
                        .getColumnIndex("AOINAME")));
                // TIME is read as a long; it is the value both writers rely on to decide which row
                // is newest.
                locationEntity.setTime(cursor.getLong(cursor
                        .getColumnIndex("TIME")));
                locationEntity.setSpeed(cursor.getFloat(cursor
                        .getColumnIndex("SPEED")));
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        database.close();

        return locationEntity;
    }

    /**
     * Deletes every row; the next addGpsData or updateTable then inserts instead of updating.
     */
    public synchronized void clearTable() {
        // open database
        SQLiteDatabase database = mGPSDatabaseOpenHelper.getWritableDatabase();
        database.execSQL("DELETE FROM " + GPSDatabaseOpenHelper.GPS_TABLE_NAME);
        // close database
        database.close();
    }
    
    /**
     * Same newest-row rule as addGpsData, but only latitude, longitude, time, altitude, bearing,
     * provider, accuracy and speed are written, so an update keeps the row's address, building,
     * floor and satellite fields, while an insert leaves them NULL.
     */
    public synchronized void updateTable(Location locationEntity) {

        SQLiteDatabase database = mGPSDatabaseOpenHelper.getReadableDatabase();

        Cursor cursor = database.query(GPSDatabaseOpenHelper.GPS_TABLE_NAME, new String[] {
                "_ID", "SPEED"}, null, null,
                null, null, "TIME DESC");

        ContentValues values = new ContentValues();
        values.put("LATITUDE", locationEntity.getLatitude());
        values.put("LONGITUDE", locationEntity.getLongitude());
        // Location.getTime is in milliseconds since the epoch, and this value decides which row
        // later calls see as newest.
        values.put("TIME", locationEntity.getTime());
        values.put("ALTITUDE", locationEntity.getAltitude());
        values.put("BEARING", locationEntity.getBearing()); 
        values.put("PROVIDER", locationEntity.getProvider());
        values.put("ACCURACY", locationEntity.getAccuracy());
        values.put("SPEED", locationEntity.getSpeed());

        // insert when the table is empty, otherwise update the newest row
        if (cursor.getCount() == 0) {
            // insert
            database.insert(GPSDatabaseOpenHelper.GPS_TABLE_NAME, "", values);

        } else if (cursor.moveToFirst()) {
            // update
            int mLastId = cursor.getInt(cursor.getColumnIndex("_ID"));
            // The row's own id is written back, so the update leaves the key unchanged.
            values.put("_ID", mLastId);
            database.update(GPSDatabaseOpenHelper.GPS_TABLE_NAME, values,
                    "_ID = ?", new String[] {mLastId + ""});

        }

        cursor.close();
    }
}
