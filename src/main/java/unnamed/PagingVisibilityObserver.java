/*
 * LiveData observer for a UgcSquareFragment that is fed Booleans, which must be non-null because
 * each is unboxed. Kind 0 switches the paging list under R.id.zu between showHasMore(2) and
 * hidePaging(2). Kind 1 sets the view under R.id.y7 to VISIBLE or GONE. Other kinds throw
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.homework.solve.R;
import app.ugc.square.UgcSquareFragment;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import androidx.lifecycle.Observer;

public final class PagingVisibilityObserver<T> implements Observer {
  public final int kind;
  public final Object target;

  public PagingVisibilityObserver(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onChanged(Object obj) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        throw null;
      }
      View view;
      int visibility;
      if (((Boolean) obj).booleanValue()) {
        view = ((UgcSquareFragment) this.target)._$_findCachedViewById(R.id.y7);
        visibility = View.VISIBLE;
      } else {
        view = ((UgcSquareFragment) this.target)._$_findCachedViewById(R.id.y7);
        visibility = View.GONE;
      }
      // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
      view.setVisibility(visibility);
    } else if (((Boolean) obj).booleanValue()) {
      ((PagingRecyclerView) ((UgcSquareFragment) this.target)._$_findCachedViewById(R.id.zu)).showHasMore(2);
    } else {
      ((PagingRecyclerView) ((UgcSquareFragment) this.target)._$_findCachedViewById(R.id.zu)).hidePaging(2);
    }
  }
}
