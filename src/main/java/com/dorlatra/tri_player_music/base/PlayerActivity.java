/*
 * Base activity that looks up the player bar once created and can build an ad banner with a given
 * unit id, attaching it to that bar only when show is true.
 */
package com.dorlatra.tri_player_music.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dorlatra.tri_player_music.R;
import com.google.android.gms.ads.AdView;

public class PlayerActivity extends Activity {

	protected ViewGroup mPlayerBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPlayerBar = findViewById(R.id.playerBar);
	}

	protected void initAds(String unitId, boolean show) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(unitId);
		if (show) {
			mPlayerBar.addView(adView);
		}
	}
}
