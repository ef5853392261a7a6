/*
 * Default success callback that UserRepository.saveUserData uses when the caller passes none; it
 * ignores the insert result and only logs. It is created once in the static block.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class SaveUserSuccessConsumer<T> implements Consumer {
    public static final SaveUserSuccessConsumer INSTANCE;

    public void accept(Object it) {
        Logger.d("account-UserRepository", "saveUserRxJava success");
    }

    static {
        INSTANCE = new SaveUserSuccessConsumer();

    }
}
