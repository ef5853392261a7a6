/*
 * Shared error callback for UserRepository.fetchCoins, reached after the one retry has also
 * failed; it logs the throwable's message and leaves the cached coin count unchanged.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class QueryCoinsErrorConsumer<T> implements Consumer {
    public static final QueryCoinsErrorConsumer INSTANCE = new QueryCoinsErrorConsumer<>();
    @Override
    public void accept(Object it) {
        Throwable t = (Throwable) it;
        Logger.d("account-UserRepository", "fetchCoins failed, " + t.getMessage());
    }
}
