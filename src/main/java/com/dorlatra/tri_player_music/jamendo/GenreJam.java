/*
 * Jamendo track list for one tag, sent as the tags parameter, e.g. tags=rock.
 */
package com.dorlatra.tri_player_music.jamendo;

import com.dorlatra.tri_player_music.music.TrackListFragment;

public class GenreJam extends TrackListFragment {

	public static TrackListFragment newInstance(String genre) {
		return with(new GenreJam(), "jamendo", "/tracks/?format=json&tags=%s&", genre);
	}
}
