/*
 * Forwards a code from the captcha dialog to bindMobile. It passes the presenter's phone code and
 * phone number, the fixed value 1 and the presenter itself as the result callback. getMyView must
 * return an AccountApiImpl, because the call casts it.
 */
package account.login.verify;

import account.login.callback.SmsCodeListener;

import passport.api.AccountApi;
import passport.impl.AccountApiImpl;

public final class OtpForwardListener implements SmsCodeListener {
   public final BindPhoneCodePresenter presenter;

   @Override
   public final void onCode(String code) {
      BindPhoneCodePresenter presenter = this.presenter;
      AccountApi session = presenter.getMyView();
      String verifyCode = presenter.getPhoneCode();
      String phoneNumber = presenter.getPhoneNumber();
      ((AccountApiImpl)session).bindMobile(verifyCode, phoneNumber, code, 1, presenter);
   }

   public OtpForwardListener(BindPhoneCodePresenter presenter) {
      this.presenter = presenter;
   }
}
