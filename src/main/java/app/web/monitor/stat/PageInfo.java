package app.web.monitor.stat;

/**
 * What the monitor records about the page loaded in one WebView: its URLs, the uptime
 * milliseconds of the load steps, the load error and the resource counts. The web clients fill it
 * and the reporters read it.
 */
public final class PageInfo {
    /** URL the load was asked for, and URL now shown. */
    public String originalUrl;
    public String pageUrl;

    /** When the load was asked for, the page started, its title came, it finished. */
    public long loadStartTime;
    public long startedTime;
    public long receivedTitleTime;
    public long finishedTime;
    public long userExperienceStart;
    public boolean isTimingValid;

    /** Whether the page is in the first web view the process created. */
    public boolean firstInstance;

    /** When the view was attached to and detached from its window. */
    public long attachedTime;
    public long detachTime;

    /** Load progress in percent. */
    public int progress;

    /** The last load error: a negative type, its code, URL and message. */
    public boolean hasError;
    public int errorType;
    public int errorCode;
    public String errorUrl;
    public String errorMsg;
    public boolean mainFrameError;
    public int resLoadErrorCount;

    /** Resources asked for, served from the preload cache, served offline, and intercepted. */
    public int resourceCount;
    public int preloadResCount;
    public int offlineResCount;
    public int customerResCount;

    public boolean isPreloaded;
    public boolean fromOffline;
    public boolean isOnline;

    public final long getAttachTime() {
        return this.attachedTime;
    }

    public final String getErrorUrl() {
        return this.errorUrl;
    }

    /** The page finished loading, so its document is ready. */
    public final boolean isDomReady() {
        return this.finishedTime > 0L;
    }

    /** The load ended (the view left) before the page finished. */
    public final boolean isLoadCanceled() {
        return this.finishedTime == 0L;
    }
}
