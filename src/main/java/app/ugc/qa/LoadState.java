/*
 * States a paged list load can be in, from first load to refresh.
 */
package app.ugc.qa;

public enum LoadState {
    FIRST_LOADING,
    FIRST_FAIL,
    SUCCESS,
    FAIL,
    EMPTY,
    LOADING_REFRESH;

    private LoadState() {
    }
}
