/*
 * Maps a user-load response inside an RxJava chain and passes the same response on. On a nonzero
 * or missing error code it logs the code. Otherwise it disposes the Disposable given at
 * construction, caches the loaded user under the given user id through UserRepository.shared, and
 * logs the grade and board. It then saves the in-memory user to the database and posts a
 * UserDataChangedEvent. The error path saves nothing and posts no event.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$LoadUserResp;

import app.events.account.UserDataChangedEvent;
import com.outline.text.builder.LogBuilder;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public final class LoadUserMapper implements Function {

  @Override
  public final Object apply(Object resp) {
    String message;
    // A response of any other type fails this cast with a ClassCastException.
    PB_User$LoadUserResp userResp = (PB_User$LoadUserResp)resp;
    Logger.d("account-UserRepository", "initData, loadUserRxJava callback start");
    PB_Base$BaseResp result = userResp.baseResp;
    // anything but an error code of 0 counts as a failed load
    if (result == null || result.error == null || result.error.code != 0) {
      StringBuilder temp = LogBuilder.newBuilder("initData, loadUserRxJava callback, encounter error, code:");
      // Code stays null when baseResp or its error is missing, so the log ends in "code:null"; a
      // code of 5 ends it in "code:5".
      Integer code = null;
      PB_Base$BaseResp baseResp = userResp.baseResp;
      if (baseResp != null) {
        PB_Base$BaseError error = baseResp.error;
        if (error != null) {
          code = error.code;
        }
      }
      temp.append(code);
      message = temp.toString();
    } else {
      if (initCallback != null) {
        UserRepository.shared.disposeQuietly(initCallback);
      }

      UserRepository.shared.cacheLoadedUser(userResp, userId);

      StringBuilder temp1 = new StringBuilder();
      temp1.append("initData, stuClass: ");
      Model_User$UserInfo userInfo = userResp.userInfo;
      Integer value = null;
      // The stuClass label carries stuGrade; with no userInfo the null value is appended as
      // "null".
      temp1.append(userInfo != null ? Integer.valueOf(userInfo.stuGrade) : value);
      Logger.d("account-UserRepository", temp1.toString());

      StringBuilder temp2 = new StringBuilder();
      temp2.append("initData, stuBoard: ");
      Model_User$UserInfo userInfo1 = userResp.userInfo;
      if (userInfo1 != null) {
        value = userInfo1.board;
      }
      temp2.append(value);
      Logger.d("account-UserRepository", temp2.toString());
      // getMemUser is read after cacheLoadedUser, so the saved record is whatever the cache step
      // left in memory.
      UserRepository.shared.saveUserDataToDb(UserRepository.shared.getMemUser());
      EventBus.getDefault().post(new UserDataChangedEvent());

      message = "initData, loadUserRxJava callback end";
    }

    Logger.d("account-UserRepository", message);
    // Both paths return the input unchanged, so downstream subscribers also receive failed
    // responses.
    return userResp;
  }

  public LoadUserMapper(Disposable initCallback, long userId) {
    this.initCallback = initCallback;
    this.userId = userId;
  }

  public final Disposable initCallback;

  public final long userId;
}
