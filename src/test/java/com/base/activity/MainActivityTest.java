/*
 * drives the main activity as a user would and checks what it shows: the drawer entries and the
 * first category list, switching entries, going back from a story reader while its text streams
 * in, the exit prompt, the web page entry and the rate prompt's schedule. Helpers read the shown
 * list as one string of header and rows joined by bars, and find the rate prompt and its buttons
 * by label. The rate prompt's state lives in a shared preferences file that the tests edit
 * directly to fake elapsed days and to reset a choice.
 */
package com.base.activity;

import static com.base.activity.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.banglaappsmela.sexyjokes.R;
import com.ui.AppsBanglaFragment;
import com.ui.Layer1Fragment;
import com.ui.StoryFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** the header and rows of the category list shown */
	private static String shownList(MainActivity activity) {
		View view = top(activity).getView();
		ListView list = (ListView) view.findViewById(R.id.lv_groups);
		// the header text comes first, then each row built fresh through getView, each after a
		// bar; a header Jokes with rows School and Doctor gives Jokes|School|Doctor
		StringBuilder rows = new StringBuilder(((TextView) view.findViewById(R.id.tv_header)).getText());
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.append("|").append(((TextView) list.getAdapter().getView(i, null, list)).getText());
		return rows.toString();
	}

	@Test
	public void startListsEntriesAndShowsFirstGroup() {
		MainActivity activity = launch();
		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		StringBuilder entries = new StringBuilder();
		for (int i = 0; i < drawer.getAdapter().getCount(); i++)
			entries.append(drawer.getAdapter().getItem(i)).append("|");
		// each drawer item is followed by a bar, so both the names and the order of the four
		// entries are checked
		assertEquals("Jokes|Fables|Apps Bangla|Exit|", entries.toString());
		assertEquals("Jokes|School|Doctor", shownList(activity));
		assertTrue(top(activity).getView().isShown());
		// a non-zero height shows the list was laid out, not just attached
		assertTrue(top(activity).getView().findViewById(R.id.lv_groups).getHeight() > 0);
		// a first launch is expected to count one in the rate prompt's preferences
		assertEquals(1, prefs().getLong("launch_count", 0));
	}

	@Test
	public void choosingGroupShowsItsCategoriesAndHidesFirst() {
		MainActivity activity = launch();
		// the first entry's view is kept before the switch, since shown() then returns the newly
		// shown entry
		View jokes = shown(activity).getView();
		choose(activity, 1);
		assertEquals("Fables", activity.getTitle().toString());
		assertEquals("Fables|Animals", shownList(activity));
		assertFalse(jokes.isShown());
		assertTrue(shown(activity).getView().isShown());
	}

	@Test
	public void backFromStoryReturnsToListAndStopsStreaming() throws Exception {
		MainActivity activity = launch();
		tapCategory(activity, 0);
		StoryFragment reader = (StoryFragment) top(activity);
		final TextView text = (TextView) reader.getView().findViewById(R.id.tv_item);
		// the story streams in from background work, so the test idles repeatedly until some text
		// is present instead of idling once
		waitFor(() -> text.length() > 0);
		activity.onBackPressed();
		idle();
		assertTrue(top(activity) instanceof Layer1Fragment);
		assertEquals("Jokes|School|Doctor", shownList(activity));
		// the length is recorded after going back; sleeping and idling again must leave it
		// unchanged, which shows the streaming stopped
		int shownLength = text.length();
		Thread.sleep(300);
		idle();
		assertEquals(shownLength, text.length());
		assertFalse(activity.isFinishing());

		// back while the story is still loading: the load ends with the reader gone
		ArrayList<Runnable> held = new ArrayList<Runnable>();
		// queues async task work instead of running it, so back is pressed before the load runs;
		// the held work then runs with the reader gone, and the list must still be on top
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		tapCategory(activity, 0);
		activity.onBackPressed();
		idle();
		for (Runnable work : held)
			work.run();
		idle();
		assertTrue(top(activity) instanceof Layer1Fragment);
	}

	@Test
	public void exitAsksFirst() {
		MainActivity activity = launch();
		choose(activity, 3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// the negative button closes the dialog and leaves the activity running; the positive
		// button on a second prompt finishes it
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		choose(activity, 3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void appsBanglaShowsItsPage() {
		MainActivity activity = launch();
		choose(activity, 2);
		assertTrue(top(activity) instanceof AppsBanglaFragment);
		WebView web = (WebView) activity.findViewById(R.id.apps_bangla_web_view);
		// compares the last URL the shadow web view was asked to load with the string resource
		assertEquals(activity.getString(R.string.apps_bangla_web_view_url), shadowOf(web).getLastLoadedUrl());
	}

	private static SharedPreferences prefs() {
		// the file and keys read and edited here are the rate prompt's stored state
		return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
	}

	/** the rate prompt shown, or null */
	private static Dialog ratePrompt() {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing() && button(dialog, "No, thanks") != null)
				return dialog;
		return null;
	}

	private static Button button(Dialog dialog, String label) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches text case-insensitively by containment, so the first Button
		// among the matches is taken
		dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found)
			if (view instanceof Button)
				return (Button) view;
		return null;
	}

	@Test
	public void ratePromptWaitsForLaunchesAndDays() {
		launch();
		// no prompt on the first two launches; the first-launch time is then set two days back, so
		// the third launch shows it
		assertNull(ratePrompt());
		launch();
		assertNull(ratePrompt());
		prefs().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L).commit();
		MainActivity activity = launch();
		// remind later only hides the prompt now; the next launch shows it again
		button(ratePrompt(), "Remind me later").performClick();
		assertNull(ratePrompt());
		launch();
		button(ratePrompt(), "Rate Bangla Jokes").performClick();
		// rating is expected to start the app's store page as the next activity, and later
		// launches show no prompt
		assertEquals("market://details?id=com.banglaappsmela.sexyjokes",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		launch();
		assertNull(ratePrompt());
		// clearing the dontshowagain flag brings the prompt back; declining it then keeps it away
		// on the following launch
		prefs().edit().putBoolean("dontshowagain", false).commit();
		launch();
		button(ratePrompt(), "No, thanks").performClick();
		launch();
		assertNull(ratePrompt());
	}
}
