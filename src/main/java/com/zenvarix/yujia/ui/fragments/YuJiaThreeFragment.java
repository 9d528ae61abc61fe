/*
 * Category page that behaves as YuJiaOneFragment, built through withTitle.
 */
package com.zenvarix.yujia.ui.fragments;

public class YuJiaThreeFragment extends YuJiaOneFragment {
	public static YuJiaThreeFragment newInstance(String title) {
		return withTitle(new YuJiaThreeFragment(), title);
	}
}
