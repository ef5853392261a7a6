/*
 * Shared error handler for the feedback request in BasePracticeRepository. It writes the Throwable
 * to the debug log under that class's tag.
 */
package app.practice.base;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class ReportFailConsumer<T> implements Consumer {

    @Override
    public void accept(Object value) {
        Throwable throwable = (Throwable) value;
        Logger.d("BasePracticeRepository", "practice report fail: " + throwable);
    }

    static {
        // The handler holds no state, so one instance created at class load serves every request.
        final ReportFailConsumer reportFailConsumer = new ReportFailConsumer();
        INSTANCE = reportFailConsumer;
    }

    public static final ReportFailConsumer INSTANCE;
}
