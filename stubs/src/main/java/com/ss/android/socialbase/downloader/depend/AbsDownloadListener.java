/*
 * Stand-in for the maker's downloader SDK: com.ss.android.socialbase.downloader.depend.AbsDownloadListener.
 */
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Download outcome callbacks; each does nothing unless overridden. */
public abstract class AbsDownloadListener {
    public void onSuccessed(DownloadInfo info) {
    }

    public void onFailed(DownloadInfo info, f.q.b.o.a.f.a exception) {
    }

    public void onCanceled(DownloadInfo info) {
    }
}
