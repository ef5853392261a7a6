/*
 * Rewrites incoming URL scheme requests. The second a reports whether the request's scheme,
 * defaulting to myapp when absent, is one that UrlHelper lists. The first a looks up the URI's
 * scheme, host and path in SCHEME_MAP and passes a rewritten URL to the request's a, wrapping http
 * and https in a browser URL. Every return of the first a is false.
 */
package app.integration;

import android.content.Context;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import com.outline.text.builder.LogBuilder;

public final class SchemeRouter implements f.b.d0.l.a {
  public static final SchemeRouter INSTANCE = new SchemeRouter();
  public static final Map<String, String> SCHEME_MAP = Collections.singletonMap("", "");

  @Override
  public boolean a(Context context, f.b.d0.b urlSchemeRequest) {
    if (urlSchemeRequest == null) {
      return false;
    }
    final Uri uri = urlSchemeRequest.d;
    if (uri != null) {
      String scheme = uri.getScheme();
      if (scheme == null) {
        scheme = "myapp";
      }

      final String url = new StringBuilder().append(scheme).append("://").append(uri.getHost())
          .append(uri.getPath()).toString();
      final String ruleScheme = SCHEME_MAP.get(url);
      String mappedUrl;
      if (ruleScheme == null || ruleScheme.length() == 0) {

        // With no rule, only http and https URIs are rewritten, into a browser URL carrying the
        // whole URI; other schemes pass through untouched.
        if (Arrays.asList(UrlHelper.INSTANCE.getHttpSchemes()).contains(scheme)) {
          mappedUrl = UrlHelper.INSTANCE.buildBrowserUrl(uri.toString());
          urlSchemeRequest.a(mappedUrl);
        }

        return false;
      }

      final Uri rule = Uri.parse(ruleScheme);
      final Uri realUri = uri.buildUpon().scheme(rule.getScheme()).authority(rule.getHost())
          .path(rule.getPath()).build();
      scheme = realUri.getScheme();
      if (scheme != null) {
        // Each hash case is confirmed with equals, so a colliding scheme breaks out with no
        // rewrite. An http result is rewritten and then falls through to the final return.
        switch (scheme.hashCode()) {
          case 99617003:
            if (scheme.equals("https")) {
              urlSchemeRequest.a(UrlHelper.INSTANCE.buildBrowserUrl(realUri.toString()));
              return false;
            }
            break;
          case 104365301:
            if (scheme.equals("myapp")) {
              urlSchemeRequest.a(realUri.toString());
              return false;
            }
            break;
          case 3213448:
            if (scheme.equals("http")) {
              urlSchemeRequest.a(UrlHelper.INSTANCE.buildBrowserUrl(realUri.toString()));
            }
            break;
        }
      }
    }

    return false;
  }

  @Override
  public boolean a(f.b.d0.b urlSchemeRequest) {
    final Uri uri = urlSchemeRequest != null ? urlSchemeRequest.d : null;
    String scheme;
    if (uri != null) {
      scheme = uri.getScheme();
      if (scheme == null) {
        scheme = "myapp";
      }
    } else {
      scheme = "myapp";
    }

    final String rewriteScheme = scheme;
    return UrlHelper.INSTANCE.getSchemes().contains(rewriteScheme);
  }
}
