/*
 * onCreateView inflates the list, binds recyclerView, wraps a fresh ItemAdapter in
 * RecyclerViewMaterialAdapter and starts a SearchTask for the title argument. The task fetches the
 * search page over HTTP in the background, merges two parses of the same HTML, and on the main
 * thread either appends the items through onItemSuccess or shows a toast through onItemError. The
 * adapter is rebuilt and the search rerun each time the view is created.
 */
package com.zenvarix.yujia.ui.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.florent37.materialviewpager.adapter.RecyclerViewMaterialAdapter;
import com.zenvarix.yujia.R;
import com.zenvarix.yujia.adapters.ItemAdapter;
import com.zenvarix.yujia.exeptions.ItemException;
import com.zenvarix.yujia.interfaces.ItemCallback;
import com.zenvarix.yujia.responses.ItemResponse;
import com.zenvarix.yujia.rest.utils.ApiCons;
import com.zenvarix.yujia.utils.ParseTextUtils;
import com.zenvarix.yujia.utils.ParseUtils;
import com.zenvarix.yujia.utils.ToastUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Lists the videos of the category named by its title. The other five category pages behave the
 * same and differ only in their class.
 */
public class YuJiaOneFragment extends BaseFragment implements ItemCallback {
	/**
	 * Key shared by withTitle and onCreateView for the page title.
	 */
	private static final String ARG_TITLE = "title";

	@Bind(R.id.recycler)
	RecyclerView recyclerView;

	private ItemAdapter adapter;

	public static YuJiaOneFragment newInstance(String title) {
		return withTitle(new YuJiaOneFragment(), title);
	}

	/**
	 * The title is kept in the arguments, so a recreated fragment still has it.
	 */
	static <T extends BaseFragment> T withTitle(T fragment, String title) {
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_list, container, false);
		ButterKnife.bind(this, mRootView);
		adapter = new ItemAdapter(mActivity);
		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		// The wrapper lets the material pager reserve its header space above the cards, and from
		// then on the RecyclerView talks to the wrapper, not to ItemAdapter.
		recyclerView.setAdapter(new RecyclerViewMaterialAdapter(adapter));
		MaterialViewPagerHelper.registerRecyclerView(mActivity, recyclerView, null);
		new SearchTask().execute(getArguments().getString(ARG_TITLE));
		return mRootView;
	}

	@Override
	public void onItemSuccess(ItemResponse itemData) {
		// After appending, the wrapper is also told the whole data set changed, since it is the
		// adapter the RecyclerView actually uses.
		adapter.addItems(itemData.getmItemList());
		((RecyclerViewMaterialAdapter) recyclerView.getAdapter()).mvp_notifyDataSetChanged();
	}

	@Override
	public void onItemError(ItemException error) {
		ToastUtils.showToast(mActivity, error.getMessage());
	}

	/**
	 * Fetches and parses the search page off the main thread. A search page holds both layouts:
	 * the s_vd results come first, then the items/v list.
	 */
	private class SearchTask extends AsyncTask<String, Void, ItemResponse> {
		/**
		 * Set in the background only on the path that returns null, then read in onPostExecute,
		 * which AsyncTask runs on the main thread after doInBackground ends.
		 */
		private IOException failure;

		@Override
		protected ItemResponse doInBackground(String... titles) {
			try {
				// The title is URL-encoded as UTF-8 before it is appended to the search URL, so
				// spaces and Chinese characters survive in the query.
				String html = fetch(ApiCons.API_URL_SEARCH + URLEncoder.encode(titles[0], "UTF-8"));
				ItemResponse response = ParseTextUtils.parseItems(html);
				// The first parse supplies the list shown first and the second parse's items are
				// appended after it, so on-screen order follows the order of these two calls.
				response.getmItemList().addAll(ParseUtils.parseItems(html).getmItemList());
				return response;
			} catch (IOException e) {
				failure = e;
				return null;
			}
		}

		@Override
		protected void onPostExecute(ItemResponse response) {
			if (response != null) {
				onItemSuccess(response);
			} else {
				onItemError(new ItemException("加载失败：" + failure.getMessage()));
			}
		}
	}

	private static String fetch(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
			// \\A matches only at the start of input, so the whole body becomes a single token; an
			// empty body has no token and yields "".
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		} finally {
			// Runs whether reading succeeds or throws, after the scanner has already closed the
			// stream.
			connection.disconnect();
		}
	}
}
