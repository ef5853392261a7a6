/*
 * Turns url into a class name via resolver, points the request's intent at that component in the
 * caller's package and passes it to launch. A null request, an empty class name or a null intent
 * ends dispatch without launching.
 */
package app.route.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.route.UrlSchemeRequest;

public abstract class ComponentAction extends RouteAction {

  @Override
  public void dispatch(Context context) {
    UrlSchemeRequest info = request;
    if (info == null) {
      return;
    }

    String clazz = resolver.resolve(url);
    if (TextUtils.isEmpty(clazz)) {
      return;
    }

    Intent intent = info.intent;
    if (intent == null) {
      return;
    }

    Class<?> component;
    try {
      // An unloadable class still yields a ComponentName built from the package name and the raw
      // class string.
      component = Class.forName(clazz);
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
      component = null;
    }
    intent.setComponent(
        component != null ? new ComponentName(context, component) : new ComponentName(
            context.getPackageName(), clazz
        ));
    // Restricts the intent to the caller's own package.
    intent.setPackage(context.getPackageName());
    launch(context, intent);
  }

  public abstract void launch(Context context, Intent intent);
}
