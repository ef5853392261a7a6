package app.account.repository;

import com.bytedance.common.utility.Logger;

public final class LoadUserErrorConsumer implements k2.a.q.d {
    public void a(Object it) {
        Throwable t = (Throwable) it;
        Logger.d("account-UserRepository", "fetchUserData, loadUserRxJava Throwable " + (t != null ? t.toString() : null));
    }
}
