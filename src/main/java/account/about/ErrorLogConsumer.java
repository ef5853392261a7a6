/*
 * Shared error handler for the version check: it prints the stack trace and logs a fixed message
 * under the AboutActivity tag.
 */
package account.about;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
        Logger.i("AboutActivity", "CheckAppVersion Throwable");
    }
}
