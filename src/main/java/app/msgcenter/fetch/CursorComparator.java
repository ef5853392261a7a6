package app.msgcenter.fetch;

import app.message.db.MsgListEntity;

import java.util.Comparator;

/**
 * Same reversed argument order as CreateTimeComparator, applied to the message cursor.
 */
public final class CursorComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return k2.a.t.a.a(((MsgListEntity) t2).messageCursor, ((MsgListEntity) t).messageCursor);
    }
}
