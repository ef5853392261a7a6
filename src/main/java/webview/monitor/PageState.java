package webview.monitor;

/**
 * What the monitor knows about the page loaded in one WebView: its URLs, the times of the load
 * steps (uptime milliseconds), the load result and the resource counts. The stats read it when
 * they report.
 */
public final class PageState {
  /** URL first asked for, and URL now shown. */
  public String originalUrl;
  public String pageUrl;

  /** 1 when loaded, 0 while loading, a negative code when the load failed. */
  public int loadStatus;
  public boolean loadFailed;
  public boolean loaded;
  public boolean noError = true;
  public boolean isCached;
  public boolean timingReady;

  public int errorCode;
  /** Negative kind of the last error: -1 load error, -2 HTTP error, -3 SSL error. */
  public int errorType;
  /** Whether the last error was the page's own (main frame) request. */
  public boolean isMainFrame;
  public String errorMsg;
  private String errorUrl;
  public int resErrorTimes;

  public long loadStartTime;
  public long pageStartTime;
  public long receivedTitleTime;
  public long finishedTime;
  public long attachedTime;
  public long detachTime;
  public long userExperienceTime;

  /** Load progress in percent. */
  public int progress;

  public int resourceCount;
  public int offlineResCount;
  public int preloadResCount;
  public int customerResCount;

  public final boolean isLoaded() {
    return this.loaded;
  }

  public final boolean isTimingReady() {
    return this.timingReady;
  }

  public final long attachTime() {
    return this.attachedTime;
  }

  /** URL of the last resource or page that failed to load, or null. */
  public final String errorUrl() {
    return this.errorUrl;
  }

  public final void setErrorUrl(String errorUrl) {
    this.errorUrl = errorUrl;
  }
}
