/*
 * Logs a failed user check-in by casting the received value to Throwable and logging its text, or
 * null, under a fixed tag.
 */
package account.login.verify;

import com.outline.text.builder.LogBuilder;
import io.reactivex.functions.Consumer;

public final class CheckInErrorConsumer implements Consumer {
   @Override
   public void accept(Object o) {
      // A non-Throwable argument makes this cast throw ClassCastException.
      Throwable error = (Throwable) o;
      LogBuilder.appendAndLog(LogBuilder.create("saveLoginData, userCheckInRxJava exception:"),
            error != null ? error.toString() : null, "account-LoginRequestOtpPresenter");
   }
}
