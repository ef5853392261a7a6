/*
 * Footer states for the paging list. PagingStateHandler branches on their ordinals, so their order
 * matters.
 */
package app.exercise.list;

public enum PagingFooterState {
    PAGING,
    HIDE,
    LOADING,
    NO_MORE
}
