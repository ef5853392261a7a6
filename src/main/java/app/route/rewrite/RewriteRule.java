package app.route.rewrite;

import android.content.Context;

import app.route.UrlSchemeRequest;

/**
 * A rewrite step. rewriteUrl may replace the request URL, and openRoute launches a request.
 */
public interface RewriteRule {

  /**
   * 替换url
   *
   * @param request 请求
   */
  boolean rewriteUrl(UrlSchemeRequest request);

  /**
   * 打开路由
   *
   * @param context 上下文
   * @param request 请求
   */
  boolean openRoute(Context context, UrlSchemeRequest request);
}
