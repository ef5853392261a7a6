/*
 * Paging footer states posted by loadNextPage and shown by PagingStateObserver.
 */
package app.subject.video;

public enum LoadState {
    LOADING,
    SUCCESS,
    ERROR
}
