package androidhive.info.materialdesign.model;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBarActivity;

import androidhive.info.materialdesign.utility.FragmentNested;

/**
 * an entry of the navigation drawer: a fragment in the activity's frame that
 * holds its nested fragments in a container of its own view
 */
public class NavDrawerItem extends Fragment {

	protected ActionBarActivity context;
	private String title;
	private int containerId;

	public NavDrawerItem() {}

	@SuppressLint("ValidFragment")
	public NavDrawerItem(ActionBarActivity context, boolean showActionBar,
			String title, int iconId, int selectedIconId, int menuIconId,
			Divider... dividers) {
		this.context = context;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * shows this entry and hides the one shown before
	 */
	public void fire() {
		FragmentManager fm = context.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		NavDrawerItem shown = getShown(fm);
		if (shown != null && shown != this) {
			shown.hide();
			ft.hide(shown);
		}
		ft.show(this).commit();
		fm.executePendingTransactions();
		context.setTitle(title);
		awake();
	}

	public void awake() {
		FragmentNested top = getTop();
		if (top != null)
			top.awake();
	}

	public void hide() {
		FragmentNested top = getTop();
		if (top != null)
			top.hide();
	}

	public void reload() {
		FragmentNested top = getTop();
		if (top != null)
			top.reload();
	}

	/**
	 * names the container, inside this entry's view, of the nested fragments
	 */
	public void initialize(int containerId) {
		this.containerId = containerId;
	}

	/**
	 * puts the root nested fragment into the container
	 */
	public void addFragment(FragmentNested fragment) {
		getChildFragmentManager().beginTransaction().add(containerId, fragment)
				.commit();
		getChildFragmentManager().executePendingTransactions();
	}

	/**
	 * tells the nested fragment on top and pops it; false at the entry's root
	 */
	public boolean onBackPressed() {
		FragmentManager fm = getChildFragmentManager();
		if (fm.getBackStackEntryCount() == 0)
			return false;
		getTop().onBackPressed();
		fm.popBackStack();
		return true;
	}

	private FragmentNested getTop() {
		return (FragmentNested) getChildFragmentManager().findFragmentById(
				containerId);
	}

	/**
	 * the entry shown in the given activity's fragment manager, if any
	 */
	public static NavDrawerItem getShown(FragmentManager fm) {
		if (fm.getFragments() != null)
			for (Fragment f : fm.getFragments())
				if (f instanceof NavDrawerItem && !f.isHidden())
					return (NavDrawerItem) f;
		return null;
	}
}
