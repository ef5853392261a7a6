package app.account.repository;

import com.bytedance.common.utility.Logger;

public final class SaveUserSuccessConsumer<T> implements k2.a.q.d {
    public static final SaveUserSuccessConsumer INSTANCE;

    public void a(Object it) {
        Logger.d("account-UserRepository", "saveUserRxJava success");
    }

    static {
        INSTANCE = new SaveUserSuccessConsumer();

    }
}
