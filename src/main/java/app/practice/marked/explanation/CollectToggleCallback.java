/*
 * Result callback for bookmark toggles from MarkedSolutionViewModel. The action code picks the
 * branch, and each branch posts a new collected state and shows a toast. After a successful toggle
 * the new state is posted. After a failed toggle the previous state is restored and the same
 * R.string.a_m message is shown.
 */
package app.practice.marked.explanation;

import android.widget.Toast;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectToggleCallback extends Lambda implements Function1 {
  // 0 handles removing the bookmark, 1 handles adding it.
  public final int action;
  public final Object owner;

  public CollectToggleCallback(int action, Object owner) {
    super(1);
    this.action = action;
    this.owner = owner;
  }

  /**
   * Both actions unbox the Boolean result, so a null result throws.
   */
  public final Object invoke(Object p1) {
    switch (this.action) {
      case 0:
        onResult(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
      case 1:
        onResult(((Boolean) p1).booleanValue());
        return Unit.INSTANCE;
      default:
        throw null;
    }
  }

  private final void onResult(boolean success) {
    switch (this.action) {
      case 0:
        if (success) {
          ((MarkedSolutionViewModel) this.owner).getCollectedState().postValue(Boolean.valueOf(false));
          ToastUtils.INSTANCE.showWithDuration(BaseApplication.Companion.getInstance(), BaseApplication.Companion.getInstance().getString(R.string.fs), Toast.LENGTH_SHORT);
          return;
        }
        ((MarkedSolutionViewModel) this.owner).getCollectedState().postValue(Boolean.valueOf(true));
        ToastUtils.INSTANCE.showWithAppContext(BaseApplication.Companion.getInstance().getString(R.string.a_m));
        return;
      case 1:
        if (success) {
          ((MarkedSolutionViewModel) this.owner).getCollectedState().postValue(Boolean.valueOf(true));
          // A successful add shows a toast with the v9 icon; the removal branch shows text only.
          ToastUtils.showWithIcon(BaseApplication.Companion.getInstance(), BaseApplication.Companion.getInstance().getString(R.string.fj), R.drawable.v9, Toast.LENGTH_SHORT, app.toast.Gravity.DEFAULT);
          return;
        }
        ((MarkedSolutionViewModel) this.owner).getCollectedState().postValue(Boolean.valueOf(false));
        ToastUtils.INSTANCE.showWithAppContext(BaseApplication.Companion.getInstance().getString(R.string.a_m));
        return;
      default:
        throw null;
    }
  }
}
