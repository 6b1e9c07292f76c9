/*
 * Jamendo track list for one album id; the trailing & lets client_id follow.
 */
package com.dorlatra.tri_player_music.jamendo;

import com.dorlatra.tri_player_music.music.TrackListFragment;

public class ByAlbumJam extends TrackListFragment {

	public static TrackListFragment newInstance(String id) {
		return with(new ByAlbumJam(), "jamendo", "/tracks/?format=json&album_id=%s&", id);
	}
}
