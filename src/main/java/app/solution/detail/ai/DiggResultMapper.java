/*
 * Turns an item-action reply into a DiggResponseData whose flag is true only when the reply has a
 * base response holding an error whose code is 0. A missing base response or error gives false.
 */
package app.solution.detail.ai;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionResp;

import app.feed.digg.DiggResponseData;

import io.reactivex.functions.Function;

public final class DiggResultMapper<T, R> implements Function<T, R> {
    public static final DiggResultMapper INSTANCE = new DiggResultMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object o) {
        PB_Base$BaseResp baseResp = ((PB_Feedback$ItemActionResp) o).baseResp;
        PB_Base$BaseError error;
        return new DiggResponseData(baseResp != null && (error = baseResp.error) != null && error.code == 0);
    }
}
