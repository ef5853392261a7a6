/*
 * Declares five page-content status constants, with no behavior attached to them.
 */
package app.bookmark.list;

public enum PageContentState {
  DEFAULT,
  CONTENT,
  EMPTY,
  ERROR,
  LOADING
}
