package app.auth.provider.service;

/**
 * Why a third-party authorization failed: the provider's error code and message (or detail), and
 * whether the user cancelled it.
 */
public class AuthError {
    public String errorCode;
    public String errorMsg;
    public String errorDetail;
    public boolean isCancel;

    public AuthError(String errorCode, String errorMsg, boolean isCancel) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.isCancel = isCancel;
    }
}
