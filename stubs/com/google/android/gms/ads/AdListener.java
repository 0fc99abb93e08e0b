package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (an ad service, not on the
 * registry): the callbacks an ad view or interstitial gives.
 */
public abstract class AdListener {

	/**
	 * Only two callbacks here; the library's AdListener also has onAdFailedToLoad.
	 */
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
