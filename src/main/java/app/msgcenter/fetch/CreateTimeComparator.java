/*
 * Sorts message entities by msgCreateTime, newest first, with null times last.
 */
package app.msgcenter.fetch;

import app.message.db.MsgListEntity;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class CreateTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // The swapped arguments give descending order; for example, times 5 and 9 sort as 9, 5.
        return ComparisonsKt.compareValues(((MsgListEntity) t2).msgCreateTime, ((MsgListEntity) t).msgCreateTime);
    }
}
