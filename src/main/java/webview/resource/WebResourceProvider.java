/*
 * Looks up preloaded offline resources by key and turns them into WebView responses. Both steps go
 * through the PreloadConfig singleton.
 */
package webview.resource;

import android.webkit.WebResourceResponse;

import preload.cache.PreloadConfig;
import com.sdk.kit.preload.cache.model.OfflineResource;

public class WebResourceProvider
{
  /**
   * The config argument is ignored, so every instance behaves the same.
   */
  public WebResourceProvider(ResourceConfig config) {}
  
  public WebResourceResponse createResponse(OfflineResource resource)
  {
    return PreloadConfig.getInstance().toWebResponse(resource);
  }
  
  public OfflineResource loadResource(String key)
  {
    return PreloadConfig.getInstance().getPreload(key);
  }
  
  /**
   * The JVM initializes this nested class on first access, so the shared provider is created on
   * first use.
   */
  public static class InstanceHolder
  {
    public static final WebResourceProvider instance = new WebResourceProvider(null);
  }
}
