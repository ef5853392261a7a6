/*
 * Handles the user entity read for a given user id. It copies the entity's coins onto the current
 * in-memory user, passes the entity and id to setMemUser, and posts a UserDataChangedEvent.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;

import app.events.account.UserDataChangedEvent;
import app.user.dao.UserEntity;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public final class SelectUserCallback implements Consumer {

  @Override
  public final void accept(Object user) {
    UserEntity userEntity = (UserEntity)user;
    Logger.d("account-UserRepository", "initData, selectUser callback start");
    if (userEntity != null) {
      UserRepository.shared.getMemUser().coins = userEntity.coins;
    }

    // A null entity skips the coin copy but still reaches setMemUser, and the event is still
    // posted.
    UserRepository.shared.setMemUser(userEntity, userId);
    EventBus.getDefault().post(new UserDataChangedEvent());

    Logger.d("account-UserRepository", "initData, selectUser callback end");
  }

  public SelectUserCallback(long userId) {
    this.userId = userId;
  }

  public final long userId;
}
