package account.sdk.result;

import account.model.UserInfo;

/**
 * The outcome of a login: the signed-in user on success.
 */
public class LoginResult extends BaseResult {
    public UserInfo userInfo;

    public LoginResult(boolean success, int errorCode, String errorMsg, UserInfo userInfo) {
        super(success, errorCode, errorMsg);
        this.userInfo = userInfo;
    }
}
