/*
 * Feeds small hand-written HTML strings to ParseTextUtils.parseItems and ParseUtils.parseItems and
 * compares each resulting ItemBean through fields, which puts image URL, title, video URL and
 * online time into one list so that a whole item is checked by one assertEquals. Each HTML holds a
 * complete item, one whose class list has an extra class, and one with nodes missing.
 */
package com.zenvarix.yujia;

import com.zenvarix.yujia.rest.models.ItemBean;
import com.zenvarix.yujia.utils.ParseTextUtils;
import com.zenvarix.yujia.utils.ParseUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The two search page parsers: only exact class matches count, and a missing node leaves its
 * field empty.
 */
public class ParsersTest {

    private static List<String> fields(ItemBean item) {
        return Arrays.asList(item.getImageUrl(), item.getTitle(), item.getVideoUrl(), item.getOnlineTime());
    }

    @Test
    public void sVdParserSkipsWiderClassListsAndLeavesMissingNodesEmpty() {
        // Three s_vd blocks: the second has class "s_vd wide" and is expected to be dropped, and
        // the third has only a title, so its other three fields are expected as empty strings, not
        // null.
        String html = "<div class='s_vd'><div class='s_thumb'><div class='s_target'><img src='i.jpg'></div>"
                + "<div class='s_overlay'><div class='s_tagrb'><span class='s_time'>12:30</span></div></div></div>"
                + "<div class='s_title'><a title='T'></a></div><div class='s_link'><a href='v.html'></a></div></div>"
                + "<div class='s_vd wide'><div class='s_title'><a title='skipped'></a></div></div>"
                + "<div class='s_vd'><div class='s_title'><a title='bare'></a></div></div>";
        List<ItemBean> items = ParseTextUtils.parseItems(html).getmItemList();

        assertEquals(2, items.size());
        assertEquals(Arrays.asList("i.jpg", "T", "v.html", "12:30"), fields(items.get(0)));
        assertEquals(Arrays.asList("", "bare", "", ""), fields(items.get(1)));
    }

    @Test
    public void vParserTakesOnlyVInsideItemsAndLeavesMissingNodesEmpty() {
        // The first v div lies outside the items container and "v big" has a second class, so both
        // are expected to be dropped, leaving the full item and the empty v, whose four fields all
        // come back empty.
        String html = "<div class='v'><div class='v_link'><a title='outside'></a></div></div>"
                + "<div class='items'><div class='v'><div class='v_thumb'><img src='i.jpg'></div>"
                + "<div class='v_link'><a href='v.html' title='T'></a></div><div class='v_time'><span class='num'>20:05</span></div></div>"
                + "<div class='v big'><div class='v_link'><a title='skipped'></a></div></div>"
                + "<div class='v'></div></div>";
        List<ItemBean> items = ParseUtils.parseItems(html).getmItemList();

        assertEquals(2, items.size());
        assertEquals(Arrays.asList("i.jpg", "T", "v.html", "20:05"), fields(items.get(0)));
        assertEquals(Arrays.asList("", "", "", ""), fields(items.get(1)));
    }
}
