/*
 * Handles a failed local load by telling the optional view it failed and then logging the
 * throwable.
 */
package app.msgcenter.fetch;

import msgcenter.ui.MsgDeleteListener;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class LoadDbError implements Consumer {
    /**
     * May be null, in which case the failure is only logged.
     */
    public final MsgDeleteListener view;

    public LoadDbError(MsgDeleteListener msgDeleteListener) {
        this.view = msgDeleteListener;
    }

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        MsgDeleteListener msgDeleteListener = this.view;
        if (msgDeleteListener != null) {
            msgDeleteListener.onFail();
        }
        // String.valueOf writes "null" when the throwable is null.
        Logger.d("msgcenter-MsgFetchRepository", new StringBuilder("onLoadDb, exception: ").append(String.valueOf(th)).toString());
    }
}
