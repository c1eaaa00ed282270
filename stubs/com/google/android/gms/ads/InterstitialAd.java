// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
// an interstitial that is loaded once asked for, shows nothing, and closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Loaded at once, with no network request or ad unit ID check, unlike the SDK.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows nothing: the ad is used up and reported closed, so the app moves on. */
	public void show() {
		loaded = false;
		if (listener != null)
			listener.onAdClosed();
	}
}
