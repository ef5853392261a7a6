/*
 * Shared success handler for the feedback request. It casts the response and logs a finish message
 * without reading any of its fields.
 */
package app.practice.base;

import com.bytedance.common.utility.Logger;
import com.welsato.h.feedback.proto.PB_Feedback$ItemFeedBackResp;

import io.reactivex.functions.Consumer;

public final class ReportSuccessConsumer<T> implements Consumer {

    @Override
    public void accept(Object value) {
        PB_Feedback$ItemFeedBackResp response = (PB_Feedback$ItemFeedBackResp) value;
        Logger.d("BasePracticeRepository", "practice report finish");
    }

    static {
        // The handler holds no state, so a single instance created when the class loads is reused
        // for every request.
        final ReportSuccessConsumer successConsumer = new ReportSuccessConsumer();
        INSTANCE = successConsumer;
    }

    public static final ReportSuccessConsumer INSTANCE;
}
