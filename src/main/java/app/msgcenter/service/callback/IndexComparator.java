/*
 * Sorts inbox messages by index, largest first; for example, indexes 2, 8 and 5 become 8, 5, 2.
 */
package app.msgcenter.service.callback;

import com.welsato.h_in.message.proto.PB_H_In_Message$HInInboxMessage;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class IndexComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Both values are boxed from primitives, so they are never null, and equal indexes compare
        // as 0.
        return ComparisonsKt.compareValues(Long.valueOf(((PB_H_In_Message$HInInboxMessage) t2).index), Long.valueOf(((PB_H_In_Message$HInInboxMessage) t).index));
    }
}
