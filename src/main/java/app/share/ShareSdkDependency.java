/*
 * Share-SDK event logger singleton that only logs exception messages at error level; errors and
 * events are discarded.
 */
package app.share;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

import app.share.event.EventLogger;

public final class ShareSdkDependency implements EventLogger {
   public static final ShareSdkDependency INSTANCE = new ShareSdkDependency();

   @Override
   public void onError(Throwable throwable) {
   }

   @Override
   public void onException(Throwable throwable) {
      Logger.e("LegendShareSdkDependency", throwable.getMessage());
   }

   @Override
   public void onEvent(String event, JSONObject params) {
   }
}
