/*
 * Sends the resolved intent as a broadcast through the given context.
 */
package app.route.dispatch;

import android.content.Context;
import android.content.Intent;

public class BroadcastAction extends ComponentAction {

  @Override
  public void launch(Context context, Intent intent) {
    context.sendBroadcast(intent);
  }
}
