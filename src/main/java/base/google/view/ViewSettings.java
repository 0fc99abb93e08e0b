package base.google.view;

import android.app.Activity;

import com.banglaappsmela.sexyjokes.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewSettings {

	/**
	 * loads a banner ad into the activity's banner view
	 */
	public static void setBannerAd(Activity activity) {
		AdView adView = (AdView) activity.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
