/*
 * Creates and recreates one SQLite table of location records, using Android's SQLiteOpenHelper.
 * The one-argument constructor fixes the database name and schema version 1. onCreate builds the
 * table the first time the database is opened. onUpgrade drops the table and rebuilds it, so any
 * version change discards every stored row.
 */
package com.obnofen.api.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PositionDatabaseOpenHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "DB_POSITION";;
	public static final String LOCATION_TABLEE_NAME = "T_POSITION";
	public PositionDatabaseOpenHelper(Context context) {
		// Passes a null cursor factory and version 1; raising this number makes onUpgrade run on
		// databases created at a lower version.
		this(context, DATABASE_NAME, null, 1);
	}

	public PositionDatabaseOpenHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each column name is wrapped in double quotes so SQLite reads it as an identifier.
		// Because _ID is declared INTEGER PRIMARY KEY it aliases the rowid, so SQLite assigns it
		// when an insert leaves it out. Under SQLite's affinity rules the declared type "Long"
		// maps to NUMERIC.
		db.execSQL(
			"CREATE TABLE " + '"' +	LOCATION_TABLEE_NAME + '"' + " ("
				    + '"' + "_ID" + '"' + " INTEGER PRIMARY KEY,"		//数据库唯一ID
				    + '"' + "CODE" + '"' + " TEXT,"						//错误码 正确返回为0
				    + '"' + "RESULT" + '"' + " TEXT,"						//地址信息结果  正确返回为“OK”
				    + '"' + "PROVIDER" + '"' + " TEXT,"					//提供定位的模块名称
				    + '"' + "LATITUDE" + '"' + " REAL,"					//纬度
				    + '"' + "LONGITUDE" + '"' + " REAL,"					//经度
				    + '"' + "ALTITUDE" + '"' + " REAL,"					//海拔
				    + '"' + "ACCURACY" + '"' + " REAL,"					//精度
				    + '"' + "BUILDINGID" + '"' + " TEXT,"					//楼ID
				    + '"' + "FLOOR" + '"' + " TEXT,"						//楼层
				    + '"' + "ADDRESS" + '"' + " TEXT,"					//地址
				    + '"' + "COUNTRY" + '"' + " TEXT,"					//国家
				    + '"' + "PROVINCE" + '"' + " TEXT,"					//省
				    + '"' + "CITY" + '"' + " TEXT,"						//城市
				    + '"' + "DISTRICT" + '"' + " TEXT,"					//县
				    + '"' + "STREET" + '"' + " INTEGER,"					//街道
				    + '"' + "STREETNUM" + '"' + " REAL,"					//街牌号信息
				    + '"' + "CITYCODE" + '"' + " REAL,"					//城市编码
				    + '"' + "ADCODE" + '"' + " REAL,"						//区域编码
				    + '"' + "POINAME" + '"' + " REAL,"					//POI名称
				    + '"' + "AOINAME" + '"' + " TEXT,"					//AOI信息名称
				    + '"' + "TIME" + '"' + " Long,"						//定位时间
				    + '"' + "DESCRIPTION" + '"' + " TEXT)"				//定位描述
		);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The table name is unquoted here, but it matches the quoted name used in onCreate because
		// it contains no special characters.
		String sql = "drop table if exists " + LOCATION_TABLEE_NAME;
		db.execSQL(sql);
		// Rebuilds the empty table after the drop, so every upgrade starts from no data.
		onCreate(db);

	}

}
