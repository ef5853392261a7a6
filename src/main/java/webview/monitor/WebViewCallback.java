/*
 * Page lifecycle hooks that each stat receives together with the shared PageState and the WebView.
 * shouldReport lets a callback veto reporting.
 */
package webview.monitor;

import android.webkit.WebView;

public abstract interface WebViewCallback
{
  public abstract void onPageFinished(PageState pageState, WebView webView);
  
  public abstract void onPageLoadResult(PageState pageState, WebView webView);
  
  public abstract void onPageProgress(PageState pageState, WebView webView);
  
  public abstract void onPageReady(PageState pageState, WebView webView);
  
  public abstract void onPageStarted(PageState pageState, WebView webView);
  
  public abstract void onResourceError(PageState pageState, WebView webView, String url);
  
  public abstract void onVisibilityChanged(PageState pageState, WebView webView, boolean visible);
  
  public abstract boolean shouldReport();
  
  /**
   * Every hook does nothing, so subclasses override only the events they use.
   */
  public static abstract class EmptyWebViewCallback
    implements WebViewCallback
  {
    @Override
    public void onPageFinished(PageState pageState, WebView webView) {}
    
    @Override
    public void onPageLoadResult(PageState pageState, WebView webView) {}
    
    @Override
    public void onPageProgress(PageState pageState, WebView webView) {}
    
    @Override
    public void onPageReady(PageState pageState, WebView webView) {}
    
    @Override
    public void onPageStarted(PageState pageState, WebView webView) {}
    
    @Override
    public void onResourceError(PageState pageState, WebView webView, String url) {}
    
    @Override
    public void onVisibilityChanged(PageState pageState, WebView webView, boolean visible) {}
    
    /**
     * Reporting is allowed by default.
     */
    @Override
    public boolean shouldReport()
    {
      return true;
    }
  }
}
