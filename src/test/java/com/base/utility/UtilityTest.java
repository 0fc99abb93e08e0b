/*
 * checks the shared utility helpers under Robolectric, one area per test: writing, appending,
 * reading and expiring files; converting and formatting dates; screen figures from display
 * metrics; the registry of time and location views; fragment transitions in the main frame; and
 * class-tagged logging that a flag can turn off. Expected values are computed from the same
 * sources the helpers read, such as the display metrics and the shadow clock, so the checks hold
 * on any configured screen or time.
 */
package com.base.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import com.banglaappsmela.sexyjokes.R;
import com.base.activity.MainActivity;
import com.base.activity.TestApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

	@Test
	public void fileIOWritesReadsAndDeletesExpiredImages() {
		Context context = RuntimeEnvironment.getApplication();
		FileIO.CreateDirFolder(context);
		FileIO.writeToFile(new StringBuilder("one"), "a.txt", context);
		FileIO.appendToFile(new StringBuilder("two"), "a.txt", context);
		// append adds to the end of the written text, so reading back gives onetwo
		assertEquals("onetwo", FileIO.readFromFile("a.txt", context).toString());
		// the byte write returns a path whose file size is three bytes; a null path gives a size
		// of zero
		String bytes = FileIO.writeToFile(new byte[] { 1, 2, 3 }, "b.bin", context);
		assertEquals(3, FileIO.getImageSizeInBytes(bytes));
		assertEquals(0, FileIO.getImageSizeInBytes(null));
		assertTrue(FileIO.exists("b.bin", context));
		assertFalse(FileIO.exists("c.bin", context));
		// a write into a subfolder that does not exist is expected to return null
		assertNull(FileIO.writeToFile(new byte[] { 1 }, "no-such-folder/c.bin", context));

		// names are epoch millis plus .PNG: the fresh one is named now, the old one 31 days back,
		// and photo.PNG carries no number
		String fresh = System.currentTimeMillis() + ".PNG";
		String image = FileIO.writeBitmap(fresh, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888), context);
		Bitmap read = BitMapManager.CreateFromSdCard(image, Bitmap.Config.ARGB_8888);
		assertEquals(4, read.getWidth());
		String old = (System.currentTimeMillis() - DateTimeConverter.getInMillis(31)) + ".PNG";
		FileIO.writeToFile(new byte[] { 1 }, old, context);
		FileIO.writeToFile(new byte[] { 1 }, "photo.PNG", context);
		// after expiry the fresh image and the non-image file remain, while the 31-day-old and the
		// unnumbered .PNG files are gone
		FileIO.deleteExpiredFiles(context);
		assertTrue(FileIO.exists(fresh, context));
		assertTrue(FileIO.exists("b.bin", context));
		assertFalse(FileIO.exists(old, context));
		assertFalse(FileIO.exists("photo.PNG", context));
	}

	@Test
	public void datesConvertBetweenFormats() {
		assertEquals("2024/03/05 14:30",
				DateTimeConverter.convertOneToAnotherFormate("05-03-2024 14:30", "dd-MM-yyyy HH:mm", "yyyy/MM/dd HH:mm"));
		// unparseable input gives null from both converters
		assertNull(DateTimeConverter.convertOneToAnotherFormate("not a date", "dd-MM-yyyy", "yyyy"));
		assertNull(DateTimeConverter.convertDateToMillis("not a date", "dd-MM-yyyy"));
		Calendar c = Calendar.getInstance();
		// clear zeroes every field, so after setting the day the expected value is local midnight
		// with no seconds or milliseconds
		c.clear();
		c.set(2024, Calendar.MARCH, 5);
		long millis = DateTimeConverter.convertDateToMillis("05-03-2024", "dd-MM-yyyy");
		assertEquals(c.getTimeInMillis(), millis);
		assertEquals("05/03/2024", DateTime.getDate(millis, "dd/MM/yyyy"));
		// two days are 2 × 86,400,000 ms
		assertEquals(2 * 86400000L, DateTime.getInMillis(2));
	}

	@Test
	public void deviceFiguresComeFromTheDisplay() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Device device = Device.getInstance(activity);
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		assertEquals(dm.widthPixels, device.GetScreenWidthInPix());
		// height in dp is pixels over density, and size in inches is the diagonal of width and
		// height, each in pixels over that axis's dpi
		assertEquals(dm.heightPixels / dm.density, device.GetScreenHeightInDPI(), 0.01);
		assertEquals(Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi), device.GetSizeInInch(), 0.01);
		// dp to pixels scales by densityDpi over 160, so at 240 dpi 24 dp gives 36 px; converting
		// back must return 24
		assertEquals(24 * dm.densityDpi / 160f, Device.convertDpToPixel(24), 0.01);
		assertEquals(24, Device.convertPixelsToDp(Device.convertDpToPixel(24)), 0.01);
	}

	@Test
	public void registeredViewsShowLoggedInTimeAndLocation() {
		// the activity is built but not set up, as the text views need only its context
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		TextView time = new TextView(activity);
		TextView place = new TextView(activity);
		TediousUpdateViewManager views = TediousUpdateViewManager.getInstance();
		// the registry is one shared instance, so it is cleared first to drop views added by other
		// tests
		views.clrLists();
		views.addATimeView(time);
		views.addALocationView(place);
		// the logged-in time is stamped before the update so the time views have it to show
		LoggedInSince.getInstance().setLoggedInTime();
		views.updateTimeViews();
		views.updateLocationViews("Dhaka");
		// the host's clock, which android's Time reads
		assertEquals(new SimpleDateFormat("HH.mm").format(new Date(ShadowSystemClock.currentTimeMillis())),
				time.getText().toString());
		assertEquals("Dhaka", place.getText().toString());
	}

	@Test
	public void transitionsGoToMainFrameAndBack() {
		MainActivity activity = TestApp.launch();
		FragmentTransitionController controller = FragmentTransitionController.getInstance();
		Fragment first = new Fragment();
		ListFragment second = new ListFragment();
		// the first fragment opens from the activity and the second from the first; BackTo with
		// the class Fragment is then expected to return to the first, which becomes the current
		// one
		controller.GoTo(first, activity, true);
		TestApp.idle();
		controller.GoTo(second, first, true);
		TestApp.idle();
		assertEquals(second, activity.getSupportFragmentManager().findFragmentById(R.id.main_frame));
		controller.BackTo(Fragment.class, second);
		TestApp.idle();
		assertEquals(first, controller.getCurrentFragment());
		assertEquals(first, activity.getSupportFragmentManager().findFragmentById(R.id.main_frame));
		// going back at once from the activity must leave its back stack empty
		controller.GoPreviousFragmentImmediately(activity);
		TestApp.idle();
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void printLogsUnderClassNameOnlyWhenEnabled() {
		Print.e(this, "shown");
		// the flag is static, so it is set back to true for later tests; only the first message is
		// logged, under the test class's simple name at error level
		Print.enable_log_print = false;
		Print.e(this, "hidden");
		Print.enable_log_print = true;
		assertEquals(1, ShadowLog.getLogsForTag("UtilityTest").size());
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("UtilityTest").get(0).type);
	}
}
