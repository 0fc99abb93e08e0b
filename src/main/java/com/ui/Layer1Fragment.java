/*
 * Shows a list of top-level groups and opens the first story of whichever group is tapped, reusing
 * one StoryFragment per created view. The group list and header text are handed in through
 * initList and initHeaderMessage, and only reach the screen once onCreateView has run. Static
 * flags here, in StoryFragment and in MainActivity tell the screens which one is current and
 * whether navigation is moving forward. The hosting activity must be a MainActivity that also
 * implements IAdView, or the casts throw ClassCastException.
 */
package com.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidhive.info.materialdesign.utility.FragmentNested;

import base.google.view.ViewSettings;

import com.banglaappsmela.sexyjokes.R;
import com.base.activity.MainActivity;
import com.base.utility.ConnectionDetector;
import com.base.utility.Print;
import com.base.utility.ViewInstantiate;
import com.xml.Layer1Obj;
import com.xml.Layer2Obj;

import java.util.ArrayList;

public class Layer1Fragment extends FragmentNested {

	/**
	 * Static, so it is shared by every instance; it is set true each time this screen's view is
	 * created.
	 */
	public static boolean is_select_an_activity_screen = false;

	private View m_view;
	private ListView lvHubSelection;
	private ArrayList<Layer1Obj> layer1Objs = new ArrayList<Layer1Obj>();

	public ArrayList<Layer2Obj> layer2Objs;

	/**
	 * Kept by reference, but the TextView receives only a copy of the text, taken when the view is
	 * created or when initHeaderMessage runs.
	 */
	private StringBuilder headerMessage = new StringBuilder("");

	private int selectedItemPos = 0;

	private StringBuilder storyMessage = new StringBuilder("");

	TextView tv_header;

	StoryFragment storyFragment;

	Layer2Obj selectedObj;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("header_message", headerMessage.toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		clrForwardTransStates();
		Print.e(this, "onCreate");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		clrTransStates();
		Print.e(this, "onCreateView");

		// A fresh StoryFragment is built every time the view is recreated, with a back-reference
		// so the story screen can reach this list.
		storyFragment = new StoryFragment();
		storyFragment.layer1Frag = this;

		Layer1Fragment.is_select_an_activity_screen = true;
		StoryFragment.storyView = false;

		m_view = inflater.inflate(R.layout.lout_selected_layer, null);

		tv_header = (TextView) m_view.findViewById(R.id.tv_header);
		tv_header.setText("" + headerMessage.toString());
		// The ad is shown only when arriving without a forward transition; a row click sets that
		// flag true just before navigating away.
		if (!MainActivity.forwardTransction) {
			((IAdView) getActivity()).show();
		}

		lvHubSelection = (ListView) m_view.findViewById(R.id.lv_groups);
		// The adapter receives whatever list layer1Objs holds now, so initList must be called
		// before this for any rows to appear.
		lvHubSelection.setAdapter(new AdapterHubSelection(getActivity(), 0,
				layer1Objs));

		((MainActivity) getActivity()).setBannerVisibility(View.VISIBLE);

		return m_view;
	}

	@Override
	public void onResume() {
		super.onResume();
		Print.e(this, "onResume");
		ViewInstantiate.Instantiate(getActivity());
		if (ConnectionDetector.isNetworkPresent(getActivity()))
			ViewSettings.setBannerAd(getActivity());
	}

	@Override
	public void onPause() {
		super.onPause();
		Print.e(this, "onPause");
	}

	@Override
	public void onDestroy() {
		Print.e(this, "onDestroy");
		super.onDestroy();
	}

	class AdapterHubSelection extends ArrayAdapter<Layer1Obj> {
		ArrayList<Layer1Obj> hubs;
		Context ctx;

		public AdapterHubSelection(Context context, int textViewResourceId,
				ArrayList<Layer1Obj> hubs) {
			super(context, textViewResourceId, hubs);
			this.hubs = hubs;
			ctx = context;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) ctx
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(
						R.layout.lout_list_view_single_text_view_item_row,
						null);
			}
			// A null entry keeps the row's old text, and a null name throws NullPointerException.
			Layer1Obj layer1Obj = hubs.get(position);
			if (layer1Obj != null) {
				TextView tvhubs = (TextView) v.findViewById(R.id.tv_item);
				tvhubs.setText("" + layer1Obj.getName().toString());
			}

			// open the first story of the tapped group
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The group must have at least one Layer2Obj, since index 0 is read; an empty
					// list throws IndexOutOfBoundsException.
					layer2Objs = layer1Objs.get(position).getLayer2Objs();
					storyFragment.reloadNewItem(0);
					storyFragment.setStoriesPath(layer2Objs.get(0).getStoryPath());
					storyFragment.setStoryName(layer1Objs.get(position).getName());

					storyFragment.initHeaderMessage(layer2Objs.get(0).getStoryName());
					// These flags are set before navigating, so the story screen starts in story
					// mode, and a later onCreateView here skips the ad while the flag stays true.
					MainActivity.forwardTransction = true;
					StoryFragment.storyView = true;
					gotoFragment(storyFragment);

				}
			});

			return v;
		}
	}

	private void clrTransStates() {

	}

	private void clrForwardTransStates() {

	}

	public void reloadList(ArrayList<Layer1Obj> subGroups) {
		layer1Objs = subGroups;
		// Throws NullPointerException if called before onCreateView. invalidate only redraws the
		// ListView, and the adapter keeps the list it was built with.
		lvHubSelection.invalidate();
	}

	public void initList(ArrayList<Layer1Obj> subGroups) {
		this.layer1Objs = subGroups;
	}

	public void initHeaderMessage(StringBuilder headerMessage) {
		this.headerMessage = headerMessage;
		// Before the view exists, the stored builder is what onCreateView displays later.
		if (tv_header != null)
			tv_header.setText(headerMessage.toString());
	}

	@Override
	public void awake() {
		Print.e(this, "awake");
		// The banner is set up only with a network, but the IAdView show call runs either way.
		if (ConnectionDetector.isNetworkPresent(getActivity()))
			ViewSettings.setBannerAd(getActivity());

		((IAdView) getActivity()).show();
	}

	@Override
	public void hide() {
		Print.e(this, "hide");
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void reload() {
	}

}
