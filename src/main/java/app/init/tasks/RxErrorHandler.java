/*
 * Global RxJava error consumer: it logs the message of the underlying error and passes that error
 * to ensureNotReachHere.
 */
package app.init.tasks;

import com.bytedance.common.utility.Logger;

import app.util3.CommonUtils;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

public final class RxErrorHandler<T> implements Consumer {
    public static final RxErrorHandler INSTANCE = new RxErrorHandler<>();

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        // unwrap the wrapping exception types to report the real cause
        if ((error instanceof UndeliverableException) || (error instanceof OnErrorNotImplementedException)) {
            // Only one wrapping layer is removed, and getCause may return null. In that case the
            // log shows the string "null" and nothing is passed on.
            error = error.getCause();
        }
        Logger.e("RxJava-Error-Handler", String.valueOf(error != null ? error.getMessage() : null));
        if (error != null) {
            CommonUtils.ensureNotReachHere(error, "rxjava global error handler");
        }
    }
}
