package app.account.repository;

import com.bytedance.common.utility.Logger;

public final class QueryCoinsErrorConsumer<T> implements k2.a.q.d {
    public static final QueryCoinsErrorConsumer INSTANCE = new QueryCoinsErrorConsumer<>();
    @Override
    public void a(Object it) {
        Throwable t = (Throwable) it;
        Logger.d("account-UserRepository", "fetchCoins failed, " + t.getMessage());
    }
}
