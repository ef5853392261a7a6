package app.msgcenter.service.callback;

import com.welsato.h_in.message.proto.PB_H_In_Message$HInInboxMessage;

import java.util.Comparator;

/**
 * Compares the primitive index values as boxed Longs, with the second argument first, reversing
 * the plain order.
 */
public final class IndexComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return k2.a.t.a.a(Long.valueOf(((PB_H_In_Message$HInInboxMessage) t2).index),
                Long.valueOf(((PB_H_In_Message$HInInboxMessage) t).index));
    }
}
