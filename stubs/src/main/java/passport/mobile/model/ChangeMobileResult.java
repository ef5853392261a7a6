/*
 * Stand-in for the account SDK's change-mobile result model (passport.mobile.model.ChangeMobileResult).
 */
package passport.mobile.model;

/** Result of changing the account's mobile number: the error message on failure. */
public class ChangeMobileResult {
    public String errorMsg;
}
