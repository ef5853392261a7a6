/*
 * Stand-in for the account SDK's bind-mobile result model (sdk.account.bind.model.BindResult).
 */
package sdk.account.bind.model;

/** Result of binding a mobile number: the error message on failure. */
public class BindResult {
    public String errorMsg;
}
