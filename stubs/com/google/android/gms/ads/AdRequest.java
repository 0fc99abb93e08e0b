package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not on the
 * registry): a request that carries nothing.
 */
public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		/**
		 * Builds an empty request; the real Builder offers options like addTestDevice.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
