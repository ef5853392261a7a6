/*
 * Stand-in for the account SDK's logout response (passport.api.response.LogoutResponse).
 */
package passport.api.response;

/** Response of a logout request. */
public class LogoutResponse extends BaseResponse {
    /** Which logout API the response came from. */
    public String logoutFrom;
}
