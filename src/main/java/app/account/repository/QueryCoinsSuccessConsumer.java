package app.account.repository;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ssugc.proto.PB_SSUGC$QueryPointResp;

import app.core.business.event.user.CoinsUpdatedEvent;
import app.user.dao.UserEntity;
import l2.v.b.l;

public final class QueryCoinsSuccessConsumer<T> implements k2.a.q.d {
    public final l onSuccess;

    public QueryCoinsSuccessConsumer(l onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void a(Object it) {
        final String TAG = "account-UserRepository";

        PB_SSUGC$QueryPointResp message = (PB_SSUGC$QueryPointResp) it;
        Logger.d(TAG, "fetchCoins success");
        PB_Base$BaseResp resp = message.baseResp;
        if (resp != null
            && resp.error != null
            && resp.error.code == 0) {
            l callback = onSuccess;
            if (callback != null) {
                callback.a(message.point);
            }
        }

        Long coins = UserRepository.shared.getMemUser().coins;
        PB_SSUGC$QueryPointResp changed;
        if (coins == null || message.point != coins.longValue()) {
            changed = message;
        } else {
            changed = null;
        }

        if (changed != null) {
            UserEntity memUser = UserRepository.shared.getMemUser();
            memUser.coins = changed.point;
            p2.b.a.c.b().b(new CoinsUpdatedEvent());
            UserRepository.shared.saveUserDataToDb(UserRepository.shared.getMemUser());

        }
    }
}
