/*
 * Maps a video action response to an ApiResult that is successful only when baseResp, its error
 * and a code of 0 are all present.
 */
package app.report.feedback;

import app.item.data.ApiResult;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.feedback.proto.PB_Feedback$ItemVideoActionResp;
import io.reactivex.functions.Function;

public final class VideoActionResponseMapper<T, R> implements Function<T, R> {
    public static final VideoActionResponseMapper INSTANCE = new VideoActionResponseMapper();

    public VideoActionResponseMapper() {
    }

    @Override
    public Object apply(Object obj) {
        PB_Feedback$ItemVideoActionResp baseResp = (PB_Feedback$ItemVideoActionResp) obj;
        PB_Base$BaseResp baseResp2 = baseResp.baseResp;
        if (baseResp2 == null || baseResp2.error == null || baseResp.baseResp.error.code != 0) {
            // On failure the error object from baseResp, which may itself be null, is passed on
            // for the caller; the success result carries no error.
            return new ApiResult<>(false, null, baseResp.baseResp != null ? baseResp.baseResp.error : null);
        }
        return new ApiResult<>(true, null, null, 4);
    }
}
