/*
 * Runs post-login side effects for a check-in response, then passes the response on unchanged as a
 * one-item Observable, as a flatMap step would need. It posts a Token carrying the stored login
 * source on the default EventBus, then clears that source. Push and IM services are logged in with
 * the user id. A user with a profile gets a local entity built and saved; otherwise user data is
 * fetched. Message detection runs last.
 */
package account.login.verify;

import com.welsato.h.user.proto.PB_User$UserCheckInResp;
import com.fenrozo.business.account.login.service.LoginServiceImpl;
import com.fenrozo.commonbusiness.service.im.IImService;
import com.fenrozo.commonbusiness.service.msgcenter.IMsgService;
import com.fenrozo.commonbusiness.service.push.IPushService;

import app.account.repository.UserRepository;
import app.base.BaseApplication;
import f.a.b.j.model.Token;
import app.service.registry.ServiceRegistry;
import app.user.dao.UserEntity;
import account.model.UserInfo;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import org.greenrobot.eventbus.EventBus;

public final class LoginCheckInFunction implements Function {
   /**
    * Supplies the user id for push login, the profile flag and the avatar and nickname copied into
    * the saved entity.
    */
   public final UserInfo userInfo;

   public LoginCheckInFunction(UserInfo userInfo) {
      this.userInfo = userInfo;
   }

   @Override
   public Object apply(Object o) {
      PB_User$UserCheckInResp resp = (PB_User$UserCheckInResp) o;
      EventBus.getDefault().post(new Token(LoginServiceImpl.Companion.getLoginSource()));
      // This runs after the Token is built, because the Token reads the source first.
      LoginServiceImpl.Companion.setLoginSource("");
      ServiceRegistry.getService(IPushService.class).login(String.valueOf(this.userInfo.userId));
      ServiceRegistry.getService(IImService.class).loginIM();
      if(this.userInfo.hasProfile) {
         // 65535 marks every constructor argument as taking its default value
         UserEntity entity = new UserEntity(0L, null, null, null, null, null, null, null, null, null, null, null, null,
               null, null, null, 65535);
         UserInfo info = this.userInfo;
         if(!(info instanceof UserInfo)) {
            info = null;
         }

         String avatar;
         if(info != null) {
            avatar = info.avatar;
         } else {
            avatar = null;
         }

         entity.avatar = avatar;
         entity.userId = this.userInfo.userId;
         String nickName = this.userInfo.nickName;
         String shownName = nickName;
         if(nickName != null) {
            String cut = nickName;
            // stored nickname is limited to 24 characters
            if(nickName.length() > 24) {
               // A 30-character nickname keeps only its first 24 characters, while a nickname of
               // 24 or fewer characters, or a null one, is stored unchanged.
               cut = nickName.substring(0, 24);
            }

            shownName = cut;
         }

         entity.nickName = shownName;
         UserRepository.shared.saveUserData(entity, new ClearUserConsumer());
      } else {
         UserRepository.shared.fetchUserData();
      }

      ServiceRegistry.getService(IMsgService.class).onMsgDetect(BaseApplication.Companion.getInstance());
      return Observable.just(resp);
   }
}
