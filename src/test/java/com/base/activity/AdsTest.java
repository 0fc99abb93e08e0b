/*
 * checks how ads depend on the network and on time: the network check follows the shadowed
 * connectivity manager, a banner loads on a drawer choice only while a network is active, and the
 * interstitial dialog shows at most once per ad wait. Each test starts the activity through the
 * shared launch helper and drives it by drawer choices and direct calls to the activity's show
 * method.
 */
package com.base.activity;

import static com.base.activity.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.banglaappsmela.sexyjokes.R;
import com.base.common.CommonConstants;
import com.base.utility.ConnectionDetector;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * counts banner loads seen by the listener; JUnit makes a new instance for each test method,
	 * so it starts at zero in each test
	 */
	private int bannersLoaded;

	private static void dropNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// with no active network info, the app's network check is expected to report no network
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void networkCheckFollowsActiveNetwork() {
		MainActivity activity = launch();
		assertTrue(ConnectionDetector.isNetworkPresent(activity));
		dropNetwork(activity);
		assertFalse(ConnectionDetector.isNetworkPresent(activity));
	}

	@Test
	public void bannerLoadsOnlyWithNetwork() {
		MainActivity activity = launch();
		((AdView) activity.findViewById(R.id.adView)).setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				bannersLoaded++;
			}
		});
		// choosing the second entry while online loads the banner once; after the network is
		// dropped, choosing the first entry must not add a load
		choose(activity, 1);
		assertEquals(1, bannersLoaded);
		dropNetwork(activity);
		choose(activity, 0);
		assertEquals(1, bannersLoaded);
	}

	@Test
	public void interstitialAtMostOncePerWait() {
		MainActivity activity = launch();
		// moves the shadow clock a full wait past launch so the first show is allowed; the dialog
		// count taken next is the baseline
		ShadowSystemClock.advanceBy(Duration.ofSeconds(CommonConstants.AD_WAIT_IN_SEC));
		int shown = ShadowDialog.getShownDialogs().size();
		activity.show();
		// a second show right away must not open another dialog, so the count grows by one only
		activity.show();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		Dialog ad = ShadowDialog.getLatestDialog();
		ad.dismiss();
		// idles so the dismissal is handled; the steps after it expect a show to be refused one
		// second short of a full wait and allowed once the full wait has passed
		idle();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(CommonConstants.AD_WAIT_IN_SEC - 1));
		activity.show();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		activity.show();
		assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
	}
}
