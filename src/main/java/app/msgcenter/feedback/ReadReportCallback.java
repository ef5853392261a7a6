/*
 * Callback for the presenter's report that a message was read; it takes an id and a Boolean
 * result, logs success or failure and returns Unit.
 */
package app.msgcenter.feedback;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.msgcenter.detail.feedback.MsgDetailFeedbackPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReadReportCallback extends Lambda implements Function2 {
    public final MsgDetailFeedbackPresenter presenter;

    @Override
    public Object invoke(Object id, Object result) {
        // The success message needs both a true result and a non-null presenter; with no
        // presenter, failure is logged even after a successful report.
        boolean success = (Boolean) result;
        String message;
        MsgDetailFeedbackPresenter reportedBy = this.presenter;
        if (!success) {
            reportedBy = null;
        }
        if (reportedBy != null) {
            message = "reportMsgRead, success";
        } else {
            message = "reportMsgRead, failed";
        }
        Logger.i("MsgDetailFeedbackPresenter", message);
        return Unit.INSTANCE;
    }

    public ReadReportCallback(MsgDetailFeedbackPresenter msgDetailFeedbackPresenter) {
        super(2);
        this.presenter = msgDetailFeedbackPresenter;
    }
}
