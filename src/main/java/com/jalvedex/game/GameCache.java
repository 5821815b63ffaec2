/*
 * SQLiteOpenHelper for a key/value cache file at schema version 1. initCache opens it for writing
 * at once, so onCreate builds the table then and not on first use.
 */
package com.jalvedex.game;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's cache: a database of that name in the app's storage, opened by initCache and
 * released by close.
 */
public class GameCache extends SQLiteOpenHelper {
	public GameCache(String name, Context ctx) {
		super(ctx, name, null, 1);
	}

	public void initCache() {
		getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, value BLOB)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
