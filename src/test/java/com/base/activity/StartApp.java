package com.base.activity;

import static com.base.activity.TestApp.*;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.banglaappsmela.sexyjokes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * the app's start on this machine: launches MainActivity under Robolectric,
 * the host here, and prints what a user sees on the first screen
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		// Prints rather than asserts, so it fails only if launching or the lookups do.
		MainActivity activity = launch();
		System.out.println("Title: " + activity.getTitle());
		ListAdapter drawer = ((ListView) activity.findViewById(R.id.left_drawer)).getAdapter();
		for (int i = 0; i < drawer.getCount(); i++)
			System.out.println("Drawer: " + drawer.getItem(i));
		// The first screen is the nested fragment on top of the shown entry.
		View shown = top(activity).getView();
		System.out.println("Header: " + ((TextView) shown.findViewById(R.id.tv_header)).getText());
		ListView list = (ListView) shown.findViewById(R.id.lv_groups);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			System.out.println("List: " + ((TextView) list.getAdapter().getView(i, null, list)).getText());
	}
}
