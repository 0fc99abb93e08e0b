/*
 * opens the reader from the first category of the first group and checks its controls: the first
 * story streamed in with its counter, the previous and next buttons and sideways swipes that move
 * around the three stories, the page spinner popup, and the zoom controls with their remembered
 * size. The open helper keeps the reader's view in a field that the text helper reads, and each
 * check waits for a story's known ending before asserting.
 */
package com.ui;

import static com.base.activity.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.banglaappsmela.sexyjokes.R;
import com.base.activity.MainActivity;
import com.base.utility.CustomScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoryReaderTest {

	private static final String STORY_1 = "Teacher: Why is all your homework in your father's handwriting?\n"
			+ "Student: I used his pen, sir.\nTeacher: And his words?\n"
			+ "Student: He said he would lend me those too.";

	/**
	 * the view of the reader opened last; each call of open replaces it
	 */
	private View reader;

	/** opens the first category of the first group */
	private View open() throws Exception {
		MainActivity activity = launch();
		tapCategory(activity, 0);
		reader = top(activity).getView();
		waitForStory("those too.");
		return reader;
	}

	private String text(int id) {
		return ((TextView) reader.findViewById(id)).getText().toString();
	}

	/** waits until the story that ends so has streamed in whole */
	private void waitForStory(final String end) throws Exception {
		// text streams in from background work, so the ending is awaited, then a short sleep and
		// idle let trailing updates land before the asserts
		waitFor(() -> text(R.id.tv_item).endsWith(end));
		Thread.sleep(250);
		idle();
	}

	private void swipe(CustomScrollView view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		// a swipe goes to the intercept hook only, as down, a move to the midpoint, a move to the
		// end and up, all at height 100 and 10 ms apart
		view.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.onInterceptTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.onInterceptTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 100, 0));
		view.onInterceptTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void openingCategoryStreamsFirstStory() throws Exception {
		open();
		assertEquals(STORY_1, text(R.id.tv_item));
		// the counter reads position over count, counting from one
		assertEquals("1/3", text(R.id.tv_conuter));
	}

	@Test
	public void nextBackAndSwipesWrapAround() throws Exception {
		open();
		// previous from the first story wraps to the third; next from there wraps back to the
		// first
		reader.findViewById(R.id.btn_prev).performClick();
		waitForStory("go slow.");
		assertEquals("3/3", text(R.id.tv_conuter));
		assertEquals("Page 3", text(R.id.spinner_stories));
		reader.findViewById(R.id.btn_next).performClick();
		waitForStory("those too.");
		assertEquals(STORY_1, text(R.id.tv_item));
		assertEquals("1/3", text(R.id.tv_conuter));
		CustomScrollView scroll = (CustomScrollView) reader.findViewById(R.id.scrollView);
		// the pair of swipes is expected to end on the second story, and a later rightward swipe
		// to return to the first
		swipe(scroll, 200, 300);
		swipe(scroll, 300, 200);
		waitForStory("just now.");
		assertEquals("2/3", text(R.id.tv_conuter));
		swipe(scroll, 200, 300);
		waitForStory("those too.");
		assertEquals("1/3", text(R.id.tv_conuter));
	}

	@Test
	public void pageSpinnerLoadsChosenStory() throws Exception {
		open();
		reader.findViewById(R.id.spinner_stories).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// the popup's content is a group whose first child is the page list; its third row is
		// labelled Page 3
		ListView pages = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
		assertEquals(3, pages.getAdapter().getCount());
		assertEquals("Page 3", ((TextView) pages.getAdapter().getView(2, null, pages)).getText().toString());
		// choosing the second row closes the popup and loads the second story, whose label the
		// spinner button then shows
		pages.performItemClick(null, 1, 1);
		assertFalse(popup.isShowing());
		waitForStory("just now.");
		assertEquals("2/3", text(R.id.tv_conuter));
		assertEquals("Page 2", text(R.id.spinner_stories));
	}

	@Test
	public void zoomStopsAt15AndIsRemembered() throws Exception {
		open();
		ZoomControls zoom = (ZoomControls) reader.findViewById(R.id.zoomControls1);
		TextView story = (TextView) reader.findViewById(R.id.tv_item);
		// the first zoom child lowers the size and stops at 15 after five clicks; two clicks of
		// the second raise it one each, to 17
		for (int i = 0; i < 5; i++)
			zoom.getChildAt(0).performClick();
		assertEquals(15f, story.getTextSize(), 0.01);
		zoom.getChildAt(1).performClick();
		zoom.getChildAt(1).performClick();
		assertEquals(17f, story.getTextSize(), 0.01);
		// reopening still shows 17, so the size outlives the reader; one lowering then gives 16
		open();
		assertEquals(17f, ((TextView) reader.findViewById(R.id.tv_item)).getTextSize(), 0.01);
		((ZoomControls) reader.findViewById(R.id.zoomControls1)).getChildAt(0).performClick();
		assertEquals(16f, ((TextView) reader.findViewById(R.id.tv_item)).getTextSize(), 0.01);
	}
}
