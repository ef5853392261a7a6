/*
 * Immutable-style copy of page URLs and the error code, filled from a builder whose fields are set
 * directly.
 */
package webview.monitor.data;

public class MonitorData
{
  public String pageUrl;
  public String originalUrl;
  public String errorUrl;
  public int errorCode;
  
  /**
   * Only pageUrl, originalUrl, errorUrl and errorCode are copied, and the builder is not kept.
   */
  public MonitorData(MonitorDataBuilder builder)
  {
    // referrer, title and ignored are read but not kept
    String str = builder.referrer;
    str = builder.title;
    this.pageUrl = builder.pageUrl;
    this.originalUrl = builder.originalUrl;
    this.errorUrl = builder.errorUrl;
    int ignored = builder.ignored;
    this.errorCode = builder.errorCode;
  }
  
  public static final class MonitorDataBuilder
  {
    public String referrer;
    public String title;
    public String pageUrl;
    public String originalUrl;
    public String errorUrl;
    public int ignored;
    public int errorCode;
  }
}
