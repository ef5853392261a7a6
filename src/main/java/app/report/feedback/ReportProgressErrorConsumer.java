/*
 * Stateless shared handler for a failed progress report request: logs the throwable's message and
 * invokes no callback.
 */
package app.report.feedback;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class ReportProgressErrorConsumer<T> implements Consumer {
    public static final ReportProgressErrorConsumer INSTANCE = new ReportProgressErrorConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        Logger.i("ReportHelper", "report video progress failed, reason = " + th.getMessage());
    }
}
