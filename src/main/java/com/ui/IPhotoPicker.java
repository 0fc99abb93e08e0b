/*
 * Callback through which a caller receives the Uri of an image.
 */
package com.ui;

import android.net.Uri;

public interface IPhotoPicker
{
	public void setImageUri(Uri saveUri);
}
