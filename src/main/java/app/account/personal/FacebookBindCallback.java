/*
 * Receives the outcome of a Facebook bind started from LinkedAccountsFragment and turns each
 * outcome into fragment UI work. On success it logs the bound user id, reports the verify event
 * with the time since the bind began, and asks the fragment to refresh the user data. On failure
 * or the onAuthResult path it hides the spinner and shows a toast. The fragment and the start time
 * are captured at construction, so each bind attempt needs a new instance.
 */
package app.account.personal;

import android.content.Context;

import app.auth.entity.response.LoginResult;
import app.auth.provider.BindFlow;
import app.auth.provider.AuthCallback.Callback2;
import app.base.BaseApplication;
import app.homework.solve.R;
import app.monitor.report.EventDispatcher;
import app.toast.ToastUtils;

import com.bytedance.common.utility.Logger;

import app.outline.StringBuilders;

import account.model.UserInfo;

import org.json.JSONObject;

public final class FacebookBindCallback extends BindFlow {
   public final LinkedAccountsFragment fragment;
   public final long startTime;

   @Override
   public void onAuthResult(LoginResult response, String requestId, String requestPlatform, String verifyLabel, Callback2 action) {
      // Logged as bind-exist; the spinner is hidden and the toast shown without checking isAdded,
      // unlike onLoginFailure.
      Logger.i("account-PersonalDetailFragment", "FB onBindExist: ");
      this.fragment.hideLoading();
      ToastUtils toastUtils = ToastUtils.instance;
      StringBuilders.showStringToast(BaseApplication.Companion, R.string.c0, toastUtils);
   }

   @Override
   public void onBindSuccess(LoginResult response) {
      try {
         StringBuilder builder = StringBuilders.newBuilder("FB onBindSuccess: ");
         UserInfo userInfo;
         String userId;
         // With no response or no userInfo, userId stays null and the log line ends in the text
         // "null".
         if (response != null && (userInfo = response.userInfo) != null) {
            userId = String.valueOf(userInfo.userId);
         } else {
            userId = null;
         }
         Logger.i("account-PersonalDetailFragment", builder.append(userId).toString());
         // Elapsed milliseconds since the row click, e.g. a start of 1000 and a success at 3500
         // give 2500.
         long duration = System.currentTimeMillis() - this.startTime;
         Logger.d("account-MonitorHelper", "monitorEventDuration event_account_verify_fb_login, isSuccess:true, duration:" + duration);
         JSONObject metrics = new JSONObject();
         metrics.put("duration", duration);
         EventDispatcher.reportEvent("event_account_verify_fb_login", 1, metrics, new JSONObject());
         this.fragment.onAccountBound();
      } catch (Throwable throwable) {
         // Any failure from the logging, the JSON building, the report or onAccountBound reaches
         // the caller unwrapped.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void onLoginFailure(LoginResult response) {
      StringBuilders.appendAndLogError(StringBuilders.newBuilder("FB onBindError: "), response != null ? response.errorMsg : null, "account-PersonalDetailFragment");
      // The UI work is skipped when the fragment is no longer attached, so the loading view and
      // toast are not touched after it leaves.
      if (this.fragment.isAdded()) {
         this.fragment.hideLoading();
         ToastUtils toastUtils = ToastUtils.instance;
         StringBuilders.showStringToast(BaseApplication.Companion, R.string.c1, toastUtils);
      }

   }

   public FacebookBindCallback(LinkedAccountsFragment fragment, long startTime, Context context, String platformId, String platform) {
      super(context, platformId, platform);
      this.fragment = fragment;
      this.startTime = startTime;
   }

   // Rethrows a checked exception (e.g. from JSONObject.put) without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
