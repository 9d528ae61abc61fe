/*
 * Wraps a list of item beans as one response value; the list starts empty, but the setter can
 * replace it with any list, including null.
 */
package com.zenvarix.yujia.responses;

import com.zenvarix.yujia.rest.models.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class ItemResponse {

	private List<ItemBean> mItemList=new ArrayList<>();

	public List<ItemBean> getmItemList() {
		return mItemList;
	}

	public void setmItemList(List<ItemBean> mItemList) {
		this.mItemList = mItemList;
	}
}
