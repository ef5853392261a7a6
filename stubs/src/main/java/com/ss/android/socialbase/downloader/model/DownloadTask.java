/*
 * Stand-in for the maker's downloader SDK: com.ss.android.socialbase.downloader.model.DownloadTask.
 */
package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;

/** Builder of one download: URL, file name, folder and main-thread listener. */
public class DownloadTask {
    private final Downloader downloader;
    private String url;
    private String name;
    private String savePath;
    private AbsDownloadListener listener;

    public DownloadTask(Downloader downloader) {
        this.downloader = downloader;
    }

    public DownloadTask url(String url) {
        this.url = url;
        return this;
    }

    public DownloadTask name(String name) {
        this.name = name;
        return this;
    }

    public DownloadTask savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadTask mainThreadListener(AbsDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the download; returns its id. */
    public int download() {
        return downloader.start(url, savePath, name, listener);
    }
}
