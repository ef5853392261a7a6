/*
 * Logs a thrown watch history report failure with its message and the same type and ids as
 * WatchHistoryConsumer's logs; no callback runs.
 */
package app.report.feedback;

import com.bytedance.common.utility.Logger;
import io.reactivex.functions.Consumer;

public final class WatchHistoryErrorConsumer<T> implements Consumer {
    public final int type;
    public final long itemId;
    public final Long searchId;
    public final Long chapterId;

    public WatchHistoryErrorConsumer(int type, long itemId, Long searchId, Long chapterId) {
        this.type = type;
        this.itemId = itemId;
        this.searchId = searchId;
        this.chapterId = chapterId;
    }

    @Override
    public void accept(Object o) {
        Throwable error = (Throwable) o;
        // A null searchId or chapterId prints as "null" in the concatenated message.
        Logger.i("ReportHelper", "report watch history failed, reason = " + error.getMessage() + " type = " + this.type + ", " + "itemId = " + this.itemId + ", seachId = " + this.searchId + ", chapterId = " + this.chapterId);
    }
}
