package app.solution.detail.ai;

import app.feed.digg.DiggResponseData;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.feedback.proto.PB_Feedback$ItemActionResp;
import io.reactivex.functions.Function;

public final class DiggResultMapper<T, R> implements Function<T, R> {
    public static final DiggResultMapper INSTANCE = new DiggResultMapper<>();

    @Override
    public Object apply(Object o) {
        PB_Base$BaseResp baseResp = ((PB_Feedback$ItemActionResp) o).baseResp;
        PB_Base$BaseError baseError;
        boolean success;
        // Success needs both baseResp and its error present with code 0. A missing baseResp or
        // error counts as failure.
        if (baseResp != null && (baseError = baseResp.error) != null && baseError.code == 0) {
            success = true;
        } else {
            success = false;
        }
        return new DiggResponseData(success);
    }
}
