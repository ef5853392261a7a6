package app.msgcenter.service.callback;

import k2.a.q.d;
import l2.v.b.p;

/**
 * A thrown error is reported to the callback the same way as a failed response: null and false.
 */
public final class DeleteMsgErrorHandler implements d {
    public final p callback;

    public DeleteMsgErrorHandler(p pVar) {
        this.callback = pVar;
    }

    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        p callback = this.callback;
        if (callback != null) {
            callback.a(null, false);
        }
        f.d.b.a.a.b(f.d.b.a.a.a("deleteMsg, deleteCursorRxJava throwable "), th != null ? th.toString() : null,
                "msgcenter-FetchMsgService");
    }
}
