/*
 * Stand-in for the ads library's full-screen ad: the ad service is not rebuilt here, so an ad
 * is never loaded and isLoaded always answers false.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
