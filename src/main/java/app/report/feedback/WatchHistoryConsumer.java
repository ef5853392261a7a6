/*
 * Checks a watch history report response by the same rule as progress reports: base response and
 * error present, with code 0. On success it passes the response timestamp to the callback. In both
 * outcomes it logs one line with the report type and ids.
 */
package app.report.feedback;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$ReportWatchHistoryResp;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final class WatchHistoryConsumer<T> implements Consumer {
    public final Function1 onSuccess;
    /**
     * The type and ids are kept only for the log lines.
     */
    public final int type;
    public final long itemId;
    public final Long searchId;
    public final Long chapterId;

    public WatchHistoryConsumer(Function1 onSuccess, int type, long itemId, Long searchId, Long chapterId) {
        this.onSuccess = onSuccess;
        this.type = type;
        this.itemId = itemId;
        this.searchId = searchId;
        this.chapterId = chapterId;
    }

    @Override
    public void accept(Object o) {
        String message;
        PB_Library$ReportWatchHistoryResp resp = (PB_Library$ReportWatchHistoryResp) o;
        PB_Base$BaseResp baseResp = resp.baseResp;
        PB_Base$BaseError error;
        // A null base response, a null error or a nonzero code each takes the failure branch and
        // skips the callback.
        if (baseResp == null || (error = baseResp.error) == null || error.code != 0) {
            message = "report watch history failed," + " error = " + resp.baseResp + " type = " + this.type + ", itemId = " + this.itemId + ", " + "seachId = " + this.searchId + ", chapterId = " + this.chapterId;
        } else {
            this.onSuccess.invoke(resp.timestamp);
            message = "report watch history success, type = " + this.type + ", itemId = " + this.itemId + ", seachId = " + this.searchId + ", chapterId = " + this.chapterId;
        }
        // The message is built in whichever branch ran and logged once here.
        Logger.i("ReportHelper", message);
    }
}
