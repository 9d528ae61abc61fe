/*
 * Parses HTML with jsoup into an ItemResponse, making one ItemBean per element whose class
 * attribute is exactly s_vd. From each one it reads the image src, link title, link href and time
 * text through nested class selectors. The [class=...] selectors match the whole attribute value,
 * so an element with extra classes is skipped. A missing nested element leaves that field empty,
 * because attr and text on an empty selection return "".
 */
package com.zenvarix.yujia.utils;

import com.zenvarix.yujia.responses.ItemResponse;
import com.zenvarix.yujia.rest.models.ItemBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ParseTextUtils {

	public static ItemResponse parseItems(String htmlContent)
	{
		ItemResponse itemsResponse = new ItemResponse();
		Document document = Jsoup.parse(htmlContent);
		Elements elements = document.select("[class=s_vd]");
		for(Element element : elements){
			ItemBean itemBean = new ItemBean();
			Elements wrapElement = element.select("[class=s_thumb]");
			// Narrows to s_target inside s_thumb; attr then takes the first matching element that
			// has the attribute.
			wrapElement = wrapElement.select("[class=s_target]");
			Elements imgElement = wrapElement.select("img");
			String imageUrl = imgElement.attr("src");
			itemBean.setImageUrl(imageUrl);

			wrapElement = element.select("[class=s_title]");
			Elements aElement = wrapElement.select("a");
			String title = aElement.attr("title");
			itemBean.setTitle(title);

			wrapElement = element.select("[class=s_link]");
			aElement = wrapElement.select("a");
			String videoUrl = aElement.attr("href");
			itemBean.setVideoUrl(videoUrl);

			// The time text sits four levels down: s_thumb, s_overlay, s_tagrb, s_time.
			wrapElement = element.select("[class=s_thumb]");
			wrapElement = wrapElement.select("[class=s_overlay]");
			wrapElement = wrapElement.select("[class=s_tagrb]");
			wrapElement = wrapElement.select("[class=s_time]");

			String onlineTime = wrapElement.text();
			itemBean.setOnlineTime(onlineTime);

			itemsResponse.getmItemList().add(itemBean);
		}
		return itemsResponse;
	}
}
