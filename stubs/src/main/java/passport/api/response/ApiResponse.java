/*
 * Stand-in for the account SDK's typed API response (passport.api.response.ApiResponse).
 */
package passport.api.response;

/** An account API response carrying the result model data. */
public class ApiResponse<T> extends BaseResponse {
    public T data;
    public String captcha;
    public String alertText;

    public ApiResponse(T data) {
        this.data = data;
    }
}
