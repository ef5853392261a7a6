package app.solution.detail.ai;

import com.welsato.h.feedback.proto.PB_Feedback$ItemActionResp;
import io.reactivex.functions.Function;

/**
 * Turns any stream error into an empty ItemActionResp, so the chain emits instead of failing. The
 * throwable itself is dropped.
 */
public final class DiggErrorMapper<T, R> implements Function {
    public static final DiggErrorMapper INSTANCE = new DiggErrorMapper<>();

    @Override
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        return new PB_Feedback$ItemActionResp();
    }
}
