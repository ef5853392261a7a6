/*
 * Kotlin no-argument callback that closes the SearchVideoActivity it was built with, then returns
 * Unit as Function0 callers expect.
 */
package app.search.video;

import com.fenrozo.business.search.video.SearchVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
  public final SearchVideoActivity activity;

  public FinishActivityAction(SearchVideoActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    this.activity.finish();
    return Unit.INSTANCE;
  }
}
