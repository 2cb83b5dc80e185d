package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google's banner view (Google's ads are not served here): no ad ever loads, so it
 * stays empty.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads nothing in this stub, unlike the Ads SDK, which requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
