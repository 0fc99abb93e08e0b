/*
 * Decodes bitmaps with BitmapFactory from a drawable resource, found by name or by id, or from a
 * file path, passing a preferred pixel config in the options.
 */
package com.base.utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitMapManager
{

	public static Bitmap CreateFromDrawable(String file_name, Activity context, Bitmap.Config config)
	{
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inPreferredConfig = config;
		// Looks up the id by name in the app's own package; getIdentifier returns 0 when no
		// drawable has that name.
		int resid = context.getResources().getIdentifier(file_name, "drawable",
				context.getPackageName());
		return BitmapFactory.decodeResource(context.getResources(), resid, op);
	}

	public static Bitmap CreateFromDrawable(int rsid, Activity context, Bitmap.Config config)
	{
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inPreferredConfig = config;
		return BitmapFactory.decodeResource(context.getResources(), rsid, op);
	}

	public static Bitmap CreateFromSdCard(String file_name, Bitmap.Config config)
	{
		BitmapFactory.Options op = new BitmapFactory.Options();
		op.inPreferredConfig = Bitmap.Config.ARGB_8888;
		return BitmapFactory.decodeFile(file_name, op);
	}
}
