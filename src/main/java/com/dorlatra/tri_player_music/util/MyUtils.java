/*
 * View fade helpers: fade-in makes the view visible before animating, while fade-out starts its
 * animation and then sets GONE at once, not when the animation ends.
 */
package com.dorlatra.tri_player_music.util;

import android.view.View;
import android.view.animation.AnimationUtils;

public class MyUtils {

	public static void setFadeIn(View view) {
		view.setVisibility(View.VISIBLE);
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in));
	}

	public static void setFadeOut(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out));
		view.setVisibility(View.GONE);
	}
}
