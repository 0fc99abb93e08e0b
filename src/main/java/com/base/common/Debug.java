/*
 * Holds one compile-time flag, showAd, set to true.
 */
package com.base.common;

public class Debug
{
	public static final boolean showAd = true;
}
