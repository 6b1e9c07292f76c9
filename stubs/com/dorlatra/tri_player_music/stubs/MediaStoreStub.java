package com.dorlatra.tri_player_music.stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

// Stand-in for the device's media store: it queries the audio rows it is given in SQLite
public class MediaStoreStub extends ContentProvider {

	private SQLiteDatabase mDb = SQLiteDatabase.create(null);

	public boolean onCreate() {
		mDb.execSQL("CREATE TABLE audio (title, artist_id, album_id, genre)");
		return true;
	}

	public void add(String... row) {
		mDb.execSQL("INSERT INTO audio VALUES (?, ?, ?, ?)", row);
	}

	/**
	 * Ignores the uri and reads one table, unlike the device store, which picks a table per uri.
	 */
	public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
		return mDb.query("audio", columns, where, args, null, null, order);
	}

	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	public int update(Uri uri, ContentValues values, String where, String[] args) {
		return 0;
	}

	public int delete(Uri uri, String where, String[] args) {
		return 0;
	}

	public String getType(Uri uri) {
		return null;
	}
}
