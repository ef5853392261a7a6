/*
 * Error callback for the load-user request in UserRepository.fetchUserData; it only logs the
 * throwable's text, or null, and changes no state.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class LoadUserErrorConsumer implements Consumer {
    public void accept(Object it) {
        Throwable t = (Throwable) it;
        Logger.d("account-UserRepository", "fetchUserData, loadUserRxJava Throwable " + (t != null ? t.toString() : null));
    }
}
