/*
 * Handles the logout response for a LogoutConsumer, using the consumer's impl and context for
 * every step. On success it clears the session through handleSessionExpired and shows the de
 * string as a toast; on failure it shows the a_m string instead. In both cases the outcome is then
 * reported with a TrackHandler taken from the consumer's provider.
 */
package account.login.service;

import android.content.Context;

import app.homework.solve.R;

import com.fenrozo.business.account.login.service.LoginServiceImpl;

import passport.api.response.BaseResponse;
import passport.api.response.LogoutResponse;
import passport.api.response.ResponseCallback;

import tracking.page.TrackHandler;

public final class LoginServiceCallback extends ResponseCallback {
   public final LoginServiceImpl.LogoutConsumer callback;

   @Override
   public void onResponse(BaseResponse response) {
      BaseResponse logoutResponse = (LogoutResponse)response;
      String message;
      if(logoutResponse.success) {
         // The session is cleared before the success toast is shown.
         this.callback.impl.handleSessionExpired(this.callback.context);
         LoginServiceImpl.LogoutConsumer consumer = this.callback;
         LoginServiceImpl impl = consumer.impl;
         Context context = consumer.context;
         message = context.getString(R.string.de);
         impl.showToast(context, message);
      } else {
         LoginServiceImpl.LogoutConsumer consumer = this.callback;
         consumer.impl.showToast(consumer.context, consumer.context.getString(R.string.a_m));
      }

      LoginServiceImpl.LogoutConsumer consumer = this.callback;
      // Sits after both branches, so both failed and successful logouts are reported.
      consumer.impl.reportLogoutResult(logoutResponse.success, (TrackHandler)consumer.trackHandlerProvider.get());
   }

   public LoginServiceCallback(LoginServiceImpl.LogoutConsumer callback) {
      super();
      this.callback = callback;
   }
}
