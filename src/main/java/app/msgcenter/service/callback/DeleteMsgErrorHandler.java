/*
 * Handles a failed message-delete request by reporting failure to the optional callback as (null,
 * false) and then logging the throwable.
 */
package app.msgcenter.service.callback;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function2;

public final class DeleteMsgErrorHandler implements Consumer {
    /**
     * May be null, in which case the error is only logged.
     */
    public final Function2 callback;

    public DeleteMsgErrorHandler(Function2 callback) {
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
                new StringBuilder("deleteMsg, deleteCursorRxJava throwable ").append(th != null ? th.toString() : null).toString());
    }
}
