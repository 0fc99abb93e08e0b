package com.base.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeConverter {

	/**
	 * Returns how many hours have passed of the current day in milliseconds.
	 */
	public static long hrPassedOfThisDayInMillis() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());

		// Counts whole hours only, in the default time zone: at 14:45 this gives 14 * 3,600,000 =
		// 50,400,000.
		return c.get(Calendar.HOUR_OF_DAY) * 60L * 60L * 1000L;

	}

	/**
	 * Returns how many minutes have passed of the current hour in milliseconds
	 */
	public static long minPassedOnThisHrInMills() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());

		// Whole minutes only, with seconds dropped, so 09:07:59 gives 7 * 60,000 = 420,000.
		return c.get(Calendar.MINUTE) * 60L * 1000L;

	}

	public static long dayPassedOfThisWeekInMillis() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());

		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so the current day counts in full: a Tuesday
		// gives 3 days = 259,200,000.
		return getInMillis(c.get(Calendar.DAY_OF_WEEK));

	}

	public static long dayPassedOfThisMonthInMillis() {

		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());

		// DAY_OF_MONTH starts at 1, so the 10th gives 10 days = 864,000,000, today included.
		return getInMillis(c.get(Calendar.DAY_OF_MONTH));

	}

	public static long getInMillis(int total_day) {
		// The long cast comes first so 30 days (2,592,000,000) does not overflow int arithmetic.
		return ((long) total_day) * 24 * 60L * 60L * 1000L;
	}

	public static String getDate(long milli_seconds, String date_format) {
		// Create a DateFormatter object for displaying date in specified
		// format.
		SimpleDateFormat formatter = new SimpleDateFormat(date_format);

		// Create a calendar object that will convert the date and time value in
		// milliseconds to date.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(milli_seconds);
		// Formatted in the default time zone and locale.
		return formatter.format(calendar.getTime());
	}

	/**
	 * converting a date string in the given format to milliseconds, null if
	 * it can not be parsed
	 *
	 * @param date_str
	 * @param formate
	 */
	public static Long convertDateToMillis(String date_str, String formate) {
		SimpleDateFormat formatter = new SimpleDateFormat(formate);
		Long millis = null;
		try {
			Date date = formatter.parse(date_str);
			millis = date.getTime();

		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Boxed Long, so callers must check for null before unboxing.
		return millis;
	}

	/**
	 * converting a date string from one formate to another, null if it can
	 * not be parsed
	 *
	 * @param date_str
	 * @param from
	 * @param to
	 */
	public static String convertOneToAnotherFormate(String date_str,
			String from, String to) {
		SimpleDateFormat formatter = new SimpleDateFormat(from);
		SimpleDateFormat formatter1 = new SimpleDateFormat(to);
		String formated_date = null;
		try {
			Date date = formatter.parse(date_str);
			Long millis = date.getTime();
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(millis);
			formated_date = formatter1.format(calendar.getTime());

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return formated_date;
	}

	/**
	 * converting date to milliseconds
	 *
	 * @param date
	 */
	public static long convertDateToMillis(Date date) {
		return date.getTime();
	}

}
