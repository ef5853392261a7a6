/*
 * Share-SDK result listener that reports success or failure for one share channel to an optional
 * callback and logs the outcome; start, launch and error events are ignored.
 */
package app.share;

import android.app.Activity;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.ShareChannel;

import pollen.channel.ShareContent;
import pollen.channel.ShareTarget;
import pollen.model.Item;

import java.util.Map;

public final class ShareResultListener implements ShareContent {
   /**
    * Passed back to the callback so it can tell which channel finished.
    */
   public final ShareChannel shareChannel;
   /**
    * May be null, in which case results are only logged.
    */
   public final IShareCallBack shareCallBack;

   public ShareResultListener(ShareChannel shareChannel, IShareCallBack shareCallBack) {
      this.shareChannel = shareChannel;
      this.shareCallBack = shareCallBack;
   }

   public void onShareStart(Map<String, ? extends Object> extras, ShareTarget target, Item item) {
   }

   public void onShareLaunch(Map<String, ? extends Object> extras, ShareTarget target, Item item, Activity activity) {
   }

   public void onShareError(Map<String, ? extends Object> extras, Throwable throwable, ShareTarget target, Item item) {
   }

   public void onShareSuccess(Map<String, ? extends Object> extras, ShareTarget target, Item item) {
      IShareCallBack callBack = this.shareCallBack;
      if (callBack != null) {
         callBack.onShareSuccess(this.shareChannel);
      }

      Logger.i("Share_Core", "share_success");
   }

   /**
    * Failure is reported without the throwable; the callback receives only the channel.
    */
   public void onShareFail(Map<String, ? extends Object> extras, Throwable throwable, ShareTarget target, Item item) {
      IShareCallBack callBack = this.shareCallBack;
      if (callBack != null) {
         callBack.onShareFail(this.shareChannel);
      }

      Logger.i("Share_Core", "share_fail");
   }
}
