/*
 * LiveData observer that forwards each observed Long, null included, to the ugc view model of a
 * SolutionDetailActivity target, choosing the setter by kind as the comment below describes.
 */
package unnamed;

import com.fenrozo.business.solution.view.SolutionDetailActivity;
import androidx.lifecycle.Observer;

public final class SolutionDetailObserver<T> implements Observer {
  public final int kind;
  public final Object target;

  public SolutionDetailObserver(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    // Kind 0 passes the id to setSearchId and kind 1 to setItemId. Other kinds throw
    // NullPointerException.
    if (this.kind != 0) {
      if (this.kind != 1) {
        throw null;
      }
      ((SolutionDetailActivity) this.target).getUgcViewModel().setItemId((Long) obj);
      return;
    }
    ((SolutionDetailActivity) this.target).getUgcViewModel().setSearchId((Long) obj);
  }
}
