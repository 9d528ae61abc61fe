/*
 * Shows six distinct red numbers from 1 to 33 and one blue number from 1 to 16, each padded to two
 * digits, and keeps the same numbers for a whole calendar day. onCreate compares the stored date
 * with today's formatted date: on a match it slices the stored 14-character string into seven
 * two-character pieces, otherwise it generates new numbers. Generation calls randomSet to fill the
 * shared set field, copies it into redNumbers, then saves today's date and the concatenated string
 * to shared preferences.
 */
package com.zenvarix.yujia.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvarix.yujia.R;
import com.zenvarix.yujia.utils.DateUtil;
import com.zenvarix.yujia.utils.PreferencesHelper;
import com.zenvarix.yujia.utils.StringUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

public class ShuangSeQiuActivity extends BaseActivity {

	private final String mPageName = "双色球";
	private Context context;
	/**
	 * Created only in the generating branch of onCreate, so randomSet must not be called before
	 * that.
	 */
	private HashSet<Integer> set;
	private int[] redNumbers;

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.red1)
	TextView red1;
	@Bind(R.id.red2)
	TextView red2;
	@Bind(R.id.red3)
	TextView red3;
	@Bind(R.id.red4)
	TextView red4;
	@Bind(R.id.red5)
	TextView red5;
	@Bind(R.id.red6)
	TextView red6;
	@Bind(R.id.blue)
	TextView blue;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shuangseqiu);
		ButterKnife.bind(this);

		context = this;

		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle("今日幸运双色球");
		// Goes back only when the clicked navigation view has a content description.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CharSequence desc = v.getContentDescription();
				if (desc != null)
					ShuangSeQiuActivity.super.onBackPressed();
			}
		});
		SharedPreferences share = PreferencesHelper.getSharedPreferences(context);
		// A missing stored date falls to the else branch, so the first visit generates numbers.
		String lastDate = share.getString(PreferencesHelper.lastDate, "");
		String sysDate = DateUtil.DateToString(new Date());
		// Both sides use DateUtil's yyyy-MM-dd text, so new numbers appear once the day changes.
		if (lastDate.equals(sysDate)) {
			String nowNumber = share.getString(PreferencesHelper.last_number, "");
			if (!StringUtils.isEmpty(nowNumber)) {
				// Fixed offsets work because every number was stored padded to two digits, e.g.
				// "05" then "12" gives red1 "05" and red2 "12".
				red1.setText(nowNumber.substring(0, 2));
				red2.setText(nowNumber.substring(2, 4));
				red3.setText(nowNumber.substring(4, 6));
				red4.setText(nowNumber.substring(6, 8));
				red5.setText(nowNumber.substring(8, 10));
				red6.setText(nowNumber.substring(10, 12));
				blue.setText(nowNumber.substring(12, 14));
			}
		} else {
			set = new HashSet<Integer>();
			redNumbers = new int[6];
			randomSet(1, 33, 6);
			Iterator<Integer> it = set.iterator();
			int i = 0;
			// Positions follow the set's iteration order; nothing sorts the reds.
			while (it.hasNext())
				redNumbers[i++] = it.next();
			String re1 = redNumbers[0] + "";
			// Pads a single digit, e.g. 7 becomes "07", keeping the stored string at 14
			// characters.
			if (re1.length() == 1) {
				re1 = "0" + re1;
			}
			red1.setText(re1);
			String re2 = redNumbers[1] + "";
			if (re2.length() == 1) {
				re2 = "0" + re2;
			}
			red2.setText(re2);
			String re3 = redNumbers[2] + "";
			if (re3.length() == 1) {
				re3 = "0" + re3;
			}
			red3.setText(re3);
			String re4 = redNumbers[3] + "";
			if (re4.length() == 1) {
				re4 = "0" + re4;
			}
			red4.setText(re4);
			String re5 = redNumbers[4] + "";
			if (re5.length() == 1) {
				re5 = "0" + re5;
			}
			red5.setText(re5);
			String re6 = redNumbers[5] + "";
			if (re6.length() == 1) {
				re6 = "0" + re6;
			}
			red6.setText(re6);

			// Math.random() is in [0,1), so times 16 plus 1, truncated, gives 1 to 16.
			String blueText = (int) (1 + Math.random() * 16) + "";
			if (blueText.length() == 1) {
				blueText = "0" + blueText;
			}
			blue.setText(blueText);

			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append(re1);
			stringBuffer.append(re2);
			stringBuffer.append(re3);
			stringBuffer.append(re4);
			stringBuffer.append(re5);
			stringBuffer.append(re6);
			stringBuffer.append(blueText);
			// Saves today's date with the string so later visits the same day reuse these numbers.
			SharedPreferences.Editor editor = PreferencesHelper.getEditor(context);
			editor.putString(PreferencesHelper.lastDate, DateUtil.DateToString(new Date()));
			editor.putString(PreferencesHelper.last_number, stringBuffer.toString());
			editor.commit();
			editor.clear();
		}
	}

	//生成n个min到max之间(含max)的不重复随机数，存入set
	public void randomSet(int min, int max, int n) {
		// Returns without drawing when fewer than n values exist in the range or the range is
		// inverted; 1 to 33 with n of 6 passes.
		if (n > (max - min + 1) || max < min) {
			return;
		}
		// Draws only as many numbers as are still missing; a duplicate is absorbed by the set, so
		// one pass may fall short and the recursion draws the rest, e.g. one repeat among six
		// leaves size 5 and the next call draws one.
		int missing = n - set.size();
		for (int i = 0; i < missing; i++) {
			// Maps [0,1) onto min..max inclusive: for 1 to 33 the product truncates to 0..32, plus
			// 1.
			int num = (int) (Math.random() * (max - min + 1)) + min;
			set.add(num);// 将不同的数存入HashSet中
		}
		int setSize = set.size();
		if (setSize < n) {//如果存入的数小于指定生成的个数，则调用递归再生成剩余个数的随机数
			randomSet(min, max, n);// 递归
		}
	}

	/**
	 * Starts this screen from the given activity with an explicit intent.
	 */
	public static void launch(Activity context) {
		Intent intent = new Intent(context, ShuangSeQiuActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
