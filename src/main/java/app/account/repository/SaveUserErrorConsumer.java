/*
 * Shared error callback for the whole save-user chain built in UserRepository.saveUserData, so it
 * covers both network and flatMap failures; it only logs the throwable.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class SaveUserErrorConsumer<T> implements Consumer {
    public static final SaveUserErrorConsumer INSTANCE;

    public void accept(Object it) {
        Throwable t = (Throwable) it;
        Logger.d("account-UserRepository", "saveUserRxJava Throwable " + (t != null ? t.toString() : null));
    }

    static {
        INSTANCE = new SaveUserErrorConsumer();

    }
}
