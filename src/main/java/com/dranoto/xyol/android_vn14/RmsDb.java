/*
 * Keeps named byte records in one SQLite table, rms, keyed by name. Every call opens the database
 * through a fresh helper, which creates the table on first use, and closes it in a finally block.
 * readFile and setDataKV are synchronized on the class, so only one thread at a time holds the
 * database. fileState and getDataByKey build on readFile, and strings go in and come out as UTF-8
 * bytes.
 */
package com.dranoto.xyol.android_vn14;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.nio.charset.StandardCharsets;

/**
 * The records: named values in one SQLite table in the app's private storage.
 */
public class RmsDb
{
	private static SQLiteDatabase open()
	{
		return new SQLiteOpenHelper(Game_Canvas.instent.getContext(), "xyol_rms.db", null, 1)
		{
			public void onCreate(SQLiteDatabase db)
			{
				db.execSQL("CREATE TABLE rms (name TEXT PRIMARY KEY, data BLOB NOT NULL)");
			}

			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
			{
			}
		}.getWritableDatabase();
	}

	/** The record's bytes, or null when there is none. */
	public static synchronized byte[] readFile(String name)
	{
		SQLiteDatabase db = open();
		try
		{
			Cursor c = db.query("rms", new String[] { "data" }, "name = ?", new String[] { name }, null, null, null);
			// moveToFirst is false when no row matches, and the primary key allows at most one row
			// per name.
			byte[] data = c.moveToFirst() ? c.getBlob(0) : null;
			c.close();
			return data;
		}
		finally
		{
			db.close();
		}
	}

	public static boolean fileState(String name)
	{
		return readFile(name) != null;
	}

	public static String getDataByKey(String key)
	{
		byte[] data = readFile(key);
		return data == null ? null : new String(data, StandardCharsets.UTF_8);
	}

	public static synchronized boolean setDataKV(String key, String value)
	{
		SQLiteDatabase db = open();
		try
		{
			ContentValues values = new ContentValues();
			values.put("name", key);
			values.put("data", value.getBytes(StandardCharsets.UTF_8));
			// CONFLICT_REPLACE overwrites the row that has the same name, and the result is true
			// unless the insert returns -1.
			return db.insertWithOnConflict("rms", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
		}
		finally
		{
			db.close();
		}
	}
}
