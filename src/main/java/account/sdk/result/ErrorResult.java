package account.sdk.result;

/**
 * An account SDK result that carries the data of a successful request.
 */
public class ErrorResult<T> extends BaseResult {
    public T data;

    public ErrorResult(boolean success, int errorCode, String errorMsg, T data) {
        super(success, errorCode, errorMsg);
        this.data = data;
    }
}
