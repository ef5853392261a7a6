/*
 * Supplies the bookmark page's empty-state icon resource to the load-status configuration.
 */
package app.quiz.bookmark;

import app.homework.solve.R;

import loadstatus.config.DrawableProvider;

public final class BookmarkEmptyIconProvider extends DrawableProvider {
   @Override
   public int getIconRes() {
      return R.drawable.st;
   }
}
