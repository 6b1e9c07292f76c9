/*
 * SoundCloud track list for one user id, placed in the path; ? lets client_id follow.
 */
package com.dorlatra.tri_player_music.soundcloud;

import com.dorlatra.tri_player_music.music.TrackListFragment;

public class ByArtistSC extends TrackListFragment {

	public static TrackListFragment newInstance(String id) {
		return with(new ByArtistSC(), "soundcloud", "/users/%s/tracks?", id);
	}
}
