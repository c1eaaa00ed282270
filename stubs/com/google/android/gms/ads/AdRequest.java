// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
// an ad request carries nothing here.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		/**
		 * Takes no options here.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
