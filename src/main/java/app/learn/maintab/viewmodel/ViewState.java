/*
 * Load states the learning tab view model publishes for its feed.
 */
package app.learn.maintab.viewmodel;

public enum ViewState {
    DEFAULT,
    LOADING,
    SUCCESS,
    FAIL
}
