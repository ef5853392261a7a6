/*
 * Display states of the bookmark tab page, published through the view model's stateData.
 */
package app.bookmark.tab;

public enum PageState {
    CONTENT,
    LOADING,
    LOGIN,
    ERROR;

    PageState() {
    }
}
