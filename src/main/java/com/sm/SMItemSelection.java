/*
 * Drawer entry whose view hosts a nested Layer1Fragment listing this entry's Layer1Obj items under
 * a header built from the entry's title. onCreateView creates that child fragment and places it in
 * the fa_parent container; onResume and fire then push the same title and list into it again.
 * groupItems exists only after onCreateView has run, so onResume and fire need that call to have
 * happened first.
 */
package com.sm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidhive.info.materialdesign.model.Divider;
import androidhive.info.materialdesign.model.NavDrawerItem;

import com.banglaappsmela.sexyjokes.R;
import com.base.utility.Print;
import com.ui.Layer1Fragment;
import com.xml.Layer1Obj;

import java.util.ArrayList;

public class SMItemSelection extends NavDrawerItem {

	Layer1Fragment groupItems;
	ArrayList<Layer1Obj> subObjs;

	public SMItemSelection() {}

	@SuppressLint("ValidFragment")
	public SMItemSelection(ActionBarActivity context, boolean showAB_selected,
			String toolbarTitle, int iconId, int selectedIconId, int menuIconId,
			ArrayList<Layer1Obj> subObjs, Divider... divider) {
		super(context, showAB_selected, toolbarTitle, iconId, selectedIconId,
				menuIconId, divider);
		this.subObjs = subObjs;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's own layout parameters from the XML are not
		// applied.
		View m_view = inflater.inflate(R.layout.lout_frag_parent_nested_frags, null);

		groupItems = new Layer1Fragment();
		groupItems.initHeaderMessage(new StringBuilder(getTitle()));
		groupItems.initList(subObjs);
		Print.e(this, "onCreateView");
		// Sets the container id before the child fragment is added.
		initialize(R.id.fa_parent);
		addFragment(groupItems);

		return m_view;
	}

	@Override
	public void onDestroy() {
		Print.e(this, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onResume() {
		Print.e(this, "onResume");

		// Header and list are re-applied on every resume, before the superclass resume runs.
		groupItems.initHeaderMessage(new StringBuilder(getTitle()));
		groupItems.initList(subObjs);

		super.onResume();
	}

	@Override
	public void onPause() {
		Print.e(this, "onPause");
		super.onPause();
	}

	@Override
	public void fire() {
		action();
	}

	private void action() {
		// The superclass handling runs first; the child list is then reloaded and its header
		// reset.
		super.fire();

		groupItems.reloadList(subObjs);
		groupItems.initHeaderMessage(new StringBuilder(getTitle()));

	}

}
