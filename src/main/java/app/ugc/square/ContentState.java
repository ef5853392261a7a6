/*
 * Four outcomes of a content load: loading, success, fail, empty.
 */
package app.ugc.square;

public enum ContentState {
	LOADING,
	SUCCESS,
	FAIL,
	EMPTY
}
