// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
// the listener of an interstitial ad.
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only onAdClosed exists here.
	 */
	public void onAdClosed() {
	}
}
