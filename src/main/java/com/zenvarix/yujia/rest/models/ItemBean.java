/*
 * Mutable string fields with getters and setters and no checks; ItemAdapter reads all four,
 * showing the title and online time, loading the image URL and opening the video URL on a tap.
 */
package com.zenvarix.yujia.rest.models;

/**
 * One video of a search page.
 */
public class ItemBean {
	private String imageUrl;
	private String title;
	private String videoUrl;
	private String onlineTime;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getOnlineTime() {
		return onlineTime;
	}

	public void setOnlineTime(String onlineTime) {
		this.onlineTime = onlineTime;
	}
}
