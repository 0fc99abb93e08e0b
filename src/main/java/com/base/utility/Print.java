/*
 * Thin logcat wrapper whose overloads tag each message with the simple class name of the object
 * passed in and send it to the matching Log level. Non-string messages are turned into text by
 * string concatenation before logging. One static flag gates all output, so setting it to false
 * silences every level at once.
 */
package com.base.utility;

import android.util.Log;

/**
 *
 * Print in logcat with false value in enable_log_print off logging feature
 */
public class Print {
	/**
	 * Public and mutable, so any caller can switch logging on or off at runtime, because it is
	 * read on every call.
	 */
	public static boolean enable_log_print = true; // true = enable debug mode
													// , false = dis enable
													// debug mode
	public static void e(Object obj, String msg) {
		// obj must be non-null, because its runtime class supplies the tag.
		printE(pullOut(obj.getClass().getName()), msg);
	}

	public static void e(Object obj, int msg) {
		printE(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void e(Object obj, boolean msg) {
		printE(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void e(Object obj, float msg) {
		printE(pullOut(obj.getClass().getName()), "" + msg);
	}

	/**
	 * Takes a boxed Long, so a null msg is logged as the text "null".
	 */
	public static void e(Object obj, Long msg) {
		printE(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void d(Object obj, String msg) {
		printD(pullOut(obj.getClass().getName()), msg);
	}

	public static void d(Object obj, int msg) {
		printD(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void d(Object obj, boolean msg) {
		printD(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void d(Object obj, float msg) {
		printD(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void v(Object obj, String msg) {
		printV(pullOut(obj.getClass().getName()), msg);
	}

	public static void v(Object obj, int msg) {
		printV(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void v(Object obj, boolean msg) {
		printV(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void v(Object obj, float msg) {
		printV(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void i(Object obj, String msg) {
		printI(pullOut(obj.getClass().getName()), msg);
	}

	public static void i(Object obj, int msg) {
		printI(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void i(Object obj, boolean msg) {
		printI(pullOut(obj.getClass().getName()), "" + msg);
	}

	public static void i(Object obj, float msg) {
		printI(pullOut(obj.getClass().getName()), "" + msg);
	}

	private static void printE(String class_name, String msg) {
		if (enable_log_print)
			Log.e(class_name, msg);
	}

	private static void printD(String class_name, String msg) {
		if (enable_log_print)
			Log.d(class_name, msg);
	}

	private static void printV(String class_name, String msg) {
		if (enable_log_print)
			Log.v(class_name, msg);
	}

	private static void printI(String class_name, String msg) {
		if (enable_log_print)
			Log.i(class_name, msg);
	}

	/**
	 * Strips the package prefix, so "com.base.utility.Print" gives "Print". With no dot,
	 * lastIndexOf returns -1 and the whole name is kept. A nested class keeps its $ part, as in
	 * "Outer$Inner".
	 */
	private static String pullOut(String class_name) {
		int mid = class_name.lastIndexOf('.') + 1;
		return class_name.substring(mid);
	}

}
