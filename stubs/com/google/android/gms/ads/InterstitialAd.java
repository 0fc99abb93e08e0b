package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not on the
 * registry): it fetches nothing. A load completes on the main thread's next
 * turn, as a real one completes later; show() covers the screen with a blank
 * full-screen dialog, and closing it tells the listener.
 */
public class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		Dialog dialog = new Dialog(context,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (adListener != null)
					adListener.onAdClosed();
			}
		});
		dialog.show();
	}
}
