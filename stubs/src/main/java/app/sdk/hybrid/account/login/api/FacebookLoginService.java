/*
 * Stand-in for the account SDK's Facebook login service type, under the renamed package the code uses
 * (app.sdk.hybrid.account.login.api.FacebookLoginService).
 */
package app.sdk.hybrid.account.login.api;

/** The Facebook login service. */
public interface FacebookLoginService {
}
