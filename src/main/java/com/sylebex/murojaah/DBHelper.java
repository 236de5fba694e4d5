/*
 * Opens the local SQLite database through SQLiteOpenHelper. It creates the single table on first
 * use and rebuilds it, losing all rows, whenever the schema version rises.
 */
package com.sylebex.murojaah;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;

	protected static final String DATABASE_NAME = "murojaahdb";
	protected static final String TABLE_NAME = "murojaah";

	public DBHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		final String sql = "CREATE TABLE " + TABLE_NAME + " ( id INTEGER PRIMARY KEY,"
				+ " name TEXT, date TEXT, ayat1 TEXT, ayat2 TEXT, record_name TEXT, note TEXT " +
			 " ) ";
		db.execSQL(sql);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Any version change discards every stored row before onCreate recreates the empty table.
		final String sql = "DROP TABLE IF EXISTS "+TABLE_NAME;
		db.execSQL(sql);
		onCreate(db);
		
	}

}
