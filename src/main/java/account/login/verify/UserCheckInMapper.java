/*
 * RxJava function that runs after a successful check-in. It marks the account as logged in and
 * posts a Token with the current login source on the default EventBus. It then notifies the view,
 * clears the pending-login flag, resets the login source and signs the user in to the push and IM
 * services. Finally it refreshes user data, starts message detection and returns the unchanged
 * response wrapped in a single-item Observable.
 */
package account.login.verify;

import app.account.repository.UserRepository;
import app.base.BaseApplication;
import app.service.registry.ServiceRegistry;

import com.welsato.h.user.proto.PB_User$UserCheckInResp;
import com.fenrozo.business.account.login.service.LoginServiceImpl;
import com.fenrozo.commonbusiness.service.im.IImService;
import com.fenrozo.commonbusiness.service.msgcenter.IMsgService;
import com.fenrozo.commonbusiness.service.push.IPushService;

import f.a.b.j.model.Token;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

import account.session.AccountStore;

import account.model.UserInfo;

public final class UserCheckInMapper implements Function {
   public final LoginVerifyOtpPresenter presenter;
   public final UserInfo userInfo;

   @Override
   public Object apply(Object o) {
      PB_User$UserCheckInResp resp = (PB_User$UserCheckInResp)o;
      AccountStore.INSTANCE.setLogin(true);
      // Posted before setLoginSource("") further down, so the token still carries the source that
      // started this login.
      EventBus.getDefault().post(new Token(LoginServiceImpl.Companion.getLoginSource()));
      LoginFlowView view = this.presenter.view;
      // The view calls are skipped when the presenter has no view, but the rest of the login steps
      // still run.
      if(view != null) {
         view.showCaptchaDialog();
         view.onLoginSuccess();
      }

      if(LoginServiceImpl.Companion.isLoginPending()) {
         LoginServiceImpl.Companion.setLoginPending(false);
      }

      LoginServiceImpl.Companion.setLoginSource("");
      // The push service is keyed by the numeric user id turned into a string.
      ServiceRegistry.getService(IPushService.class).login(String.valueOf(this.userInfo.userId));
      ServiceRegistry.getService(IImService.class).loginIM();
      UserRepository.shared.fetchUserData();
      ServiceRegistry.getService(IMsgService.class).onMsgDetect(BaseApplication.Companion.getInstance());
      // Returns the unchanged response wrapped in an Observable instead of the plain value.
      return Observable.just(resp);
   }

   public UserCheckInMapper(LoginVerifyOtpPresenter presenter, UserInfo userInfo) {
      this.presenter = presenter;
      this.userInfo = userInfo;
   }
}
