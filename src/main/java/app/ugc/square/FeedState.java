/*
 * Four states of the paged feed, with the same values as ContentState.
 */
package app.ugc.square;

public enum FeedState {
	LOADING,
	SUCCESS,
	FAIL,
	EMPTY;

	FeedState() {
	}
}
