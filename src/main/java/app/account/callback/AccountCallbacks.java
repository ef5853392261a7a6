/*
 * Declares an empty nested Listener interface with no methods.
 */
package app.account.callback;

public interface AccountCallbacks {

    interface Listener {
    }
}
