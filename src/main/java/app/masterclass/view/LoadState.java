/*
 * Two states of the page loading indicator: in progress or finished.
 */
package app.masterclass.view;

public enum LoadState {
    LOADING,
    DONE
}
