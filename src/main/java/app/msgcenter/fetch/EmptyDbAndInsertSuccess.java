/*
 * Logs how many messages the empty-and-insert stream emitted.
 */
package app.msgcenter.fetch;

import com.bytedance.common.utility.Logger;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class EmptyDbAndInsertSuccess implements Consumer {
    @Override
    public void accept(Object o) {
        // The emitted item must be a List, and its size is the only thing logged.
        List list = (List) o;
        StringBuilder builder = new StringBuilder("emptyDbAndInsert, accept size:");
        builder.append(list.size());
        Logger.d("msgcenter-MsgFetchRepository", builder.toString());
    }
}
