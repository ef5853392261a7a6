package accountsdk.api;

/**
 * Told of the account SDK's events, such as an expired session (types 1 and 2).
 */
public interface AccountListener {
    void onEvent(AccountEvent event);
}
