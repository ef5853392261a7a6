/*
 * Maps an item feedback response to an ApiResult whose first argument is true only when baseResp
 * and its error are present and the error code is 0.
 */
package app.report.feedback;

import app.item.data.ApiResult;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.feedback.proto.PB_Feedback$ItemFeedBackResp;
import io.reactivex.functions.Function;

public final class FeedbackResponseMapper<T, R> implements Function<T, R> {
    public static final FeedbackResponseMapper INSTANCE = new FeedbackResponseMapper();

    public FeedbackResponseMapper() {
    }

    @Override
    public Object apply(Object obj) {
        PB_Feedback$ItemFeedBackResp baseResp = (PB_Feedback$ItemFeedBackResp) obj;
        PB_Base$BaseResp baseResp2 = baseResp.baseResp;
        // A missing baseResp or error counts as failure; unlike VideoActionResponseMapper, no
        // error detail is passed on.
        if (baseResp2 == null || baseResp2.error == null || baseResp.baseResp.error.code != 0) {
            return new ApiResult<>(false, null, null, 4);
        }
        return new ApiResult<>(true, null, null, 4);
    }
}
