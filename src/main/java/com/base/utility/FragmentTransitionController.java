package com.base.utility;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.banglaappsmela.sexyjokes.R;

public class FragmentTransitionController {
	private static FragmentTransitionController _f_man = null;
	private Fragment _current;

	/**
	 * Created lazily. The one instance, and its _current, is shared by every caller.
	 */
	public static FragmentTransitionController getInstance() {
		if (_f_man == null)
			_f_man = new FragmentTransitionController();
		return _f_man;
	}

	public void GoTo(Fragment newFragment, Fragment context, boolean store_in_back_stack) {
		// Set before the commit, so getCurrentFragment reports the new fragment even before the
		// transaction has run.
		_current = newFragment;
		FragmentTransaction transaction = context.getActivity()
				.getSupportFragmentManager().beginTransaction();
		FragmentTrans(newFragment, context.getActivity(), newFragment
				.getClass().getName(), transaction, store_in_back_stack);

	}

	public void GoTo(Fragment newFragment, FragmentActivity context, boolean store_in_back_stack) {
		_current = newFragment;
		FragmentTransaction transaction = context.
				getSupportFragmentManager().beginTransaction();
		FragmentTrans(newFragment, context,
				newFragment.getClass().getName(), transaction, store_in_back_stack);
	}

	/**
	 * Pops the back stack down to the entry of the given fragment class.
	 *
	 * @param dest_class
	 * @param context
	 */
	public void BackTo(Class dest_class, Fragment context) {
		// Entries are matched by name, which FragmentTrans sets to the class name. Only fragments
		// added with store_in_back_stack set can be found.
		int stack_size = context.getActivity().getSupportFragmentManager()
				.getBackStackEntryCount();
		int i = 0;
		int j = stack_size;
		while (i < stack_size) {
			// Walks from the top entry down. On a match, j is the entry's 1-based position from
			// the bottom.
			FragmentManager.BackStackEntry backEntry = context
					.getActivity().getSupportFragmentManager()
					.getBackStackEntryAt(j - 1);
			String str = backEntry.getName();
			// Ends up as the fragment tagged with the matched name. If nothing matches, it is the
			// one tagged with the bottom entry's name.
			_current = context.getActivity().getSupportFragmentManager()
					.findFragmentByTag(str);
			if (str.equals(dest_class.getName())) {
				break; // get out from loop
			} else {
				--j;
				i++;
			}
		}
		if (j > 0) {
			// we found Fragment, pop everything above it
			for (i = stack_size; i > j; i--) {
				PopBack(context.getActivity());
			}
		} else
			// j has zero value thus Fragment is not found
			Print.e(context, "!!! WARNING !!! Nothing found in Fragment Manager Back Stack");

	}

	/**
	 * To reload fragment
	 *
	 * @param frg
	 */
	public void reload(Fragment frg) {
		FragmentTransaction ft = frg.getActivity()
				.getSupportFragmentManager().beginTransaction();

		// Detaching then attaching in one transaction rebuilds the fragment's view.
		ft.detach(frg);
		ft.attach(frg);
		ft.commit();
	}

	/**
	 * Get Active Fragment
	 */
	public Fragment getCurrentFragment() {
		return _current;
	}

	/**
	 * Fragment transition for an activity
	 *
	 * @param newFragment
	 * @param context
	 * @param name
	 * @param transaction
	 * @param backstack_store
	 */
	private void FragmentTrans(Fragment newFragment, FragmentActivity context,
			String name, FragmentTransaction transaction, boolean backstack_store) {
		// Replace whatever is in the fragment_container view with this
		// fragment,
		// and add the transaction to the back stack
		int no_frg = context.getSupportFragmentManager().getBackStackEntryCount();
		// The first fragment, shown while the back stack is empty, appears without slide
		// animations.
		if (no_frg > 0) {
			transaction.setCustomAnimations(R.anim.slide_in_right,
					R.anim.slide_out_left, R.anim.slide_in_left,
					R.anim.slide_out_right);
		}
		// The class name serves as both tag and back-stack name, and BackTo depends on this.
		transaction.replace(R.id.main_frame, newFragment, name);
		if (backstack_store)
			transaction.addToBackStack(name);
		// Commit the transaction
		transaction.commit();

	}

	/**
	 * Go to previous fragment
	 *
	 * @param context
	 */
	public void GoPreviousFragmentImmediately(FragmentActivity context) {
		FragmentManager fm = context.getSupportFragmentManager();
		if (fm.getBackStackEntryCount() > 0)
			PopBack(context);
	}

	private void PopBack(FragmentActivity context)
	{
		context.getSupportFragmentManager().beginTransaction().setCustomAnimations(
				android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		// popBackStack is asynchronous, so repeated calls from BackTo are queued and run later.
		context.getSupportFragmentManager().popBackStack();
	}

}
