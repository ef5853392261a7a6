package app.msgcenter.fetch;

import com.bytedance.common.utility.Logger;

import l2.o;
import l2.v.b.p;

/**
 * Logs the outcome of reporting one cursor value. Cursor 42 on success logs "reportMaxCursor
 * success, cursor:42".
 */
public final class ReportMaxCursorCallback extends l2.v.c.k implements p {
    public final MsgFetchRepository repository;
    public final long cursor;

    public ReportMaxCursorCallback(MsgFetchRepository msgFetchRepository, long j) {
        super(2);
        this.repository = msgFetchRepository;
        this.cursor = j;
    }

    @Override
    public Object a(Object response, Object success) {
        boolean z = (Boolean) success;
        String str;
        StringBuilder sb = new StringBuilder();
        // The success text needs the flag to be true and a repository to be present. Otherwise the
        // failed text is logged.
        if ((z ? this.repository : null) != null) {
            str = "reportMaxCursor success, cursor:";
        } else {
            str = "reportMaxCursor failed, cursor:";
        }
        sb.append(str);
        sb.append(this.cursor);
        Logger.d("msgcenter-MsgFetchRepository", sb.toString());
        return o.a;
    }
}
