/*
 * Declares seven refresh status constants, separating first loads from later refreshes.
 */
package app.bookmark.list;

public enum RefreshState {
  DEFAULT,
  FIRST_LOADING,
  FIRST_LOADING_SUCCESS,
  FIRST_LOADING_FAIL,
  REFRESH_LOADING,
  SUCCESS,
  FAIL
}
