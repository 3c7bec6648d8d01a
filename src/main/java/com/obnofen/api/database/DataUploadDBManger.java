/*
 * Buffers location upload records in SQLite: each record is one T_DATA_UPLOAD row plus zero or
 * more T_WLAN and T_CELL rows that carry the same TIME value, which is the only link between them.
 * addLocationData writes a record and its children, getLocation reads every record back and
 * reattaches children by matching TIME, getItemCount counts records, and clearTable empties all
 * three tables. Each of these data methods is synchronized on the instance and opens and closes
 * its own database handle from the shared helper, so calls on one instance never overlap. Records
 * must carry distinct TIME values to come back with only their own wifi and cell rows.
 */
package com.obnofen.api.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obnofen.api.bean.NetInfo;
import com.obnofen.api.bean.UploadDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DataUploadDBManger {

    /**
     * Static, yet assigned by every constructor call, so all instances use the helper built by the
     * most recently constructed one.
     */
    private static DataUploadDatabaseOpenHelper helper;

    private static DataUploadDBManger instance;

    private AtomicInteger atomicInteger = new AtomicInteger();
    
    /**
     * Lazily creates the shared instance under a class lock; only the first caller's context is
     * used, and contexts passed later are ignored.
     */
    public static DataUploadDBManger getInstance(Context context) {
        if (instance == null) {
            synchronized (DataUploadDBManger.class) {
                if (instance == null) {
                    instance = new DataUploadDBManger(context);
                }
            }
        }
        return instance;
    }

    public DataUploadDBManger(Context context) {
        // Built on the application context so the helper does not keep a shorter-lived context,
        // such as an activity, reachable.
        helper = new DataUploadDatabaseOpenHelper(context.getApplicationContext());
    }

    /**
     * Writes the main row first, then one T_WLAN row per wifi item and one T_CELL row per cell
     * item, each stamped with the record's TIME. The inserts are separate statements with no
     * transaction around them, so if one throws part way, the rows already written stay in place.
     */
    public synchronized void addLocationData(UploadDataBean locationEntity) {
        // open database
        SQLiteDatabase database = helper.getWritableDatabase();
        // insert data
        ContentValues values = new ContentValues();
        values.put("USERAGENT", locationEntity.getUserAgent());
        values.put("NETWORK", locationEntity.getNetwork());

        values.put("VERSION", locationEntity.getVersion());

        values.put("IMEI", locationEntity.getImei());
        values.put("IMSI", locationEntity.getImsi());
        values.put("TIME", locationEntity.getTime());
        
        values.put("LATITUDE", locationEntity.getLatitude());
        values.put("LONGITUDE", locationEntity.getLongitude());
        values.put("ALTITUDE", locationEntity.getAltitude());

        // The row id returned by insert is not kept; children are tied to this row only through
        // the TIME value they copy.
        database.insert(DataUploadDatabaseOpenHelper.DATA_UPLOAD_TABLE_NAME, "", values);
        for(NetInfo.WifiItem wlan : locationEntity.getWlans()) {
            ContentValues wifiValue = new ContentValues();
            wifiValue.put("WLANNAME", wlan.getWlanName());
            wifiValue.put("WLANID", wlan.getWlanId());
            wifiValue.put("WLANRSS", wlan.getWlanRss());
            wifiValue.put("TIME", locationEntity.getTime());
            database.insert(DataUploadDatabaseOpenHelper.WLAN_TABLE_NAME, "", wifiValue);
        }

        for(NetInfo.CellItem item : locationEntity.getCellinfos()) {

            ContentValues cellValue = new ContentValues();
            cellValue.put("MCC", item.getMcc());
            cellValue.put("MNC", item.getMnc());
            cellValue.put("LAC", item.getLac());
            cellValue.put("CID", item.getCid());
            cellValue.put("SID", item.getSid());
            cellValue.put("RSS", item.getRss());
            // SQLite column names are case-insensitive, so "Time" fills the TIME column that
            // getLocation filters on.
            cellValue.put("Time", locationEntity.getTime());
            database.insert(DataUploadDatabaseOpenHelper.CELL_TABLE_NAME, "", cellValue);
        }

        // close database
        database.close();
    }

    /**
     * Scans every T_DATA_UPLOAD row and, for each, runs one T_CELL and one T_WLAN query filtered
     * on that row's TIME, so reading n records costs 2n+1 queries; an empty table yields an empty
     * list. Two records with the same TIME each receive the children of both.
     */
    public synchronized List<UploadDataBean> getLocation() {
        // open database
        SQLiteDatabase database = helper.getReadableDatabase();

        // query data from database

        String allLocationQuerySql = "T_DATA_UPLOAD";

        Cursor cursor = database.query(allLocationQuerySql, null, null, null, null, null, null);

        List<UploadDataBean> locationEntityList = new ArrayList<UploadDataBean>();

        while (cursor.moveToNext()) {

            UploadDataBean locationEntity = new UploadDataBean();

            locationEntity.setUserAgent(cursor.getString(cursor.getColumnIndex("USERAGENT")));
            locationEntity.setNetwork(cursor.getString(cursor.getColumnIndex("NETWORK")));

            locationEntity.setVersion(cursor.getString(cursor.getColumnIndex("VERSION")));

            locationEntity.setImei(cursor.getString(cursor.getColumnIndex("IMEI")));
            locationEntity.setImsi(cursor.getString(cursor.getColumnIndex("IMSI")));

            locationEntity.setLatitude(cursor.getDouble(cursor.getColumnIndex("LATITUDE")));
            locationEntity.setLongitude(cursor.getDouble(cursor.getColumnIndex("LONGITUDE")));
            locationEntity.setAltitude(cursor.getDouble(cursor.getColumnIndex("ALTITUDE")));

            // TIME is read as a long and then bound as text; because the child TIME columns have
            // INTEGER affinity, SQLite converts the text before comparing, so a time of 1500 bound
            // as "1500" matches a stored 1500.
            long time = cursor.getLong(cursor.getColumnIndex("TIME"));

            locationEntity.setTime(time);

            String allCellWlanQuerySql = "T_CELL";
            Cursor cellCursor = database.query(allCellWlanQuerySql,
                    new String[]{"MCC", "MNC", "LAC", "CID", "SID", "RSS", "TIME"},
                    "TIME == ?", new String[] { time + "" }, null, null, null);

            List<NetInfo.CellItem> celllist = new ArrayList<NetInfo.CellItem>();

            while (cellCursor.moveToNext()) {
                NetInfo.CellItem item = new NetInfo.CellItem();

                // Positions 0 to 5 follow the projection order passed to the query, not the
                // table's column order; the TIME column at position 6 is fetched but not copied
                // into the item.
                item.setMcc(cellCursor.getInt(0));
                item.setMnc(cellCursor.getInt(1));
                item.setLac(cellCursor.getInt(2));
                item.setCid(cellCursor.getInt(3));
                item.setSid(cellCursor.getInt(4));

                item.setRss(cellCursor.getInt(5));

                celllist.add(item);
            }
            cellCursor.close();

            locationEntity.setCellinfos(celllist);

            String allwlanQuerySql = "T_WLAN";
            Cursor wlanCursor = database.query(allwlanQuerySql,
                    new String[]{"WLANNAME", "WLANID", "WLANRSS", "TIME"},
                    "TIME == ?", new String[] { time + "" }, null, null, null);

            List<NetInfo.WifiItem> wlanlist = new ArrayList<NetInfo.WifiItem>();

            while (wlanCursor.moveToNext()) {
                NetInfo.WifiItem item = new NetInfo.WifiItem();

                // Positions 0 to 2 follow this query's projection; the stored TIME is again left
                // out of the item.
                item.setWlanName(wlanCursor.getString(0));
                item.setWlanId(wlanCursor.getString(1));
                item.setWlanRss(wlanCursor.getInt(2));
                wlanlist.add(item);
            }

            wlanCursor.close();

            locationEntity.setWlans(wlanlist);

            locationEntityList.add(locationEntity);

        }
        // close cursor
        cursor.close();
        // close database
        database.close();
        // return entity list

        return locationEntityList;
    }

    /**
     * Counts only T_DATA_UPLOAD rows, so wifi and cell child rows do not add to the total.
     * COUNT(*) always returns exactly one row, which is why the result of moveToFirst is not
     * checked; an empty table gives 0.
     */
    public synchronized long getItemCount() {

        SQLiteDatabase database = helper.getReadableDatabase();

        long count = 0;

        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM T_DATA_UPLOAD", null);
        if (cursor != null) {
            cursor.moveToFirst();
            count = cursor.getLong(0);
            cursor.close();
        }

        database.close();

        return count;

    }

    /**
     * Empties all three tables with separate statements; no table references another, so the order
     * of the deletes does not matter.
     */
    public synchronized void clearTable() {
        // open database
        SQLiteDatabase database = helper.getWritableDatabase();
        database.execSQL("DELETE FROM T_DATA_UPLOAD");
        database.execSQL("DELETE FROM T_WLAN");
        database.execSQL("DELETE FROM T_CELL");
        // close database
        database.close();
    }
}
