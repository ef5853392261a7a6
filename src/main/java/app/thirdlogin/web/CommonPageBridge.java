/*
 * Handles page requests that need native screens or account state: opening a native page for a
 * result, logging in and logging out. Each asynchronous call keeps the bridge context it must
 * answer in a field. nativeHandler waits for onActivityResult with request code 1004.
 * pendingHandler, with pendingScene, waits for a logout event that EventBus delivers to
 * onLogoutEvent. Handlers are cleared once answered and in onDestroy, and EventBus registration is
 * dropped on the event or on destroy.
 */
package app.thirdlogin.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import f.a.b.j.model.Tag;
import app.base.BaseApplication;
import app.homework.solve.R;
import app.sdk.bridge.core.annotation.BridgeArg;
import app.sdk.bridge.core.annotation.BridgeMethod;
import app.sdk.bridge.core.annotation.BridgeParam;
import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.host.PageHost;
import tracking.report.EventReporter;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import app.toast.ToastUtils;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import com.outline.text.builder.LogBuilder;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.LoginAction;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public final class CommonPageBridge implements ActivityCallbacks {
   /**
    * Context of the latest openNativePage call, answered and cleared in onActivityResult; a newer
    * call overwrites one still unanswered.
    */
   public ResultReceiver nativeHandler;
   /**
    * Context and scene of a logout in progress, read by onLogoutEvent and cleared at its end.
    */
   public ResultReceiver pendingHandler;
   public String pendingScene;

   /**
    * Builds {"result":true,"userInfo":{"userId": id as string,"nickName": name}} from the login
    * service. It is used both for a user already logged in and after a successful login.
    */
   public final JSONObject buildUserInfo() {
      try {
         JSONObject result = new JSONObject();
         result.put("result", true);
         JSONObject userInfo = new JSONObject();
         userInfo.put("userId", String.valueOf(ServiceRegistry.getService(ILoginService.class).getUserId(BaseApplication.Companion.getInstance())));
         userInfo.put("nickName", ServiceRegistry.getService(ILoginService.class).getNickName(BaseApplication.Companion.getInstance()));
         result.put("userInfo", userInfo);
         return result;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      boolean isResultOk;
      // Only request 1004 with RESULT_OK can deliver data; receiver is just a non-null marker for
      // that case.
      if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
         isResultOk = true;
      } else {
         isResultOk = false;
      }

      Object receiver;
      if (isResultOk) {
         receiver = this;
      } else {
         receiver = null;
      }

      if (receiver != null && data != null) {
         String webData = data.getStringExtra("web_data");
         // A web_data string is parsed and sent as success, and text that is not a JSON object
         // goes out as a null payload. Without web_data the handler stays set, and the cancel
         // branch below answers it.
         if (webData != null) {
            JSONObject result = null;

            try {
               result = new JSONObject(webData);
            } catch (Throwable ignored) {
               // an unparsable payload is passed on as null
            }

            ResultReceiver handler = this.nativeHandler;
            if (handler != null) {
               BridgeResponse response = BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, result, null, 2);
               ((PageHost)handler).sendResult(response);
            }

            // Clearing here keeps the check below from answering the same context a second time.
            this.nativeHandler = null;
         }
      }

      ResultReceiver unanswered = this.nativeHandler;
      // Any other outcome of request 1004, such as a cancelled result or missing data, answers the
      // waiting context with the error "cancel". Other request codes leave it untouched.
      if (requestCode == 1004 && unanswered != null) {
         BridgeResponse response = BridgeResponse.Companion.errorWithDefaults(BridgeResponse.Companion, "cancel", null, 2);
         ((PageHost)unanswered).sendResult(response);
         this.nativeHandler = null;
      }
   }

   @Override
   public void onDestroy(Activity activity) {
      // Dropping both contexts keeps late results and logout events from being sent to a destroyed
      // page. Any exception from unregister is ignored, so destroy always finishes.
      this.nativeHandler = null;
      this.pendingHandler = null;

      try {
         EventBus.getDefault().unregister(this);
      } catch (Exception ignored) {
      }

   }

   @BridgeMethod(
      privilege = "public",
      sync = "ASYNC",
      value = "view.openNativePage"
   )
   public final void openNativePage(
      @BridgeParam   ResultReceiver bridgeContext,
      @BridgeArg("url")   String url
   ) {
      LogBuilder.infoJoin("open native url: ", url, "web-CommonPageBridge");
      // Stored before the launch so onActivityResult can answer it; 1004 must match the request
      // code checked there.
      this.nativeHandler = bridgeContext;
      RouteBuilder route = RouteBuilder.createHolder(((PageHost)bridgeContext).getActivity(), url);
      // Marks the launch source with the JSON text {"h5":""}.
      route.intent.putExtra("key_from_source", "{\"h5\":\"\"}");
      route.openForResult(1004);
   }

   @BridgeMethod(
      privilege = "protected",
      sync = "ASYNC",
      value = "accountLogout"
   )
   public final void accountLogout(
      @BridgeParam   ResultReceiver bridgeContext,
      @BridgeArg("scene")   String scene
   ) {
      Logger.i("web-CommonPageBridge", "accountLogout");
      ILoginService loginService = ServiceRegistry.getService(ILoginService.class);
      // When nobody is logged in there is nothing to log out, so success is returned at once.
      if (loginService.isLogin(BaseApplication.Companion.getInstance())) {
         try {
            // Registration comes before logout so a logout event posted during logout reaches
            // onLogoutEvent. A repeated registration throws in EventBus and is ignored.
            EventBus.getDefault().register(this);
         } catch (Exception ignored) {
         }

         this.pendingHandler = bridgeContext;
         this.pendingScene = scene;
         loginService.logout(BaseApplication.Companion.getInstance());
      } else {
         BridgeResponse response = BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, (JSONObject)null, (String)null, 3);
         ((PageHost)bridgeContext).sendResult(response);
      }

   }

   @BridgeMethod(
      privilege = "protected",
      sync = "ASYNC",
      value = "login"
   )
   public final void login(
      @BridgeParam   ResultReceiver bridgeContext
   ) {
      Logger.i("web-CommonPageBridge", "app.login");
      ILoginService loginService = ServiceRegistry.getService(ILoginService.class);
      if (loginService.isLogin(BaseApplication.Companion.getInstance())) {
         JSONObject userInfo = this.buildUserInfo();
         BridgeResponse response = BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, userInfo, null, 2);
         ((PageHost)bridgeContext).sendResult(response);
      } else {
         try {
            EventBus.getDefault().register(this);
         } catch (Exception ignored) {
         }

         // loginAndAction answers the page through one of these callbacks: failure sends the error
         // "cancel", and success sends the user info.
         loginService.loginAndAction(BaseApplication.Companion.getInstance(), new LoginAction() {
            @Override
            public void onLoginFailed() {
               BridgeResponse response = BridgeResponse.Companion.errorWithDefaults(BridgeResponse.Companion, "cancel", null, 2);
               ((PageHost)bridgeContext).sendResult(response);
            }

            @Override
            public void onLoginSuccess() {
               JSONObject userInfo = CommonPageBridge.this.buildUserInfo();
               BridgeResponse response = BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, userInfo, null, 2);
               ((PageHost)bridgeContext).sendResult(response);
            }
         });
      }

   }

   /**
    * Runs on the main thread for each Tag event while this object is registered, and answers any
    * pending logout with a success response.
    */
   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onLogoutEvent(Tag event) {
      ResultReceiver handler = this.pendingHandler;
      if (handler != null) {
         BridgeResponse response = BridgeResponse.Companion.successWithDefaults(BridgeResponse.Companion, (JSONObject)null, (String)null, 3);
         ((PageHost)handler).sendResult(response);
      }

      // Unregisters after the first event, so later events do not reach this object.
      try {
         EventBus.getDefault().unregister(this);
      } catch (Exception ignored) {
      }

      // Only the scene "cancel", matched in any case, goes on to reset to the home route with
      // CLEAR_TOP, post a toast and report login_expired_toast.
      if (StringsKt.equals("cancel", this.pendingScene, true)) {
         RouteBuilder route = RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//home/home_main");
         route.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         route.open();
         // Posted to the main handler, so the toast shows only after the current main-thread work,
         // including the navigation call, has returned.
         BaseApplication.Companion.getMainHandler().post(CommonPageBridge.ShowToastTask.INSTANCE);
         // pendingHandler is still set here because it is cleared only at the end. The event is
         // reported against its activity when that activity is a TrackHandler, and with null
         // otherwise.
         ResultReceiver logoutHandler = this.pendingHandler;
         Object activity;
         if (logoutHandler != null) {
            activity = ((PageHost)logoutHandler).getActivity();
         } else {
            activity = null;
         }

         if (!(activity instanceof TrackHandler)) {
            activity = null;
         }

         EventReporter.report((TrackHandler)activity, TrackEvent.create("login_expired_toast"));
      }

      // Cleared last so the cancel branch above can still read them.
      this.pendingScene = null;
      this.pendingHandler = null;
   }

   @Override
   public void onCreate(Activity activity, Bundle savedInstanceState) {
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class ShowToastTask implements Runnable {
      /**
       * Has no state, so the same shared instance is posted each time.
       */
      public static final CommonPageBridge.ShowToastTask INSTANCE = new CommonPageBridge.ShowToastTask();

      @Override
      public final void run() {
         ToastUtils.instance.showWithAppContext(EventReporter.getString(R.string.ej));
      }
   }
}
