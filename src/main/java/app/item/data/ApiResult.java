/*
 * Carries a success flag for a result; both constructors accept data and an error but keep only
 * success.
 */
package app.item.data;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;

public class ApiResult<T> {
    public final boolean success;

    public ApiResult(boolean success, T data, PB_Base$BaseError error) {
        this.success = success;
    }

    public ApiResult(boolean success, Object data, PB_Base$BaseError error, int defaults) {
        this.success = success;
    }

}
