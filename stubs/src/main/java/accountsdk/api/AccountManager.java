/*
 * Stand-in for the account SDK's session manager type (accountsdk.api.AccountManager); the
 * implementation is accountsdk.impl.AccountManagerImpl.
 */
package accountsdk.api;

/** The account SDK's session manager. */
public interface AccountManager {
}
