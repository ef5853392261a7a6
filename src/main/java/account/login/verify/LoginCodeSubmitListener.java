/*
 * Receives the code typed into the captcha dialog and retries the SMS login with it. It reads the
 * lazily created account API from the presenter and calls smsLogin with the presenter's phone
 * number and country code. The same SmsLoginCallback is passed in, so the result returns to it.
 */
package account.login.verify;

import account.login.callback.SmsCodeListener;

import kotlin.Lazy;

import passport.impl.AccountApiImpl;

public final class LoginCodeSubmitListener implements SmsCodeListener {
   public final LoginVerifyOtpPresenter.SmsLoginCallback callback;

   @Override
   public final void onCode(String code) {
      Lazy<?> accountApiLazy = this.callback.presenter.accountApi$delegate;
      // Kotlin's Lazy creates the account API on first access and returns the same object
      // afterwards.
      Object accountApi = accountApiLazy.getValue();
      LoginVerifyOtpPresenter.SmsLoginCallback loginCallback = this.callback;
      LoginVerifyOtpPresenter presenter = loginCallback.presenter;
      String phoneNumber = presenter.phoneNumber;
      String countryCode = presenter.countryCode;
      ((AccountApiImpl)accountApi).smsLogin(phoneNumber, countryCode, code, loginCallback);
   }

   public LoginCodeSubmitListener(LoginVerifyOtpPresenter.SmsLoginCallback callback) {
      this.callback = callback;
   }
}
