/*
 * Reports whether the device's active network is connected.
 */
package com.base.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {

	/**
	 * true when the active network is connected
	 */
	public static boolean isNetworkPresent(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null and so false.
		return info != null && info.isConnected();
	}
}
