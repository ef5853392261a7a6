package account.sdk.callback;

import account.sdk.result.BaseResult;

/**
 * Gets the outcome of a login request of the account SDK.
 */
public abstract class LoginCallback {
    public abstract void onSuccess(BaseResult result);

    public abstract void onFailure(BaseResult result, int errorCode);
}
