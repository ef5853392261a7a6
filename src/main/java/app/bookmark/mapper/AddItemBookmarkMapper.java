/*
 * Turns an add-item-bookmark protobuf response into an ApiResult whose flag is true only when the
 * response carries a base error object with code 0.
 */
package app.bookmark.mapper;

import com.welsato.h.bookmark.proto.PB_Bookmark$AddItemBookmarkResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import app.item.data.ApiResult;

import io.reactivex.functions.Function;

public final class AddItemBookmarkMapper<T, R> implements Function<T, R> {
    /**
     * The mapper holds no state, so this one shared instance can serve every stream that needs it.
     */
    public static final AddItemBookmarkMapper INSTANCE = new AddItemBookmarkMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object it) {
        PB_Bookmark$AddItemBookmarkResp pB_Bookmark$AddItemBookmarkResp = (PB_Bookmark$AddItemBookmarkResp) it;
        PB_Base$BaseResp baseResp = pB_Bookmark$AddItemBookmarkResp.baseResp;
        if (baseResp != null) {
            PB_Base$BaseError baseError = baseResp.error;
            // A missing baseResp or a missing error object counts as failure. Only an explicit
            // code of 0 yields success.
            if (baseError != null && baseError.code == 0) {
                return new ApiResult(true, null, null);
            }
        }
        return new ApiResult(false, null, null);
    }
}
