/*
 * One-argument actions that start a search screen from the application instance: VIDEO_ACTION
 * (kind 0) starts SearchVideoActivity and BOOK_ACTION (kind 1) starts SearchBookActivity. Other
 * kinds throw NullPointerException.
 */
package unnamed;

import app.base.BaseApplication;

import com.fenrozo.business.search.book.SearchBookActivity;
import com.fenrozo.business.search.video.SearchVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchActivityLaunchAction extends Lambda implements Function1 {
  public static final SearchActivityLaunchAction BOOK_ACTION = new SearchActivityLaunchAction(1);
  public static final SearchActivityLaunchAction VIDEO_ACTION = new SearchActivityLaunchAction(0);
  public final int kind;

  public SearchActivityLaunchAction(int i) {
    super(1);
    this.kind = i;
  }

  @Override
  public final Object invoke(Object obj) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        throw null;
      }
      ((Boolean) obj).booleanValue();
      // The argument is unboxed first, so it must be a non-null Boolean; its value does not change
      // which screen starts.
      SearchBookActivity.LAUNCHER.start(BaseApplication.Companion.getInstance());
      return Unit.INSTANCE;
    }
    ((Boolean) obj).booleanValue();
    SearchVideoActivity.launcher.start(BaseApplication.Companion.getInstance());
    return Unit.INSTANCE;
  }
}
