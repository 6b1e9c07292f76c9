/*
 * Local tracks whose media store album_id column equals the given id.
 */
package com.dorlatra.tri_player_music.music;

public class ByAlbumMedia extends TrackListFragment {

	public static TrackListFragment newInstance(String id, String name) {
		return with(new ByAlbumMedia(), "album_id", id);
	}
}
