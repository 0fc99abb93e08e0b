package com.base.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	
	/**
	 * total hour passed of this day
	 */
	public static long hrPassedOfThisDayInMillis()
	{
		Calendar c = Calendar.getInstance(); 
		c.setTimeInMillis(System.currentTimeMillis());
		return c.get(Calendar.HOUR_OF_DAY)*3600*1000;
	}
	
	/**
	 * total minute passed on this hour
	 */
	public static long minPassedOnThisHrInMills()
	{
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		return c.get(Calendar.MINUTE)*60*1000;
	}
	
	/**
	 * total day passed in this week
	 */
	public static long dayPassedOfThisWeekInMillis()
	{
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		Print.e("date time", c.get(Calendar.DAY_OF_WEEK));
		return getInMillis(c.get(Calendar.DAY_OF_WEEK));
	}
	
	/**
	 * total day passed in this month
	 */
	public static long dayPassedOfThisMonthInMillis()
	{
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		Print.e("date time", c.get(Calendar.DAY_OF_MONTH));
		return getInMillis(c.get(Calendar.DAY_OF_MONTH));
	}
	
	public static long getInMillis(int total_day)
	{
		return total_day*24L*3600L*1000L;
	}

	public static String getDate(long milli_seconds, String date_format) {
	    // Create a DateFormatter object for displaying date in specified format.
	     SimpleDateFormat formatter = new SimpleDateFormat(date_format);

	    // Create a calendar object that will convert the date and time value in milliseconds to date. 
	     Calendar calendar = Calendar.getInstance();
	     calendar.setTimeInMillis(milli_seconds);
	     return formatter.format(calendar.getTime());
	}
}
