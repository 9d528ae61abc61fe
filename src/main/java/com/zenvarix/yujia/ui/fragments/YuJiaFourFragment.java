/*
 * Category page that behaves as YuJiaOneFragment, built through withTitle.
 */
package com.zenvarix.yujia.ui.fragments;

public class YuJiaFourFragment extends YuJiaOneFragment {
	public static YuJiaFourFragment newInstance(String title) {
		return withTitle(new YuJiaFourFragment(), title);
	}
}
