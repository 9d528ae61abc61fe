/*
 * Formats dates as yyyy-MM-dd text through one static SimpleDateFormat, using the default locale
 * and time zone.
 */
package com.zenvarix.yujia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
	public static String DATE_FORMAT = "yyyy-MM-dd";
	public static SimpleDateFormat SDF = new SimpleDateFormat(DATE_FORMAT);

	public static String DateToString(Date date) {
		return SDF.format(date);
	}
}
