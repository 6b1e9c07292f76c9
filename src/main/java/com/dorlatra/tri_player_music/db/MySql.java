/*
 * Bookmark storage in the app-private SQLite file music.db; each call opens the file, creates the
 * table if missing, runs one count or insert and closes it again. A bookmark is a page enum name,
 * a title and an id, and the check needs all three to match exactly.
 */
package com.dorlatra.tri_player_music.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.dorlatra.tri_player_music.model.Constant;

public class MySql {

	private static SQLiteDatabase open(Context context) {
		SQLiteDatabase db = context.openOrCreateDatabase("music.db", Context.MODE_PRIVATE, null);
		// No key or column types are declared, so the same triple can be stored twice.
		db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks (page, title, id)");
		return db;
	}

	public static boolean checkIfBookmarkExist(Context context, Constant.Pages page, String title, String id) {
		SQLiteDatabase db = open(context);
		long count = DatabaseUtils.queryNumEntries(db, "bookmarks", "page = ? AND title = ? AND id = ?", new String[] { page.name(), title, id });
		db.close();
		return count > 0;
	}

	public static boolean addToBookmark(Context context, Constant.Pages page, String title, String id) {
		ContentValues values = new ContentValues();
		values.put("page", page.name());
		values.put("title", title);
		values.put("id", id);
		SQLiteDatabase db = open(context);
		long row = db.insert("bookmarks", null, values);
		db.close();
		return row != -1;
	}
}
