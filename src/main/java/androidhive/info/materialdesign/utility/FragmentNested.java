package androidhive.info.materialdesign.utility;

import android.support.v4.app.Fragment;

/**
 * a fragment nested inside a drawer entry; the entry passes its own
 * awake/hide/reload and the back key on to the one on top
 */
public abstract class FragmentNested extends Fragment {

	public abstract void awake();

	public abstract void hide();

	public abstract void onBackPressed();

	public abstract void reload();

	/**
	 * puts the next fragment on top of this one, inside the same entry
	 */
	public void gotoFragment(FragmentNested next) {
		getFragmentManager().beginTransaction().replace(getId(), next)
				.addToBackStack(null).commit();
	}
}
