/*
 * Decides whether a URL is allowed. Everything passes when channel debug mode permits skipping the
 * domain check. Otherwise the host must be solver-web.example or a subdomain of it, or exactly one
 * of two staging hosts.
 */
package app.webview.client;

import android.net.Uri;

import app.bridge.auth.ConfigPrivilegeChecker;
import app.webview.monitor.ChannelDebugChecker;

import kotlin.jvm.internal.Intrinsics;

public final class UrlAllowFilter extends ConfigPrivilegeChecker {
  @Override
  public boolean isAllowed(String url) {
    if (ChannelDebugChecker.instance.isDebugEnable()) {
      return true;
    }
    Uri uri = Uri.parse(url);
    String host = uri.getHost();
    return host != null && isDomainOrSubdomain(host, "solver-web.example")
        || Intrinsics.areEqual(uri.getHost(), "x-staging.example") || Intrinsics.areEqual(uri.getHost(), "h-staging.example");
  }

  private static boolean isDomainOrSubdomain(String host, String domain) {
    // The leading dot stops lookalike hosts: "a.solver-web.example" passes, while
    // "xsolver-web.example" does not.
    return host.equals(domain) || host.endsWith("." + domain);
  }
}
