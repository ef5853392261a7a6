/*
 * Stand-in for the account SDK's bind API response (app.passport.sdk.api.BindApiResponse): an account
 * response that can carry a dialog tip and a next URL.
 */
package app.passport.sdk.api;

import passport.api.response.ApiResponse;

/** Response of a bind API: adds the dialog tip and the next URL of some errors. */
public class BindApiResponse extends ApiResponse<Object> {
    public String dialogTips;
    public String nextUrl;

    public BindApiResponse() {
        super(null);
    }
}
