package app.msgcenter.fetch;

import com.bytedance.common.utility.Logger;

import java.util.List;

import k2.a.q.d;

/**
 * Only logs the written list's size; e.g. three items log "emptyDbAndInsert, accept size:3".
 */
public final class EmptyDbAndInsertSuccess implements d {
    @Override
    public void a(Object o) {
        List list = (List) o;
        StringBuilder builder = f.d.b.a.a.a("emptyDbAndInsert, accept size:");
        builder.append(list.size());
        Logger.d("msgcenter-MsgFetchRepository", builder.toString());
    }
}
