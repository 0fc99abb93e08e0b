/*
 * Builds the navigation drawer from asset XML files and runs the banner and interstitial ads.
 * onCreate parses the group file, each group's layer-one file and each of those entries' layer-two
 * file, then wraps every group in a drawer entry and appends Apps Bangla and Exit. Drawer titles
 * and entries share one order, so a clicked position fires the entry at that index. The back key
 * goes to the shown entry before the activity.
 */
package com.base.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidhive.info.materialdesign.model.NavDrawerItem;

import com.banglaappsmela.sexyjokes.R;
import com.base.common.CommonConstants;
import com.base.common.Debug;
import com.base.utility.AppRater;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sm.ExitApp;
import com.sm.SMItemSelection;
import com.ui.AppsBanglaFragment;
import com.ui.IAdView;
import com.xml.GroupObj;
import com.xml.Layer1Obj;
import com.xml.XmlLoader;

import java.util.ArrayList;

public class MainActivity extends ActionBarActivity implements IAdView {

	public static boolean forwardTransction = false;

	private static final String GROUP_FILE = "groups.xml";

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ArrayList<NavDrawerItem> navItems = new ArrayList<NavDrawerItem>();
	private AdView adView;
	private InterstitialAd interstitial;
	/**
	 * Earliest elapsedRealtime, in milliseconds, at which show may display the next interstitial;
	 * starting at 0 lets the first loaded ad through at once.
	 */
	private long nextAdTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// the drawer entries are built anew below, so none is restored
		super.onCreate(null);
		setContentView(R.layout.activity_main);

		adView = (AdView) findViewById(R.id.adView);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// Requests a fresh ad as soon as one closes, so isLoaded can be true again by the
				// next show call.
				interstitial.loadAd(new AdRequest.Builder().build());
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());

		// one entry per story group, then Apps Bangla and Exit
		for (GroupObj group : XmlLoader.parseGroup(GROUP_FILE, this).getGroups()) {
			ArrayList<Layer1Obj> layer1Objs = XmlLoader.parseLayer1(
					group.getLayer1RootPath(), this).getLayer1Objs();
			for (Layer1Obj layer1Obj : layer1Objs)
				layer1Obj.addLayer2Objs(XmlLoader.parseLayer2(
						layer1Obj.getLayer2RootPath(), this).getLayer2Objs());
			group.addLayer1Objs(layer1Objs);
			navItems.add(new SMItemSelection(this, true, group.getName()
					.toString(), 0, 0, 0, group.getLayer1Objs()));
		}
		navItems.add(new AppsBanglaItem(this,
				getString(R.string.apps_bangla_title)));
		navItems.add(new ExitApp(this, true, getString(R.string.tv_exit_title),
				0, 0, 0));

		ArrayList<String> titles = new ArrayList<String>();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		for (NavDrawerItem item : navItems) {
			// Adding and hiding in the same transaction keeps every entry out of sight until fire
			// shows one.
			ft.add(R.id.main_frame, item);
			ft.hide(item);
			titles.add(item.getTitle());
		}
		// The commit runs later; the first fire in onPostCreate executes it along with its own
		// transaction through executePendingTransactions.
		ft.commit();

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, titles));
		drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				drawerLayout.closeDrawer(drawerList);
				forwardTransction = false;
				navItems.get(position).fire();
			}
		});

		AppRater.app_launched(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Index 0 is the first group, or Apps Bangla when the group file lists none.
		super.onPostCreate(savedInstanceState);
		// the entries' views are made by now: show the first group
		navItems.get(0).fire();
	}

	@Override
	public void onBackPressed() {
		NavDrawerItem shown = NavDrawerItem.getShown(getSupportFragmentManager());
		// An entry returns false when its nested back stack is empty, so the activity's own back
		// handling runs only then.
		if (shown == null || !shown.onBackPressed())
			super.onBackPressed();
	}

	/**
	 * shows an interstitial ad, at most once in AD_WAIT_IN_SEC seconds
	 */
	@Override
	public void show() {
		long now = SystemClock.elapsedRealtime();
		// When no ad is loaded nothing is shown and nextAdTime stays as it was, so the next call
		// may still show one.
		if (Debug.showAd && now >= nextAdTime && interstitial.isLoaded()) {
			// The 1000L makes the seconds-to-milliseconds product a long.
			nextAdTime = now + CommonConstants.AD_WAIT_IN_SEC * 1000L;
			interstitial.show();
		}
	}

	public void setBannerVisibility(int visibility) {
		adView.setVisibility(visibility);
	}

	/**
	 * the drawer entry that shows the Apps Bangla web page
	 */
	public static class AppsBanglaItem extends NavDrawerItem {

		/**
		 * The framework needs this public no-argument constructor to recreate the fragment.
		 */
		public AppsBanglaItem() {}

		@SuppressLint("ValidFragment")
		AppsBanglaItem(ActionBarActivity context, String title) {
			super(context, true, title, 0, 0, 0);
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View m_view = inflater.inflate(R.layout.lout_frag_parent_nested_frags, null);
			// Must come before addFragment, which adds into whichever container was named last.
			initialize(R.id.fa_parent);
			addFragment(new AppsBanglaFragment());
			return m_view;
		}
	}
}
