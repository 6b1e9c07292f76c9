/*
 * SoundCloud track list for one genre, sent as genres; the trailing & lets client_id follow.
 */
package com.dorlatra.tri_player_music.soundcloud;

import com.dorlatra.tri_player_music.music.TrackListFragment;

public class GenreSC extends TrackListFragment {

	public static TrackListFragment newInstance(String genre) {
		return with(new GenreSC(), "soundcloud", "/tracks?genres=%s&", genre);
	}
}
