package com.sm;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidhive.info.materialdesign.model.Divider;
import androidhive.info.materialdesign.model.NavDrawerItem;

import com.banglaappsmela.sexyjokes.R;
import com.base.utility.Print;

public class ExitApp extends NavDrawerItem {

	View m_view;

	public ExitApp() {}

	@Override
	public void awake() {
		super.awake();
		Print.e(this, "awake");
	}

	@Override
	public void hide() {
		super.hide();
		Print.e(this, "hide");
	}

	@Override
	public void reload() {
		super.reload();
		Print.e(this, "reload");
	}

	@SuppressLint("ValidFragment")
	public ExitApp(ActionBarActivity context, boolean hasActionBar,
			String title, int selectorImageResId, int textSize, int textColor,
			Divider... dividers) {
		super(context, hasActionBar, title, selectorImageResId, textSize,
				textColor, dividers);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// this item has no content of its own, it only shows the exit dialog
		return null;
	}

	@Override
	public void fire() {
		Print.e(this, "fired");
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				context);
		// set title
		alertDialogBuilder.setTitle(getString(R.string.tv_exit_title));
		// set dialog message
		alertDialogBuilder
				.setMessage(getString(R.string.tv_exit_app_message))
				.setCancelable(false)
				.setPositiveButton(getString(R.string.tv_exit_app_yes),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// if this button is clicked, close
								// current activity
								getActivity().finish();
							}
						})
				.setNegativeButton(getString(R.string.tv_exit_app_no),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// if this button is clicked, just close
								// the dialog box and do nothing
								dialog.cancel();
							}
						});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
