/*
 * Declares five load-more status constants; no behavior is attached to them.
 */
package app.bookmark.list;

public enum LoadMoreState {
  PAGING,
  HIDE,
  LOADING,
  NO_MORE,
  ERROR
}
