/*
 * Reads rows of text from the app's SQLite database, whose file must already hold a "data" table,
 * because the nested open helper creates no tables. Callers build it with a Context, call open
 * before getAllCurser or close, and close it when done.
 */
package com.branenex.jc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DbHelper {

	// DBHelper-Constant

	public static final String DATABASE_NAME = "gfmsg.db";
	public static final int DATABASE_VERSION = 2;
	public static final String DATABASE_TABLE = "data";
	public static final String Column_id = "uid";
	public static final String Column_msg = "msg";
	/**
	 * Projection passed to the query, giving uid at index 0 and msg at index 1.
	 */
	String columns[] = new String[] { Column_id, Column_msg };
	private SQLiteDatabase ourDatabase;
	private DBHelper ourHelper;
	private final Context ourContext;

	public DbHelper(Context c)

	{
		ourContext = c;
	}

	// DB open/close
	public DbHelper open() {
		ourHelper = new DBHelper(ourContext);
		ourDatabase = ourHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		ourHelper.close();
	}

	/**
	 * Returns a cursor over all rows, unfiltered and unsorted, or null when the query throws, for
	 * example when the table is missing; the error is only logged.
	 */
	public Cursor getAllCurser() {
		Cursor c = null;
		try {
			c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null,
					null, null);
		} catch (Exception e) {
			Log.d("error", e.toString());
		}

		return c;
	}

	// Create DBHelper here

	private static class DBHelper extends SQLiteOpenHelper {
		public DBHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
