/*
 * Stand-in for the account SDK's response callback (passport.api.response.ResponseCallback).
 */
package passport.api.response;

/** Told the response of an account request, successful or not (see BaseResponse.success). */
public abstract class ResponseCallback<T extends BaseResponse> {
    public abstract void onResponse(T response);
}
