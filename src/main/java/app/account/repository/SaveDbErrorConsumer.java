package app.account.repository;

import com.bytedance.common.utility.Logger;

public final class SaveDbErrorConsumer implements k2.a.q.d {
    public void a(Object it) {
        Throwable t = (Throwable) it;
        Logger.d("account-UserRepository", "saveUserDataToDb, throwable: " + (t != null ? t.toString() : null));
    }
}
