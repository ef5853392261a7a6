/*
 * Holds the schemes SchemeRouter accepts and the web subset, and wraps a URL as an encoded
 * parameter of the browser activity path.
 */
package app.integration;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public final class UrlHelper {
  public static final UrlHelper INSTANCE = new UrlHelper();

  public static final List<String> SCHEMES = Arrays.asList("myapp", "https", "http");

  public static final String[] HTTP_SCHEMES = new String[]{"https", "http"};

  public List<String> getSchemes() {
    return SCHEMES;
  }

  public String[] getHttpSchemes() {
    return HTTP_SCHEMES;
  }

  public String buildBrowserUrl(String url) {
    // Uri.encode escapes the whole URL, so its own ? and & stay inside the url parameter.
    Uri uri = Uri.parse("//common/browser_activity?url=" + Uri.encode(url));
    return uri.toString();
  }
}
