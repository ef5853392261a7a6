package account.sdk.result;

/**
 * The outcome of an account SDK request: success, and on failure the error code and message.
 */
public class BaseResult {
    public boolean success;
    public int errorCode;
    public String errorMsg;

    public BaseResult(boolean success, int errorCode, String errorMsg) {
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
