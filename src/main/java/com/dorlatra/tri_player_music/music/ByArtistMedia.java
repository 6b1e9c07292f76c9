/*
 * Local tracks whose media store artist_id column equals the given id.
 */
package com.dorlatra.tri_player_music.music;

public class ByArtistMedia extends TrackListFragment {

	public static TrackListFragment newInstance(String id, String name) {
		return with(new ByArtistMedia(), "artist_id", id);
	}
}
