/*
 * Handles the point-query response from UserRepository.fetchCoins on the main thread. When the
 * error code is 0, the caller's callback gets the point value. If that value differs from the
 * in-memory user's coins, or no coins are cached, the in-memory user is updated, a
 * UserDataChangedEvent is posted and the user is saved to the database.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryPointResp;

import app.events.account.UserDataChangedEvent;
import app.user.dao.UserEntity;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public final class QueryCoinsSuccessConsumer<T> implements Consumer {
    /**
     * Optional; when null, only the cache is updated.
     */
    public final Function1 onSuccess;

    public QueryCoinsSuccessConsumer(Function1 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void accept(Object it) {
        final String TAG = "account-UserRepository";

        PB_SSUGC$QueryPointResp message = (PB_SSUGC$QueryPointResp) it;
        Logger.d(TAG, "fetchCoins success");
        PB_Base$BaseResp resp = message.baseResp;
        if (resp != null
            && resp.error != null
            && resp.error.code == 0) {
            Function1 callback = onSuccess;
            if (callback != null) {
                callback.invoke(message.point);
            }
        } else {
            // A missing or non-zero error code stops here, so neither the callback nor the cache
            // ever sees a failed response.
            return;
        }

        Long coins = UserRepository.shared.getMemUser().coins;
        PB_SSUGC$QueryPointResp changed;
        // Example: cached 120 and response 150 lead to an update; cached 150 leads to no event and
        // no save; cached null always updates.
        if (coins == null || message.point != coins.longValue()) {
            changed = message;
        } else {
            changed = null;
        }

        if (changed != null) {
            UserEntity memUser = UserRepository.shared.getMemUser();
            memUser.coins = changed.point;
            EventBus.getDefault().post(new UserDataChangedEvent());
            UserRepository.shared.saveUserDataToDb(UserRepository.shared.getMemUser());

        }
    }
}
