/*
 * Stand-in for the account SDK's base API response (passport.api.response.BaseResponse).
 */
package passport.api.response;

/** An account API response: success, the error code and the error message. */
public class BaseResponse {
    /** Error code of a request that is not available here (captcha, unbinding a platform). */
    public static final int UNAVAILABLE = -1;
    /** Error message of such a request. */
    public static final String MESSAGE = "account service not available";

    public boolean success;
    public int errorCode;
    public String errorMsg;
    /** Tip shown when there is no error message. */
    public String errorTip;
    public String logId;
    /** Path of the API that answered. */
    public String urlPath;
    /** For an account being cancelled: when the cancel was applied for, the account's avatar, name and token, and when it is done. */
    public long applyTime;
    public String avatarUrl;
    public String nickName;
    public String token;
    public long cancelTime;

    /** Fills response as a failure: the request is not available. */
    public static <R extends BaseResponse> R notAvailable(R response) {
        response.success = false;
        response.errorCode = UNAVAILABLE;
        response.errorMsg = MESSAGE;
        return response;
    }
}
