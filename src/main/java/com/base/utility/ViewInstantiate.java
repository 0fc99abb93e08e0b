package com.base.utility;

import android.app.Activity;

public class ViewInstantiate {

	/**
	 * binds the activity-wide helpers that views use to this activity
	 */
	public static void Instantiate(Activity activity) {
		Device.getInstance(activity);
	}
}
