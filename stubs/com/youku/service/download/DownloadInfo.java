package com.youku.service.download;

/**
 * Stand-in for one download of the Youku SDK, which no registry here serves. Sizes are in bytes.
 * state: 0 downloading, 1 finished, 2 failed, 3 paused, 5 waiting, -1 new.
 */
public class DownloadInfo {
    public String taskId;
    public String title;
    public String imgUrl;
    public String cats;
    public long size;
    public long downloadedSize;
    public int state = -1;
}
