package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize (an ad service, not on the
 * registry): only the banner size the app asks for.
 */
public class AdSize {

	/**
	 * Only BANNER here; the library also defines other sizes, like SMART_BANNER.
	 */
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
