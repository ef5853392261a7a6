/*
 * RxJava consumer that logs the result flag of a check-in response at debug level under the
 * presenter's log tag.
 */
package account.login.verify;

import com.bytedance.common.utility.Logger;
import com.welsato.h.user.proto.PB_User$UserCheckInResp;

import com.outline.text.builder.LogBuilder;

import io.reactivex.functions.Consumer;

public final class LoginSaveSuccessConsumer implements Consumer {
   public LoginSaveSuccessConsumer() {
   }

   @Override
   public void accept(Object o) {
      PB_User$UserCheckInResp resp = (PB_User$UserCheckInResp)o;
      StringBuilder message = LogBuilder.builder("saveLoginData, userCheckInRxJava result:");
      Boolean result;
      if(resp != null) {
         result = Boolean.valueOf(resp.result);
      } else {
         result = null;
      }

      // A null response appends the text "null", so logging never throws on a missing response.
      message.append(result);
      Logger.d("account-LoginVerifyOtpPresenter", message.toString());
   }
}
