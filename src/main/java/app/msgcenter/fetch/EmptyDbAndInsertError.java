/*
 * Logs an error from the empty-and-insert stream as text, with no other effect.
 */
package app.msgcenter.fetch;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class EmptyDbAndInsertError implements Consumer {
    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        Logger.d("msgcenter-MsgFetchRepository", new StringBuilder("emptyDbAndInsert, exception: ").append(String.valueOf(th)).toString());
    }
}
