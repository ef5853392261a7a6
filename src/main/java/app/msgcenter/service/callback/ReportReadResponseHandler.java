/*
 * Checks a read-report response and passes the outcome to the optional callback. On success it
 * sends (response, true); otherwise it sends (null, false) and logs the server's error code.
 */
package app.msgcenter.service.callback;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h_in.message.proto.PB_H_In_Message$ReportReadMessageResp;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function2;

public final class ReportReadResponseHandler implements Consumer {
    public final Function2 callback;

    public ReportReadResponseHandler(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        PB_H_In_Message$ReportReadMessageResp resp = (PB_H_In_Message$ReportReadMessageResp) o;
        Logger.d("msgcenter-FetchMsgService", "reportMsgRead, reportReadMessageRxJava callback start");
        // A null response bypasses the check and reaches the success call with (null, true).
        if (resp != null) {
            PB_Base$BaseResp baseResp = resp.baseResp;
            boolean success = true;
            // Counts as failure unless baseResp and its error are both present and the code is 0;
            // for example, code 2 fails, and so does a missing baseResp.
            if (baseResp == null || baseResp.error == null || baseResp.error.code != 0) {
                success = false;
            }
            if (!success) {
                Function2 callback = this.callback;
                if (callback != null) {
                    callback.invoke(null, false);
                }
                StringBuilder builder = new StringBuilder("reportMsgRead, reportReadMessageRxJava callback, encounter error, ").append("code:");
                PB_Base$BaseResp baseResp2 = resp.baseResp;
                // Stays null when baseResp or error is missing, so the log then ends in
                // "code:null".
                Integer num = null;
                if (baseResp2 != null) {
                    PB_Base$BaseError baseError = baseResp2.error;
                    if (baseError != null) {
                        num = baseError.code;
                    }
                }
                builder.append(num);
                Logger.d("msgcenter-FetchMsgService", builder.toString());
                // Returns early, so neither the success callback nor the end log runs.
                return;
            }
        }
        Function2 callback2 = this.callback;
        if (callback2 != null) {
            callback2.invoke(resp, true);
        }
        Logger.d("msgcenter-FetchMsgService", "reportMsgRead, reportReadMessageRxJava callback end");
    }
}
