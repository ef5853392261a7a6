package shared.seq.util;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * Sequence helpers of the split-install kit, and the executor its install work was last
 * registered on.
 */
public final class ListUtilsKt {
    /** Set by each install task before it runs; null until the first one. */
    public static volatile Executor executor;

    private ListUtilsKt() {
    }

    public static void registerExecutor(Executor executor) {
        ListUtilsKt.executor = executor;
    }

    /** The elements of sequence that predicate accepts, evaluated lazily. */
    public static <T> Sequence<T> filter(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return SequencesKt.filter((Sequence<T>) sequence, predicate);
    }
}
