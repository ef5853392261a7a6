package account.login.verify;

import app.log.LogBuilder;

public final class CheckInErrorConsumer implements k2.a.q.d {
   @Override
   public void a(Object o) {
      // A null error is logged with null text instead of throwing.
      Throwable error = (Throwable) o;
      LogBuilder.appendAndLog(LogBuilder.create("saveLoginData, userCheckInRxJava exception:"),
            error != null ? error.toString() : null, "account-LoginRequestOtpPresenter");
   }
}
