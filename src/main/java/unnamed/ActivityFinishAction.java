/*
 * Zero-argument Kotlin function object that finishes the activity hosting a
 * SearchSubjectTabFragment. Kinds 0 and 1 run identical code and return Unit; any other kind
 * reaches throw null, which raises NullPointerException.
 */
package unnamed;

import android.app.Activity;

import app.search.hot.SearchSubjectTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFinishAction extends Lambda implements Function0 {
  public final int kind;
  public final Object target;

  public ActivityFinishAction(int i, Object obj) {
    super(0);
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    if (!(this.kind == 0)) {
      if (!(this.kind == 1)) {
        throw null;
      }
      Activity activity = ((SearchSubjectTabFragment) this.target).getActivity();
      // getActivity gives null once the fragment is detached, and the finish is then skipped.
      if (activity != null) {
        activity.finish();
      }
      return Unit.INSTANCE;
    }
    Activity activity = ((SearchSubjectTabFragment) this.target).getActivity();
    if (activity != null) {
      activity.finish();
    }
    return Unit.INSTANCE;
  }
}
