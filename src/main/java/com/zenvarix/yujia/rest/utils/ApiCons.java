/*
 * Holds the endpoint address strings used by the REST layer as public static constants. The topic
 * constants are grouped by content kind, and most kinds have a newest variant and a curated
 * variant. The comment, video comment and submit constants all share one base address.
 */
package com.zenvarix.yujia.rest.utils;

public class ApiCons {

	/**
	 * Each topic constant ends with a slash, so further path segments can be appended without
	 * adding a separator.
	 */
	public static final String API_URL_INTERNET_HOT = "http://s.budejie.com/topic/tag-topic/3096/new/"; // 网络热帖
	public static final String API_URL_PICTURE = "http://s.budejie.com/topic/list/zuixin/10/"; // 最新图片
	public static final String API_URL_PICTURE_JINGXUAN = "http://s.budejie.com/topic/list/jingxuan/10/"; // 精选图片
	public static final String API_URL_GAME = "http://s.budejie.com/topic/tag-topic/164/hot/"; // 游戏推荐
	public static final String API_URL_PIECE = "http://s.budejie.com/topic/list/zuixin/29/"; // 最新段子
	public static final String API_URL_PIECE_JINGXUAN = "http://s.budejie.com/topic/list/jingxuan/29/"; // 精选段子
	public static final String API_URL_VIDEO = "http://s.budejie.com/topic/list/zuixin/41/"; // 最新视频
	public static final String API_URL_VIDEO_JINGXUAN = "http://s.budejie.com/topic/list/jingxuan/41/"; // 精选视频

	/**
	 * These three constants hold identical values and differ only by name, so any difference
	 * between such requests has to come from what is added to this base.
	 */
	public static final String API_URL_PIECE_COMMENT = "http://api.budejie.com/api/";//段子评论
	public static final String API_URL_VIDEO_COMMENT = "http://api.budejie.com/api/";//视频评论
	public static final String API_URL_SUBMIT_COMMENT = "http://api.budejie.com/api/";//评论提交

	/**
	 * Followed by the URL-encoded keyword.
	 */
	public static final String API_URL_SEARCH = "http://www.soku.com/search_video/q_"; // 视频搜索

}
