/*
 * RxJava function used in onErrorReturn for vote requests. The thrown error is not inspected, so
 * every failure maps to a newly built ItemActionResp.
 */
package app.solution.detail.ai;

import com.welsato.h.feedback.proto.PB_Feedback$ItemActionResp;

import io.reactivex.functions.Function;

/* Replaces a failed request with an empty response. */
public final class DiggErrorMapper<T, R> implements Function {
    public static final DiggErrorMapper INSTANCE = new DiggErrorMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object o) {
        Throwable throwable = (Throwable) o;
        return new PB_Feedback$ItemActionResp();
    }
}
