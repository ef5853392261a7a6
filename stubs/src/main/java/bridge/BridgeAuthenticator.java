/*
 * Stand-in for the maker's JS-bridge SDK authenticator type (named as the code names it,
 * bridge.BridgeAuthenticator).
 */
package bridge;

/** Decides whether a page (identified by T, e.g. its URL) may call a bridge method. */
public interface BridgeAuthenticator<T> {
}
