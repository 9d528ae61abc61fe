package com.youku.service.download;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Youku SDK's download manager, which no registry here serves. It downloads
 * nothing: it keeps the unfinished and the finished downloads by taskId, which the player fills on
 * a device and a test or a try fills here, and changes them as the screens ask.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, DownloadInfo> downloading = Collections.synchronizedMap(new LinkedHashMap<String, DownloadInfo>());
    private final Map<String, DownloadInfo> downloaded = Collections.synchronizedMap(new LinkedHashMap<String, DownloadInfo>());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Map<String, DownloadInfo> getDownloadingData() {
        return downloading;
    }

    public Map<String, DownloadInfo> getDownloadedData() {
        return downloaded;
    }

    public void pauseDownload(String taskId) {
        setState(taskId, 3);
    }

    /**
     * Only sets state 0: nothing is fetched and downloadedSize never changes, unlike the Youku
     * SDK, which starts the download.
     */
    public void startDownload(String taskId) {
        setState(taskId, 0);
    }

    public boolean deleteDownloading(String taskId) {
        return downloading.remove(taskId) != null;
    }

    private void setState(String taskId, int state) {
        DownloadInfo info = downloading.get(taskId);
        if (info != null) {
            info.state = state;
        }
    }
}
