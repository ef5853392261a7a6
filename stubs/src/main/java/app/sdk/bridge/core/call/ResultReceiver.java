/*
 * Stand-in for the maker's JS-bridge SDK call context (named as the code names it,
 * app.sdk.bridge.core.call.ResultReceiver).
 */
package app.sdk.bridge.core.call;

/** The context a bridge call runs in; a page host is one. */
public interface ResultReceiver {
}
