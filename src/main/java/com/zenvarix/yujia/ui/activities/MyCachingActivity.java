/*
 * Lists the videos the download manager is still downloading, in a pull-to-refresh list that
 * reloads on demand. onCreate binds views, configures the toolbar and calls initView. initView
 * registers a receiver for the update action, wires the wrapped adapter, the scroll listener and
 * the refresh listener, and then loads once. initData clears the adapter, copies the manager's
 * in-progress map into a buffer and inserts it. It runs at start, on each pull and on each
 * matching broadcast until onDestroy unregisters the receiver.
 */
package com.zenvarix.yujia.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.florent37.materialviewpager.adapter.RecyclerViewMaterialAdapter;
import com.zenvarix.yujia.R;
import com.zenvarix.yujia.adapters.MyCachingAdapter;
import com.zenvarix.yujia.ui.listeners.EndlessRecyclerOnScrollListener;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyCachingActivity extends BaseActivity {

	private Context context;

	@Bind(R.id.toolbar)
	Toolbar toolbar;

	@Bind(R.id.recycler)
	RecyclerView recyclerView;

	@Bind(R.id.swiperefresh)
	SwipeRefreshLayout swiperefresh;

	private MyCachingAdapter adapter;
	/**
	 * Receiving this action string triggers a reload of the in-progress list for as long as the
	 * receiver stays registered.
	 */
	public static final String UPDATE_ACTION = "com.zenvarix.update";
	/**
	 * Buffer refilled from the manager on every reload; it is created in initView, so initData
	 * must not run before it.
	 */
	private List<DownloadInfo> downloadedListShow;
	private DownloadManager downloadManager;
	private final String mPageName = "正在缓存的视频";
	public MyCachingActivity() {
		super();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_caching);

		// Fields bound here are used immediately for the toolbar, so this call must stay ahead of
		// setSupportActionBar.
		ButterKnife.bind(this);
		context = this;
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);

		actionBar.setTitle(mPageName);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CharSequence description = v.getContentDescription();
				// The tap goes back only when the clicked view has a content description;
				// otherwise it is ignored.
				if (description != null) {
					MyCachingActivity.super.onBackPressed();
				}
			}
		});
		initView();
	}

	private void initView() {
		//注册广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(UPDATE_ACTION);
		// Must stay paired with unregisterReceiver in onDestroy, which throws for a receiver that
		// was never registered.
		registerReceiver(receiveBroadCast, intentFilter);

		adapter = new MyCachingAdapter(this);
		// The library wrapper sits between the list and the inner adapter, so changes are
		// signalled on the inner adapter and then mirrored with mvp_notifyDataSetChanged.
		RecyclerViewMaterialAdapter mAdapter = new RecyclerViewMaterialAdapter(adapter);
		recyclerView.setAdapter(mAdapter);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setHasFixedSize(true);
		downloadedListShow = new ArrayList<DownloadInfo>();

		// Registered with the pager helper for scroll tracking; nothing is paged, because initData
		// loads the whole map at once.
		EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener(mLayoutManager) {
			@Override
			public void onLoadMore(int current_page) {

			}
		};

		recyclerView.addOnScrollListener(mOnScrollListener);
		MaterialViewPagerHelper.registerRecyclerView(this, recyclerView, mOnScrollListener);
		swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clears the rows before reloading; the same clear inside initData then has
				// nothing left to remove.
				if (adapter != null) {
					int size = adapter.getItemCount();
					adapter.removeAll();
					adapter.notifyItemRangeRemoved(0, size);
					((RecyclerViewMaterialAdapter) recyclerView.getAdapter()).mvp_notifyDataSetChanged();
				}
				initData();
			}
		});
		swiperefresh.setColorSchemeResources(R.color.pink_200, R.color.accent, android.R.color.white);
		initData();
	}

	private void initData() {

		if (adapter != null) {
			// Reading the size before removeAll lets the removal notice span every old row; for
			// example, 2 old rows give notifyItemRangeRemoved(0, 2).
			int size = adapter.getItemCount();
			adapter.removeAll();
			adapter.notifyItemRangeRemoved(0, size);
			((RecyclerViewMaterialAdapter) recyclerView.getAdapter()).mvp_notifyDataSetChanged();
		}
		downloadManager = DownloadManager.getInstance();
		// 获取正在下载的数据源
		if (downloadedListShow != null) {
			downloadedListShow.clear();
		}
		// Takes the values of the in-progress map, in the map's iteration order.
		Iterator<Map.Entry<String, DownloadInfo>> iter = downloadManager.getDownloadingData().entrySet().iterator();
		while (iter.hasNext()) {
			downloadedListShow.add(iter.next().getValue());
		}

		// An empty in-progress map shows a toast and stops the refresh spinner.
		if (downloadedListShow.size() == 0) {
			Toast.makeText(getApplicationContext(), "没有正在缓存的视频", Toast.LENGTH_SHORT).show();
			swiperefresh.setRefreshing(false);
		} else {
			if (adapter != null) {
				// Clearing again before reading the count makes the insert start at the adapter's
				// current size, normally 0; for example, 5 downloads give
				// notifyItemRangeInserted(0, 5).
				adapter.removeAll();
				int currentSize = adapter.getItemCount();
				adapter.addItems(downloadedListShow);
				adapter.notifyItemRangeInserted(currentSize, downloadedListShow.size());
				((RecyclerViewMaterialAdapter) recyclerView.getAdapter()).mvp_notifyDataSetChanged();
				swiperefresh.setRefreshing(false);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The buffer is emptied and the receiver removed before finishing, so no reload follows
		// teardown.
		downloadedListShow.clear();
		unregisterReceiver(receiveBroadCast);
		finish();
		super.onDestroy();
	}

	private BroadcastReceiver receiveBroadCast = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Re-checks the action even though the filter admits only this one.
			if (intent.getAction().equals(UPDATE_ACTION)) {
				initData();
			}
		}
	};
	/**
	 * Opens this screen from the given activity with a plain Intent that carries no extras.
	 */
	public static void launch(Activity activity) {
		Intent intent = new Intent(activity, MyCachingActivity.class);
		activity.startActivity(intent);
	}
}
