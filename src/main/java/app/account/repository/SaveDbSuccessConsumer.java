/*
 * Success callback for the database insert in UserRepository.saveUserDataToDb; it ignores the
 * emitted value and only logs.
 */
package app.account.repository;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class SaveDbSuccessConsumer implements Consumer {
    public void accept(Object it) {
        Logger.d("account-UserRepository", "saveUserDataToDb, success");
    }
}
