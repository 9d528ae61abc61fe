/*
 * Shows a string in a short-duration toast for the given context.
 */
package com.zenvarix.yujia.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
	public static void showToast(Context context, String str) {
		Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
		toast.setText(str);
		toast.show();
	}
}
