/*
 * Sorts message entities by messageCursor, largest first, with null cursors last.
 */
package app.msgcenter.fetch;

import app.message.db.MsgListEntity;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class CursorComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast, so only lists of MsgListEntity can be sorted with it.
        return ComparisonsKt.compareValues(((MsgListEntity) t2).messageCursor, ((MsgListEntity) t).messageCursor);
    }
}
