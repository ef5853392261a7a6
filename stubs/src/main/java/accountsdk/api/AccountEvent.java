/*
 * Stand-in for the account SDK's account event (accountsdk.api.AccountEvent).
 */
package accountsdk.api;

/** An event of the account SDK's session: its type (1 and 2: the session expired) and message. */
public class AccountEvent {
    public int type;
    public String message;

    public AccountEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
