package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders message entries by msgCreateTime. The arguments are passed right first, which reverses
 * the order ComparisonsKt.compareValues gives for left and right.
 */
public final class ByEntryKeyComparator<T> implements Comparator<T> {
    public final int kind;

    public ByEntryKeyComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(T left, T right) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                return ComparisonsKt.compareValues(((app.message.db.MsgListEntity) right).msgCreateTime, ((app.message.db.MsgListEntity) left).msgCreateTime);
            }
            // Kinds 0 and 1 compare identically. Any other kind throws a NullPointerException.
            throw null;
        }
        return ComparisonsKt.compareValues(((app.message.db.MsgListEntity) right).msgCreateTime, ((app.message.db.MsgListEntity) left).msgCreateTime);
    }
}
