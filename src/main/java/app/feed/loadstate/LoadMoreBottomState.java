/*
 * States the bottom load-more area can be in while paging.
 */
package app.feed.loadstate;

public enum LoadMoreBottomState {
    LOADING,
    ERROR,
    SUCCESS
}
