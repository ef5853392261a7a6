/*
 * Callback for a max-cursor report. It receives a response and a success flag, logs success or
 * failure together with the reported cursor, and returns Unit.
 */
package app.msgcenter.fetch;

import com.bytedance.common.utility.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReportMaxCursorCallback extends Lambda implements Function2 {
    public final MsgFetchRepository repository;
    /**
     * The reported cursor value, used only in the log line.
     */
    public final long cursor;

    public ReportMaxCursorCallback(MsgFetchRepository repository, long cursor) {
        super(2);
        this.repository = repository;
        this.cursor = cursor;
    }

    @Override
    public Object invoke(Object response, Object success) {
        // The second argument must be a non-null Boolean; the response argument is never read.
        boolean succeeded = (Boolean) success;
        String message;
        StringBuilder sb = new StringBuilder();
        if ((succeeded ? this.repository : null) != null) {
            message = "reportMaxCursor success, cursor:";
        } else {
            message = "reportMaxCursor failed, cursor:";
        }
        sb.append(message);
        sb.append(this.cursor);
        Logger.d("msgcenter-MsgFetchRepository", sb.toString());
        return Unit.INSTANCE;
    }
}
