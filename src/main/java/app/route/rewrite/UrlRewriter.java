/*
 * Rewrites a request's URL from a lookup table keyed by the query-stripped URL and builds fresh
 * route requests from an output URL. rewriteUrl returns true only when it replaced the URL.
 * openRoute fills a new intent from outputUrl, copies that URL into a new request with transitions
 * disabled and opens it.
 */
package app.route.rewrite;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.route.UrlSchemeRequest;
import app.util3.CommonUtils;

import java.util.Map;

/**
 * URL改写管理
 */
public class UrlRewriter implements RewriteRule {

  /** 改写规则列表 */
  public Map<String, String> rewriteRules;

  public Object lock = new Object();

  @Override
  public boolean rewriteUrl(UrlSchemeRequest request) {
    String originUrl = request.url;
    if (TextUtils.isEmpty(originUrl)) {
      return false;
    }

    // Lookup keys are matched against the URL as returned by CommonUtils without its query.
    String url = CommonUtils.getUrlWithoutQuery(originUrl);
    if (TextUtils.isEmpty(url)) {
      return false;
    }

    if (null == rewriteRules || rewriteRules.size() == 0) {
      return false;
    }

    // A missing or empty mapping leaves the request untouched and returns false.
    String tmpUrl = rewriteRules.get(url);
    if (!TextUtils.isEmpty(tmpUrl)) {
      request.setUrl(tmpUrl);
      return true;
    }
    return false;
  }

  @Override
  public boolean openRoute(Context context, UrlSchemeRequest request) {
    String originLog = "RewriteManager#RouteIntent-originUrl: " + request.url;
    String outputLog = "RewriteManager#RouteIntent-outputUrl: " + request.outputUrl;
    String outputUrl = request.outputUrl;

    // 按输出地址构建新的路由请求并打开
    Intent intent = new Intent();
    UrlSchemeRequest routeRequest = new UrlSchemeRequest();
    String buildLog = "Build RouteIntent url: " + outputUrl;
    UrlSchemeRequest.fillIntent(intent, outputUrl, false);
    routeRequest.url = outputUrl;
    if (!routeRequest.outputUrl.equals(routeRequest.url)) {
      routeRequest.outputUrl = routeRequest.url;
    }
    routeRequest.intent = intent;
    // -1 tells ActivityAction to skip overridePendingTransition.
    routeRequest.enterAnim = -1;
    routeRequest.exitAnim = -1;
    routeRequest.open();
    // Reports false even after the route is opened.
    return false;
  }
}
