/*
 * Stores the host activity as a BaseActivity on attach, for subclasses to use.
 */
package com.zenvarix.yujia.ui.fragments;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zenvarix.yujia.ui.activities.BaseActivity;

public class BaseFragment extends Fragment {

	public BaseActivity mActivity;
	public View mRootView;

	@Override
	public void onAttach(Activity activity) {
		// The cast throws ClassCastException if the host does not extend BaseActivity.
		mActivity = (BaseActivity) activity;
		super.onAttach(activity);
	}
}
