package app.report.feedback;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

/**
 * Counterpart for a thrown error. It logs the reason with the same request fields as
 * WatchHistoryConsumer, so both outcomes can be matched in the log.
 */
public final class WatchHistoryErrorConsumer<T> implements Consumer {
    public final int type;
    public final long itemId;
    public final Long searchId;
    public final Long chapterId;

    public WatchHistoryErrorConsumer(int i, long j, Long l, Long l2) {
        this.type = i;
        this.itemId = j;
        this.searchId = l;
        this.chapterId = l2;
    }

    @Override
    public void accept(Object o) {
        Throwable th2 = (Throwable) o;
        Logger.i("ReportHelper", "report watch history failed, reason = " + th2.getMessage() + " type = " + this.type + ", " + "itemId = " + this.itemId + ", seachId = " + this.searchId + ", chapterId = " + this.chapterId);
    }
}
