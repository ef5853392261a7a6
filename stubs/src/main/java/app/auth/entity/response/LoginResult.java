/*
 * Stand-in for the account SDK's third-party login result (app.auth.entity.response.LoginResult),
 * a response of the account API (passport.api.response.BaseResponse).
 */
package app.auth.entity.response;

import account.model.UserInfo;
import passport.api.response.BaseResponse;

/**
 * Result of a third-party login or binding: the signed-in user, or the error with the provider's
 * detail code (and, for error 1075, the hint the reactivation step takes).
 */
public class LoginResult extends BaseResponse {
    public int detailErrorCode;
    public String hint;
    public UserInfo userInfo;

    public LoginResult(boolean success, int errorCode) {
        this.success = success;
        this.errorCode = errorCode;
    }
}
