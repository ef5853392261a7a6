/*
 * RxJava consumer that logs a failure of the check-in step while login data is saved, under the
 * presenter's log tag. A null throwable appends null instead of throwing.
 */
package account.login.verify;

import com.outline.text.builder.LogBuilder;

import io.reactivex.functions.Consumer;

public final class LoginSaveErrorConsumer implements Consumer {
   public LoginSaveErrorConsumer() {
   }

   @Override
   public void accept(Object o) {
      Throwable error = (Throwable)o;
      StringBuilder message = LogBuilder.builder("saveLoginData, userCheckInRxJava exception:");
      String description;
      if(error != null) {
         description = error.toString();
      } else {
         description = null;
      }

      LogBuilder.appendAndLog(message, description, "account-LoginVerifyOtpPresenter");
   }
}
