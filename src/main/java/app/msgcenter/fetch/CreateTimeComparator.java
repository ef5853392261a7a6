package app.msgcenter.fetch;

import app.message.db.MsgListEntity;

import java.util.Comparator;

/**
 * Arguments are passed second before first, which reverses the order of the same call with them in
 * place.
 */
public final class CreateTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return k2.a.t.a.a(((MsgListEntity) t2).msgCreateTime, ((MsgListEntity) t).msgCreateTime);
    }
}
