package account.sdk.result;

import passport.api.response.BaseResponse;

/**
 * The outcome of an account SDK request (an account API response, passport.api.response.BaseResponse):
 * success, and on failure the error code and message.
 */
public class BaseResult extends BaseResponse {
    public BaseResult(boolean success, int errorCode, String errorMsg) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
