/*
 * SoundCloud track list for one group id, placed in the path before tracks.
 */
package com.dorlatra.tri_player_music.soundcloud;

import com.dorlatra.tri_player_music.music.TrackListFragment;

public class ByGroupSC extends TrackListFragment {

	public static TrackListFragment newInstance(String id) {
		return with(new ByGroupSC(), "soundcloud", "/groups/%s/tracks?", id);
	}
}
