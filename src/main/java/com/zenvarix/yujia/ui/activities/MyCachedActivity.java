/*
 * Shows the finished video downloads held by the download manager in a pull-to-refresh list.
 * onCreate binds the views, sets up the toolbar and calls initView. initView registers a broadcast
 * receiver, wires the adapter, scroll listener and refresh listener, and then loads the data.
 * initData rebuilds the shown list from the manager's downloaded map and pushes it into the
 * adapter. It runs at start, on each pull to refresh, and whenever the update broadcast arrives
 * until onDestroy unregisters the receiver.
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
import com.zenvarix.yujia.adapters.MyCachedAdapter;
import com.zenvarix.yujia.ui.listeners.EndlessRecyclerOnScrollListener;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyCachedActivity extends BaseActivity {

	private Context context;

	@Bind(R.id.toolbar)
	Toolbar toolbar;

	@Bind(R.id.recycler)
	RecyclerView recyclerView;

	@Bind(R.id.swiperefresh)
	SwipeRefreshLayout swiperefresh;

	private MyCachedAdapter adapter;
	/**
	 * Any broadcast with this exact action string makes the screen reload its list while the
	 * receiver is registered.
	 */
	public static final String UPDATE_ACTION_CACHED = "com.zenvarix.update_cached";
	/**
	 * Reused buffer of downloads copied from the manager's map; it is created in initView and
	 * cleared before each reload, so initData depends on initView having run first.
	 */
	private List<DownloadInfo> downloadedListShow;
	private DownloadManager downloadManager;

	private final String mPageName = "我的离线缓存";

	public MyCachedActivity() {
		super();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_cached);

		// Binding has to come before the toolbar is used below, because the bound fields are null
		// until then.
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
				// Back navigation happens only when the tapped view carries a content description;
				// with a null description the tap does nothing.
				if (description != null) {
					MyCachedActivity.super.onBackPressed();
				}
			}
		});

		initView();
	}

	private void initView() {
		//注册广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(UPDATE_ACTION_CACHED);
		// Paired with the unregisterReceiver call in onDestroy, which would throw if this
		// registration had not happened.
		registerReceiver(receiveBroadCast, intentFilter);

		adapter = new MyCachedAdapter(this);
		// The inner adapter is wrapped by the library adapter, so every change is signalled on the
		// inner adapter first and then refreshed on the wrapper through mvp_notifyDataSetChanged.
		RecyclerViewMaterialAdapter mAdapter = new RecyclerViewMaterialAdapter(adapter);
		recyclerView.setAdapter(mAdapter);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(mLayoutManager);
		recyclerView.setHasFixedSize(true);
		downloadedListShow = new ArrayList<DownloadInfo>();

		// The pager helper needs this listener to track scrolling; the list is not paged, and
		// initData loads every entry at once.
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
				// Empties the list before reloading; initData repeats the same clear, so that
				// second pass finds nothing left to remove.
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

		// The count is read before removeAll so that the removal notice covers the old rows; for
		// example, 4 old rows give notifyItemRangeRemoved(0, 4).
		if (adapter != null) {
			int size = adapter.getItemCount();
			adapter.removeAll();
			adapter.notifyItemRangeRemoved(0, size);
			((RecyclerViewMaterialAdapter) recyclerView.getAdapter()).mvp_notifyDataSetChanged();
		}
		downloadManager = DownloadManager.getInstance();
		// 获取已经下载完毕的数据源
		if (downloadedListShow != null) {
			downloadedListShow.clear();
		}
		// Only the map's values are copied, and they are shown in the map's iteration order.
		Iterator<Map.Entry<String, DownloadInfo>> iter = downloadManager.getDownloadedData().entrySet().iterator();

		while (iter.hasNext()) {
			downloadedListShow.add(iter.next().getValue());
		}

		// With no downloads, the screen shows a toast and stops the spinner; the adapter is
		// already empty from the clear above.
		if (downloadedListShow.size() == 0) {
			Toast.makeText(getApplicationContext(), "你还没有缓存过视频", Toast.LENGTH_SHORT).show();
			swiperefresh.setRefreshing(false);
		} else {
			if (adapter != null) {
				// After the clear this is normally 0, so 3 downloads give
				// notifyItemRangeInserted(0, 3).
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
		// Unregistering comes first so that no broadcast can reach initData while the activity is
		// being torn down.
		unregisterReceiver(receiveBroadCast);
		downloadedListShow.clear();
		finish();
		super.onDestroy();
	}

	private BroadcastReceiver receiveBroadCast = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter already limits delivery to this action, and the check keeps any other
			// action from triggering a reload.
			if (intent.getAction().equals(UPDATE_ACTION_CACHED)) {
				initData();
			}
		}
	};

	/**
	 * Starts the screen from the given activity, which serves as the Intent context; no extras are
	 * passed.
	 */
	public static void launch(Activity activity) {
		Intent intent = new Intent(activity, MyCachedActivity.class);
		activity.startActivity(intent);
	}
}
