/*
 * Category page that behaves as YuJiaOneFragment, built through withTitle.
 */
package com.zenvarix.yujia.ui.fragments;

public class YuJiaTwoFragment extends YuJiaOneFragment {
	public static YuJiaTwoFragment newInstance(String title) {
		return withTitle(new YuJiaTwoFragment(), title);
	}
}
