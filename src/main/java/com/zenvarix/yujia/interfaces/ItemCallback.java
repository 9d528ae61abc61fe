/*
 * Callback contract that reports either a successful item response or an item error to whoever
 * requested the items.
 */
package com.zenvarix.yujia.interfaces;

import com.zenvarix.yujia.exeptions.ItemException;
import com.zenvarix.yujia.responses.ItemResponse;

public interface ItemCallback {

	public void onItemSuccess(ItemResponse itemData);

	public void onItemError(ItemException error);
}
