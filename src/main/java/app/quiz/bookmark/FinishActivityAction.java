/*
 * A zero-argument Kotlin function used as the toolbar's back action: it finishes the bookmark
 * fragment's hosting activity, or does nothing when the fragment has no activity.
 */
package app.quiz.bookmark;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
   public final BookmarkTabFragment fragment;

   public FinishActivityAction(BookmarkTabFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

      return Unit.INSTANCE;
   }
}
