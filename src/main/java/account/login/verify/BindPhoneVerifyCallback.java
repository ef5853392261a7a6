/*
 * Handles the result of verifying the current phone before it is changed. On success it builds a
 * PhoneBindFragment in change_phone mode that carries the verify ticket, and adds it only when the
 * host activity is a BindingPhoneActivity. On failure it reports an SMS verify failure with code
 * -2 and the presenter's scene. It then gives the presenter's view a failed login result with the
 * server's message or a default string.
 */
package account.login.verify;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.login.otp.PhoneBindFragment;

import app.base.BaseApplication;
import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.account.login.page.BindingPhoneActivity;

import com.outline.text.builder.LogBuilder;

import passport.api.response.BaseResponse;
import passport.api.response.VerifyTicketResponse;
import passport.mobile.callback.VerifyTicketCallback;

public final class BindPhoneVerifyCallback extends VerifyTicketCallback {
   public final FragmentActivity activity;
   public final LoginVerifyOtpPresenter presenter;

   @Override
   public void onSuccess(BaseResponse response) {
      VerifyTicketResponse ticketResponse = (VerifyTicketResponse)response;
      Logger.i("account-LoginVerifyOtpPresenter", "doOnVerifyCurrentPhone, success");
      Fragment fragment = new PhoneBindFragment();
      Bundle arguments = LogBuilder.bundleOf("key_mode", "change_phone");
      // A null response puts a null ticket into the arguments rather than failing.
      arguments.putString("verify_ticket", ticketResponse != null?ticketResponse.ticket:null);
      fragment.setArguments(arguments);
      FragmentActivity current = this.activity;
      BindingPhoneActivity bindingActivity;
      // Any other host activity leaves the fragment built but never added.
      if(!(current instanceof BindingPhoneActivity)) {
         bindingActivity = null;
      } else {
         bindingActivity = (BindingPhoneActivity)current;
      }

      if(bindingActivity != null) {
         bindingActivity.addFragment(fragment, false);
      }

   }

   @Override
   public void onError(BaseResponse response, int error) {
      BaseResponse ticketResponse = (VerifyTicketResponse)response;
      Logger.i("account-LoginVerifyOtpPresenter", "doOnVerifyCurrentPhone, fail, error:" + error);
      this.presenter.reportSmsVerifyFail(-2, this.presenter.scene);
      String message;
      // The server's errorMsg is used when present. A null response or a null message falls back
      // to the aa string resource.
      if(ticketResponse != null && ticketResponse.errorMsg != null) {
         message = ticketResponse.errorMsg;
         if(message == null) {
            message = BaseApplication.Companion.getInstance().getString(R.string.aa);
         }
      } else {
         message = BaseApplication.Companion.getInstance().getString(R.string.aa);
      }

      LoginFlowView view = this.presenter.view;
      Integer errorCode = Integer.valueOf(error);
      // The view receives the callback's integer error code, boxed, alongside the message.
      view.onLoginResult(false, errorCode, message);
   }

   public BindPhoneVerifyCallback(LoginVerifyOtpPresenter presenter, FragmentActivity activity) {
      super();
      this.presenter = presenter;
      this.activity = activity;
   }
}
