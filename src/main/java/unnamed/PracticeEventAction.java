/*
 * Zero-argument action on a PdfDetailFragment target, with kind picking the effect: 0 finishes the
 * host activity if attached, 1 asks the view model to share, and 2 toggles collecting and gives
 * haptic feedback. Each returns Unit; other kinds throw NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import app.homework.solve.R;
import app.pdf.detail.PdfDetailFragment;
import app.pdf.detail.PdfDetailViewModel;

import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentActivity;

public final class PracticeEventAction extends Lambda implements Function0 {
  public final int kind;
  public final Object target;

  public PracticeEventAction(int i, Object obj) {
    super(0);
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2) {
          throw null;
        }
        PdfDetailFragment fragment = (PdfDetailFragment) this.target;
        fragment.viewModel.toggleCollect(fragment);
        // The toolbar lookup may yield null; feedback is then skipped, after the toggle has
        // already run.
        View view = (CommonToolBar) ((PdfDetailFragment) this.target)._$_findCachedViewById(R.id.a5k);
        if (view != null) {
          view.performHapticFeedback(0);
        }
        return Unit.INSTANCE;
      }
      PdfDetailFragment fragment = (PdfDetailFragment) this.target;
      PdfDetailViewModel viewModel = fragment.viewModel;
      FragmentActivity activity = fragment.getActivity();
      // Sharing needs the host activity, so a detached fragment makes Intrinsics.throwNpe raise
      // NullPointerException instead of sharing.
      if (activity == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      viewModel.share(activity, (PdfDetailFragment) this.target);
      return Unit.INSTANCE;
    }
    Activity activity = ((PdfDetailFragment) this.target).getActivity();
    if (activity != null) {
      activity.finish();
    }
    return Unit.INSTANCE;
  }
}
