/*
 * Checks a video progress report response. Only a present base response whose error is present
 * with code 0 counts as success, which invokes the callback; anything else is logged as a failure.
 */
package app.report.feedback;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$ReportVideoProgressResp;
import kotlin.jvm.functions.Function0;
import io.reactivex.functions.Consumer;

public final class ReportProgressConsumer<T> implements Consumer {
    public final Function0 onSuccess;

    public ReportProgressConsumer(Function0 onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void accept(Object o) {
        PB_Library$ReportVideoProgressResp resp = (PB_Library$ReportVideoProgressResp) o;
        PB_Base$BaseResp baseResp = resp.baseResp;
        if (baseResp != null) {
            PB_Base$BaseError error = baseResp.error;
            // A missing error object counts as failure, not success.
            if (error != null && error.code == 0) {
                Logger.i("ReportHelper", "report video progress success, ");
                this.onSuccess.invoke();
                // Returning here keeps the failure log from running after success.
                return;
            }
        }
        Logger.i("ReportHelper", "report video progress failed, error = " + resp.baseResp);
    }
}
