/*
 * Stand-in for the account SDK's user API response (app.passport.sdk.api.UserApiResponse): an account
 * response that can carry a dialog tip and a next URL.
 */
package app.passport.sdk.api;

import passport.api.response.ApiResponse;

/** Response of a user (login) API: adds the dialog tip and the next URL of some errors. */
public class UserApiResponse extends ApiResponse<Object> {
    public String dialogTips;
    public String nextUrl;

    public UserApiResponse() {
        super(null);
    }
}
