/*
 * onCreate binds the layout, uses the MaterialViewPager's toolbar as the action bar, and gives its
 * pager an adapter whose fragments and titles come from CategoryFactory and whose count is
 * PageTypes.FRAGMENT_NUM; the header design for each page also comes from CategoryFactory. The
 * options menu maps its three entries to the launch methods of the other screens.
 */
package com.zenvarix.yujia.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.florent37.materialviewpager.MaterialViewPager;
import com.github.florent37.materialviewpager.header.HeaderDesign;
import com.zenvarix.yujia.R;
import com.zenvarix.yujia.enums.PageTypes;
import com.zenvarix.yujia.factories.CategoryFactory;

/**
 * The launcher: one page per category, the header colour following the page, and a menu to the
 * lucky numbers and the two download lists.
 */
public class MainActivity extends BaseActivity {

	@Bind(R.id.materialViewPager)
	MaterialViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Binding has to come before the toolbar and pager are used, or mViewPager is still null.
		ButterKnife.bind(this);

		setSupportActionBar(mViewPager.getToolbar());
		// A state pager adapter may destroy off-screen fragments and recreate them through
		// getItem, which is why each page keeps its title in its arguments.
		mViewPager.getViewPager().setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return CategoryFactory.getFragForPosition(position);
			}

			@Override
			public int getCount() {
				return PageTypes.FRAGMENT_NUM;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return CategoryFactory.getTitleForPosition(position);
			}
		});
		mViewPager.setMaterialViewPagerListener(new MaterialViewPager.Listener() {
			@Override
			public HeaderDesign getHeaderDesign(int page) {
				return CategoryFactory.getHeaderDesign(page);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_shuangseqiu:
				ShuangSeQiuActivity.launch(this);
				return true;
			case R.id.action_caching:
				MyCachingActivity.launch(this);
				return true;
			case R.id.action_cached:
				MyCachedActivity.launch(this);
				return true;
		}
		// Any other id falls through to the default handling and returns its result.
		return super.onOptionsItemSelected(item);
	}
}
