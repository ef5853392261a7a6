/*
 * Starts the resolved intent as a service through the given context.
 */
package app.route.dispatch;

import android.content.Context;
import android.content.Intent;

public class ServiceAction extends ComponentAction {

  @Override
  public void launch(Context context, Intent intent) {
    context.startService(intent);
  }
}
