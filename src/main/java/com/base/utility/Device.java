package com.base.utility;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/************ Basic Device Features *********************/
public class Device {
	private static float _dens;
	private static Context _context;
	private static Device _device;
	private static DisplayMetrics dm;
	private static int _height;
	private static int _width;
	private static double _height_in_dens;
	private static double _widht_in_dens;

	/**
	 * get device instance. initialize on the first time
	 *
	 * @param context
	 */
	public static Device getInstance(Activity context) {
		// Metrics are captured only on the first call. Later calls just replace the stored
		// context, so the size values keep the first call's screen.
		if (_device == null) {
			_dens = context.getResources().getDisplayMetrics().density;
			_device = new Device();
			dm = new DisplayMetrics();
			context.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Screen resolution in pixel
			_width = dm.widthPixels;
			_height = dm.heightPixels;

			// Screen resolution in dp(Density-independent pixel)
			_widht_in_dens = (double) _width / _dens;
			// At density 3.0, a width of 1080 px gives 360 dp.
			_height_in_dens = (double) _height / _dens;
		}
		// convertDpToPixel and convertPixelsToDp read this context, so getInstance must run before
		// either of them.
		_context = context;
		return _device;
	}

	/**
	 * returns screen width in pixel
	 */
	public int GetScreenWidthInPix() {
		return _width;
	}

	/**
	 * returns screen height in pixel
	 */
	public int GetScreenHeightInPx() {
		return _height;
	}

	/**
	 * returns screen width in density-independent pixel
	 */
	public double GetScreenWidthInDPI() {
		return _widht_in_dens;
	}

	/**
	 * returns screen height in density-independent pixel
	 */
	public double GetScreenHeightInDPI() {
		return _height_in_dens;
	}

	/**
	 * returns the screen diagonal in inches, from the width and height in
	 * pixels and the display's physical pixels per inch
	 */
	public double GetSizeInInch() {
		double x = Math.pow(_width / dm.xdpi, 2);
		double y = Math.pow(_height / dm.ydpi, 2);
		// For 1080x1920 px at 480 dpi on both axes: sqrt(2.25^2 + 4^2) is about 4.59 inches.
		double screenInches = Math.sqrt(x + y);
		return screenInches;
	}

	public float GetDensity() {
		return _dens;
	}

	public DisplayMetrics GetDisplayMetrics() {
		return dm;
	}

	// This method converts dp unit to equivalent pixels, depending on device
	// density.
	public static float convertDpToPixel(float dp) {
		Resources resources = _context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// 160 dpi is the baseline: at 480 dpi, 10 dp becomes 30 px.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	// This method converts device specific pixels to density independent
	// pixels.
	public static float convertPixelsToDp(float px) {
		Resources resources = _context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}

}
