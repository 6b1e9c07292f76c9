/*
 * Local tracks whose media store genre column equals the given value.
 */
package com.dorlatra.tri_player_music.music;

public class ByGenreMedia extends TrackListFragment {

	public static TrackListFragment createInstance(String genre) {
		return with(new ByGenreMedia(), "genre", genre);
	}
}
