/*
 * Shared, stateless four-argument callback that logs whether a refresh succeeded and returns Unit.
 */
package app.msgcenter.feedback;

import com.bytedance.common.utility.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class RefreshCallback extends Lambda implements Function4 {
    public static final RefreshCallback INSTANCE = new RefreshCallback();

    @Override
    public Object invoke(Object first, Object success, Object third, Object fourth) {
        // Only the second argument is read, and it must be a Boolean; the other three are ignored.
        boolean isSuccess = (Boolean) success;
        Logger.i("MsgDetailFeedbackPresenter", "refresh, isSuccess:" + isSuccess);
        return Unit.INSTANCE;
    }

    public RefreshCallback() {
        super(4);
    }
}
