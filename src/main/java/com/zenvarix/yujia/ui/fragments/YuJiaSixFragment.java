/*
 * Category page that behaves as YuJiaOneFragment, built through withTitle.
 */
package com.zenvarix.yujia.ui.fragments;

public class YuJiaSixFragment extends YuJiaOneFragment {
	public static YuJiaSixFragment newInstance(String title) {
		return withTitle(new YuJiaSixFragment(), title);
	}
}
