/*
 * Starts an activity from the routed intent. From an Activity it honours the request code and any
 * transition; from any other context it adds FLAG_ACTIVITY_NEW_TASK, which Android requires for a
 * start outside an activity.
 */
package app.route.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.route.UrlSchemeRequest;

public class ActivityAction extends ComponentAction {

  @Override
  public void launch(Context context, Intent intent) {
    UrlSchemeRequest info = request;
    if (context instanceof Activity) {
      // Integer.MIN_VALUE means no request code was set.
      if (info.requestCode != Integer.MIN_VALUE) {
        ((Activity) context).startActivityForResult(intent, info.requestCode);
      } else {
        context.startActivity(intent);
      }
      // -1 means unset; if either value is set, both are passed through.
      if (info.enterAnim != -1
          || info.exitAnim != -1) {
        ((Activity) context).overridePendingTransition(
            request.enterAnim, request.exitAnim
        );
      }
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }
}
