/*
 * Page-level states a refresh can report, including an empty result.
 */
package app.feed.loadstate;

public enum RefreshPageState {
    LOADING,
    REFRESH,
    ERROR,
    EMPTY,
    SUCCESS
}
