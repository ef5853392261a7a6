/*
 * Toolbar back action: it finishes the hosting activity if the fragment is still attached, then
 * returns Unit.
 */
package app.document.chapter;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
   public final PdfChapterFragment fragment;

   @Override
   public Object invoke() {
      Activity activity = this.fragment.getActivity();
      // getActivity is null once the fragment is detached, so a late click does nothing.
      if (activity != null) {
         activity.finish();
      }

      return Unit.INSTANCE;
   }

   public FinishActivityAction(PdfChapterFragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
