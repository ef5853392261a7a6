package app.msgcenter.feedback;

import com.bytedance.common.utility.Logger;

import l2.o;
import l2.v.b.r;
import l2.v.c.k;

/**
 * Shared four-argument callback that only logs the second argument as the refresh outcome.
 */
public final class RefreshCallback extends k implements r {
    public static final RefreshCallback INSTANCE = new RefreshCallback();

    @Override
    public Object a(Object first, Object success, Object third, Object fourth) {
        // The second argument must be a non-null Boolean, or unboxing throws.
        boolean isSuccess = (Boolean) success;
        Logger.i("MsgDetailFeedbackPresenter", "refresh, isSuccess:" + isSuccess);
        return o.a;
    }

    public RefreshCallback() {
        super(4);
    }
}
