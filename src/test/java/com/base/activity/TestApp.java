package com.base.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import androidhive.info.materialdesign.model.NavDrawerItem;

import com.banglaappsmela.sexyjokes.R;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/** drives the app as a user would, under Robolectric */
public class TestApp {

	public static MainActivity launch() {
		// setup() runs create, start and resume; idling then runs what they posted to the main
		// thread.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return activity;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** idles the main thread until done, while background work posts to it */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		// Five seconds of wall-clock time, the clock the background threads run on.
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			idle();
			if (done.call())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out");
			// The short sleep gives background threads time between idles.
			Thread.sleep(10);
		}
	}

	public static void choose(MainActivity activity, int entry) {
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		// The position and id are both the entry index; no row view is passed.
		drawer.performItemClick(null, entry, entry);
		idle();
	}

	public static NavDrawerItem shown(MainActivity activity) {
		return NavDrawerItem.getShown(activity.getSupportFragmentManager());
	}

	/** the nested fragment on top of the shown entry */
	public static Fragment top(MainActivity activity) {
		return shown(activity).getChildFragmentManager().findFragmentById(R.id.fa_parent);
	}

	/** taps a row of the category list shown */
	public static void tapCategory(MainActivity activity, int row) {
		ListView list = (ListView) top(activity).getView().findViewById(R.id.lv_groups);
		// Clicks a freshly built row view, so the row's own click handler runs, not the list's.
		list.getAdapter().getView(row, null, list).performClick();
		idle();
	}
}
