package app.account.repository;

import com.bytedance.common.utility.Logger;

public final class SaveUserErrorConsumer<T> implements k2.a.q.d {
    public static final SaveUserErrorConsumer INSTANCE;

    public void a(Object it) {
        Throwable t = (Throwable) it;
        Logger.d("account-UserRepository", "saveUserRxJava Throwable " + (t != null ? t.toString() : null));
    }

    static {
        INSTANCE = new SaveUserErrorConsumer();

    }
}
