/*
 * Shared, stateless four-argument callback that logs whether a refresh succeeded and returns Unit.
 */
package app.msgcenter.detail.notification;

import com.bytedance.common.utility.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class RefreshResultCallback extends Lambda implements Function4 {
    public static final RefreshResultCallback instance = new RefreshResultCallback();

    public RefreshResultCallback() {
        super(4);
    }

    @Override
    public Object invoke(Object first, Object successFlag, Object secondFlag, Object thirdFlag) {
        // Each of the last three arguments is unboxed as a Boolean, so a null or a value of
        // another type throws; only the second argument's value reaches the log.
        boolean isSuccess = (Boolean) successFlag;
        ((Boolean) secondFlag).booleanValue();
        ((Boolean) thirdFlag).booleanValue();
        Logger.i("MsgDetailFeedbackPresenter", "refresh, isSuccess:" + isSuccess);
        return Unit.INSTANCE;
    }
}
