/*
 * Decides on each launch whether to ask the user to rate the app, and shows a three-button rating
 * dialog built in code. app_launched keeps a launch count, the first-launch time and an opt-out
 * flag in the private "apprater" preferences. Once enough launches and time have passed, it passes
 * its still-open editor to showRateDialog on the UI thread. The rate and decline buttons set the
 * opt-out flag through that editor, which stops every later app_launched call at its first check;
 * the remind button leaves the preferences unchanged, so the prompt returns on the next qualifying
 * launch.
 */
package com.base.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.banglaappsmela.sexyjokes.R;

public class AppRater
{

	/**
	 * Minimum whole days between the stored first launch and a launch that may prompt;
	 * app_launched converts it to milliseconds.
	 */
	private final static int DAYS_UNTIL_PROMPT = 1;
	/**
	 * Minimum launch count, counting the current launch, before prompting; with 2 the very first
	 * launch never prompts.
	 */
	private final static int LAUNCHES_UNTIL_PROMPT = 2;

	public static void app_launched(Activity mContext)
	{
		final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once the rate or decline button has stored this flag, nothing more is counted or
		// written.
		if (prefs.getBoolean("dontshowagain", false))
		{
			return;
		}

		final SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero doubles as "never stored", so the current time is recorded only on the first
		// counted launch and is never changed afterwards.
		if (date_firstLaunch == 0L)
		{
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Wait until enough launches and days have passed, then show the dialog
		if (launch_count >= LAUNCHES_UNTIL_PROMPT)
		{
			// The cast makes the product long, so larger day values cannot overflow int
			// arithmetic; with 1 day the threshold is 86,400,000 ms. Example: first launch at T
			// and second launch at T plus 2 hours gives count 2 but no dialog; a third launch at T
			// plus 25 hours shows it, and so does every later launch until the flag is set.
			if (System.currentTimeMillis() >= date_firstLaunch + ((long) DAYS_UNTIL_PROMPT * 24 * 3600 * 1000))
			{
				// The dialog must be created on the UI thread; if the caller is already on it, the
				// runnable runs immediately.
				mContext.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						showRateDialog(mContext, editor);
					}
				});
			}

		}

		// Persists the counter and the first-launch time; the dialog's buttons commit their flag
		// separately through the same editor.
		editor.commit();
	}

	/**
	 * Public so it can be shown directly; with a null editor the buttons only dismiss the dialog
	 * or open the store, and nothing is remembered.
	 */
	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor)
	{
		final Dialog dialog = new Dialog(mContext);
		dialog.setTitle("Rate " + mContext.getString(R.string.app_rater_app_tile));
		// The heading is drawn by tv0 instead of by the window title bar.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Tapping outside is disabled only above API 11; the back key can still cancel, which
		// writes nothing and so acts like remind later.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
			dialog.setCanceledOnTouchOutside(false);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		LinearLayout ll = new LinearLayout(mContext);
		ll.setLayoutParams(lp);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setBackgroundResource(R.drawable.round_layout);

		TextView tv0 = new TextView(mContext);
		tv0.setText(mContext.getString(R.string.app_rater_app_tile));
		tv0.setPadding(4, 10, 4, 5);
		tv0.setGravity(Gravity.CENTER_HORIZONTAL);
		tv0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
		tv0.setTextColor(mContext.getResources().getColor(R.color.AppRaterTitle));
		LinearLayout.LayoutParams tv0lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tv0.setLayoutParams(tv0lp);
		ll.addView(tv0);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy " + mContext.getString(R.string.app_rater_app_tile)
				+ ", please take a moment to rate it. Thanks for your support!");
		tv.setPadding(4, 0, 4, 10);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
		tv.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
		LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(tvlp);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Rate " + mContext.getString(R.string.app_rater_app_tile));
		b1.setBackgroundColor(mContext.getResources().getColor(R.color.colorRecycleView));
		b1.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params1.setMargins(0, 0, 0, 20);
		b1.setLayoutParams(params1);
		b1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opens the store page through a market details URI built from the package-name
				// string resource; if no activity handles it, startActivity throws before the flag
				// is saved or the dialog is dismissed.
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ mContext.getString(R.string.app_rater_app_package_name))));
				if (editor != null)
				{
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setBackgroundColor(mContext.getResources().getColor(R.color.colorRecycleView));
		b2.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params2.setMargins(0, 0, 0, 20);
		b2.setLayoutParams(params2);
		b2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText("No, thanks");
		b3.setBackgroundColor(mContext.getResources().getColor(R.color.colorRecycleView));
		b3.setTextColor(mContext.getResources().getColor(R.color.textColorPrimary));
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params3.setMargins(0, 0, 0, 20);
		b3.setLayoutParams(params3);
		b3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (editor != null)
				{
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}

}
