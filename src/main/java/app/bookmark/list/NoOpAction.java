/*
 * Empty Action used as loadNextPage's doFinally step, so termination runs nothing.
 */
package app.bookmark.list;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {

  public static final NoOpAction INSTANCE = new NoOpAction();

  @Override public final void run() {
  }
}
