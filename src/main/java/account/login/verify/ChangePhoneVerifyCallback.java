/*
 * Handles the result of changing the account's mobile number. On success it records the time since
 * startTime as a monitor event, then stores the new mobile and the presenter's telecom code. It
 * also updates the in-memory user's phone, shows a toast and finishes the activity. On failure it
 * reports an SMS verify failure with code -2 and passes the server's error message, or a default
 * string, to the view.
 */
package account.login.verify;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.account.repository.UserRepository;
import app.monitor.report.EventDispatcher;
import app.toast.ToastUtils;

import account.session.AccountStore;

import com.bytedance.common.utility.Logger;

import org.json.JSONObject;

import passport.api.response.ApiResponse;
import passport.mobile.callback.ChangeMobileCallback;
import passport.mobile.model.ChangeMobileResult;

public final class ChangePhoneVerifyCallback extends ChangeMobileCallback {
   public final LoginVerifyOtpPresenter presenter;
   /**
    * A millisecond timestamp on the System.currentTimeMillis clock, since onSuccess subtracts it
    * from that clock.
    */
   public final long startTime;
   public final String mobile;
   public final FragmentActivity activity;

   @Override
   public void onSuccess(ApiResponse<ChangeMobileResult> response) {
      try {
         Logger.i("account-LoginVerifyOtpPresenter", "change, success");
         // Example: a start of 1000 with a current time of 3500 gives a duration of 2500 ms.
         long duration = System.currentTimeMillis() - this.startTime;
         Logger.d("account-MonitorHelper", "monitorEventDuration event_account_binding_code_verify, isSuccess:true, duration:" + duration);
         JSONObject params = new JSONObject();
         params.put("duration", duration);
         // Status 1 goes with the isSuccess:true written in the debug log above.
         EventDispatcher.monitorEvent("event_account_binding_code_verify", 1, params, new JSONObject());
         AccountStore.INSTANCE.setMobile(this.mobile);
         AccountStore accountStore = AccountStore.INSTANCE;
         String telecomCode = this.presenter.telecomCode;
         // A null telecom code is stored as an empty string, so the stored key always gets a
         // string value.
         String storedCode = telecomCode == null?"":telecomCode;
         accountStore.getSp().keva.storeString("telecom_code", storedCode);
         UserRepository.shared.getMemUser().phone = this.mobile;
         ToastUtils.show(BaseApplication.Companion.getInstance(), BaseApplication.Companion.getInstance().getText(R.string.au));
         Activity activity = this.activity;
         if(activity != null) {
            activity.finish();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }

   }

   @Override
   public void onError(ApiResponse<ChangeMobileResult> response, int error) {
      Logger.i("account-LoginVerifyOtpPresenter", "change, fail, error:" + error);
      this.presenter.reportSmsVerifyFail(-2, this.presenter.scene);
      String message;
      // The server's errorMsg is used only when the response, its data and the message are all
      // present; otherwise the aa string resource is used.
      if(response != null && response.data != null && (ChangeMobileResult)response.data != null && ((ChangeMobileResult)response.data).errorMsg != null) {
         message = ((ChangeMobileResult)response.data).errorMsg;
         if(message == null) {
            message = BaseApplication.Companion.getInstance().getString(R.string.aa);
         }
      } else {
         message = BaseApplication.Companion.getInstance().getString(R.string.aa);
      }

      LoginFlowView view = this.presenter.view;
      Integer errorCode = Integer.valueOf(error);
      view.onLoginResult(false, errorCode, message);
   }

   public ChangePhoneVerifyCallback(LoginVerifyOtpPresenter presenter, long startTime, String mobile, FragmentActivity activity) {
      super();
      this.presenter = presenter;
      this.startTime = startTime;
      this.mobile = mobile;
      this.activity = activity;
   }

   // Rethrows a checked exception without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
