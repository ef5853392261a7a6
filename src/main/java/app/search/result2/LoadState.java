/*
 * Load phases of the result screen. LoadStateObserver dispatches on their ordinals, so their order
 * matters.
 */
package app.search.result2;

public enum LoadState {
    LOADING,
    ERROR,
    SUCCESS
}
