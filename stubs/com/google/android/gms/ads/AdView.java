package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

// Stand-in for the ad banner: it keeps its unit id and shows nothing
public class AdView extends View {

	private String mAdUnitId;

	public AdView(Context context) {
		super(context);
	}

	/**
	 * Resettable; Google's throws.
	 */
	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}
}
