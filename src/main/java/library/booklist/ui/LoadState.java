/*
 * States posted by the view model: LOADING on subscribe, then ERROR, EMPTY or SUCCESS.
 */
package library.booklist.ui;

public enum LoadState {
    LOADING,
    ERROR,
    SUCCESS,
    EMPTY
}
