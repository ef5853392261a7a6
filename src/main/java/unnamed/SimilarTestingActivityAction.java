/*
 * Zero-argument action on a SimilarTestingActivity that raises isDialogShowing and then opens a
 * dialog: kind 0 the quit dialog, kind 1 the exit dialog. Other kinds throw NullPointerException.
 */
package unnamed;

import com.fenrozo.business.practice.similar.testing.SimilarTestingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimilarTestingActivityAction extends Lambda implements Function0 {
  public final int kind;
  public final Object target;

  public SimilarTestingActivityAction(int i, Object obj) {
    super(0);
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    if (this.kind != 0) {
      if (this.kind != 1) {
        throw null;
      }
      SimilarTestingActivity similarTestingActivity = (SimilarTestingActivity) this.target;
      // The flag is set before the dialog call, so it already reads true while showExitDialog
      // runs.
      similarTestingActivity.isDialogShowing = true;
      similarTestingActivity.showExitDialog();
      return Unit.INSTANCE;
    }
    SimilarTestingActivity similarTestingActivity = (SimilarTestingActivity) this.target;
    similarTestingActivity.isDialogShowing = true;
    similarTestingActivity.showQuitDialog();
    return Unit.INSTANCE;
  }
}
