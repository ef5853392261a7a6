/*
 * Base route target: dispatch works from the public url, request and resolver fields.
 */
package app.route.dispatch;

import android.content.Context;

import app.route.UrlResolver;
import app.route.UrlSchemeRequest;

public abstract class RouteAction {

  /** 路由 */
  public String url;

  /** 外部信息 */
  public UrlSchemeRequest request;

  /** 解析器 */
  public UrlResolver resolver;

  public abstract void dispatch(Context context);
}
