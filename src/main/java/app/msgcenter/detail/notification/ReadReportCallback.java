/*
 * Two-argument callback for the read-report result that only writes a log line and returns Unit;
 * the presenter is used only in the log check.
 */
package app.msgcenter.detail.notification;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.msgcenter.detail.notification.MsgDetailNotificationPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ReadReportCallback extends Lambda implements Function2 {
    public final MsgDetailNotificationPresenter presenter;

    public ReadReportCallback(MsgDetailNotificationPresenter msgDetailNotificationPresenter) {
        super(2);
        this.presenter = msgDetailNotificationPresenter;
    }

    @Override
    public Object invoke(Object first, Object successFlag) {
        boolean success = (Boolean) successFlag;
        // Logs success only when the flag is true and the presenter is non-null; a false flag
        // always logs failed.
        Logger.i("MsgDetailFeedbackPresenter", (!success ? null : this.presenter) != null ? "reportMsgRead, success" : "reportMsgRead, failed");
        return Unit.INSTANCE;
    }
}
