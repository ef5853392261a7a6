package app.msgcenter.service.callback;

import k2.a.q.d;
import l2.v.b.p;

/**
 * A thrown error reaches the callback as null and false, the same as a failed response.
 */
public final class ReportReadErrorHandler implements d {
    public final p callback;

    public ReportReadErrorHandler(p pVar) {
        this.callback = pVar;
    }

    @Override
    public void a(Object o) {
        Throwable th = (Throwable) o;
        p callback = this.callback;
        if (callback != null) {
            callback.a(null, false);
        }
        f.d.b.a.a.b(f.d.b.a.a.a("reportMsgRead, reportReadMessageRxJava throwable "), th != null ? th.toString() : null,
                "msgcenter-FetchMsgService");
    }
}
