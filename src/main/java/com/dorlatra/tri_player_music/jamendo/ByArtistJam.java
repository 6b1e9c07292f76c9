/*
 * Jamendo track list for one artist id; the trailing & lets client_id follow.
 */
package com.dorlatra.tri_player_music.jamendo;

import com.dorlatra.tri_player_music.music.TrackListFragment;

public class ByArtistJam extends TrackListFragment {

	public static TrackListFragment newInstance(String id) {
		return with(new ByArtistJam(), "jamendo", "/tracks/?format=json&artist_id=%s&", id);
	}
}
