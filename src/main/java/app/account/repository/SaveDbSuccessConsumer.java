package app.account.repository;

import com.bytedance.common.utility.Logger;

public final class SaveDbSuccessConsumer implements k2.a.q.d {
    public void a(Object it) {
        Logger.d("account-UserRepository", "saveUserDataToDb, success");
    }
}
