/*
 * Handles a failed message-scan request by reporting failure to the optional callback as (null,
 * false) and then logging the throwable.
 */
package app.msgcenter.service.callback;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function2;

public final class ScanMsgErrorHandler implements Consumer {
    /**
     * May be null, in which case the error is only logged.
     */
    public final Function2 callback;

    public ScanMsgErrorHandler(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        Function2 callback = this.callback;
        if (callback != null) {
            callback.invoke(null, false);
        }
        // A null throwable is logged as the text "null".
        Logger.d("msgcenter-FetchMsgService",
                new StringBuilder("scanMsg, scanMessageRxJava throwable ").append(th != null ? th.toString() : null).toString());
    }
}
