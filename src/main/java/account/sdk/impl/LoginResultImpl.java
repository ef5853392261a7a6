package account.sdk.impl;

import account.model.UserInfo;
import account.sdk.result.LoginResult;

/**
 * The login result the account SDK hands to login callbacks.
 */
public class LoginResultImpl extends LoginResult {
    public LoginResultImpl(boolean success, int errorCode, String errorMsg, UserInfo userInfo) {
        super(success, errorCode, errorMsg, userInfo);
    }
}
