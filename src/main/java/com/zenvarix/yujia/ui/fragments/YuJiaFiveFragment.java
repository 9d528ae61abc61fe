/*
 * Category page that behaves as YuJiaOneFragment, built through withTitle.
 */
package com.zenvarix.yujia.ui.fragments;

public class YuJiaFiveFragment extends YuJiaOneFragment {
	public static YuJiaFiveFragment newInstance(String title) {
		return withTitle(new YuJiaFiveFragment(), title);
	}
}
