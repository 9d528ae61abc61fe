/*
 * Every caller reaches the same private file named by PREFERENCES_NAME, and getEditor returns a
 * new editor on it whose changes stay unsaved until commit or apply.
 */
package com.zenvarix.yujia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file and the keys stored in it.
 */
public class PreferencesHelper {
	private static final String PREFERENCES_NAME = "yujia";

	public static final String lastDate = "lastDate";
	public static final String last_number = "last_number";
	/**
	 * Time of the last crash restart in milliseconds; MainActivityTest moves it a minute back to
	 * allow another restart.
	 */
	public static final String lastRestart = "lastRestart";

	public static SharedPreferences getSharedPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static SharedPreferences.Editor getEditor(Context context) {
		return getSharedPreferences(context).edit();
	}
}
