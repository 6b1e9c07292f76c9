/*
 * Parcelable track that keeps its fields in one array, in the order the constructor comment gives;
 * each getter reads a fixed index, and the parcel carries the whole array.
 */
package com.dorlatra.tri_player_music.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Track implements Parcelable {

	private String[] mFields;

	// id, name, artist id and name, album id and name, genre
	public Track(String... fields) {
		mFields = fields;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeStringArray(mFields);
	}

	public String getId() {
		return mFields[0];
	}

	public String getName() {
		return mFields[1];
	}

	public String getArtistId() {
		return mFields[2];
	}

	public String getArtistName() {
		return mFields[3];
	}

	public String getAlbumId() {
		return mFields[4];
	}

	public String getAlbumName() {
		return mFields[5];
	}

	public String getGenre() {
		// Index 6: a track made with fewer than seven fields throws here.
		return mFields[6];
	}
}
