/*
 * Parses HTML with jsoup into an ItemResponse for markup where each item has class v inside a
 * container with class items. For each item it reads the image src under v_thumb, the title and
 * href of the first anchor under v_link, and the text of num inside v_time. Class selectors match
 * the full attribute value, and missing parts yield empty strings.
 */
package com.zenvarix.yujia.utils;

import com.zenvarix.yujia.responses.ItemResponse;
import com.zenvarix.yujia.rest.models.ItemBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ParseUtils {

	public static ItemResponse parseItems(String htmlContent)
	{
		ItemResponse itemsResponse = new ItemResponse();
		Document document = Jsoup.parse(htmlContent);
		Elements parentElements = document.select("[class=items]");
		// With no items container the selection is empty and nothing is added.
		Elements elements = parentElements.select("[class=v]");
		for(Element element : elements)
		{
			ItemBean itemBean = new ItemBean();
			Elements wrapElement = element.select("[class=v_thumb]");
			Elements imgElement = wrapElement.select("img");
			String imageUrl = imgElement.attr("src");
			itemBean.setImageUrl(imageUrl);

			wrapElement = element.select("[class=v_link]");
			Elements aElement = wrapElement.select("a");
			String title = aElement.attr("title");
			itemBean.setTitle(title);

			// Repeats the v_link lookup to take href from the same anchor that supplied the title.
			wrapElement = element.select("[class=v_link]");
			aElement = wrapElement.select("a");
			String videoUrl = aElement.attr("href");
			itemBean.setVideoUrl(videoUrl);

			wrapElement = element.select("[class=v_time]");
			Elements spanElement = wrapElement.select("[class=num]");

			String onlineTime = spanElement.text();
			itemBean.setOnlineTime(onlineTime);

			itemsResponse.getmItemList().add(itemBean);
		}
		return itemsResponse;
	}
}
