/*
 * Stand-in for the account SDK's Google login service type, under the renamed package the code uses
 * (app.sdk.hybrid.account.login.api.GoogleLoginService).
 */
package app.sdk.hybrid.account.login.api;

/** The Google login service. */
public interface GoogleLoginService {
}
