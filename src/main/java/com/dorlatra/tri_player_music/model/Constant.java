/*
 * Page kinds; bookmarks store a page by its enum name.
 */
package com.dorlatra.tri_player_music.model;

public class Constant {

	public enum Pages {
		MEDIA_ARTIST, MEDIA_ALBUM, MEDIA_GENRE, JAM_GENRE, JAM_ARTIST, JAM_ALBUM, SC_GENRE, SC_ARTIST, SC_USER, SC_GROUP
	}
}
