/*
 * Maps first-page load states onto the chapter fragment. LOADING and ERROR show the fragment's
 * loading or error page. SUCCESS with an empty list shows a tip. Any other success refreshes the
 * fragment's content and sets the list footer from the hasMore flag.
 */
package app.document.chapter;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import app.base.BaseApplication;
import app.feed.loadstate.RefreshPageState;
import app.feed.loadstate.RefreshState;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoadStateObserver<T> implements Observer {
   public final PdfChapterFragment fragment;

   @Override
   public void onChanged(Object o) {
      RefreshState state = (RefreshState) o;
      RefreshPageState pageState = state.pageState;
      switch (pageState) {
         case LOADING:
            AppUtils.showLoading(this.fragment, null, 1, null);
            break;
         case ERROR:
            AppUtils.showError(this.fragment, null, 1, null);
            break;
         case SUCCESS: {
            List data = state.data;
            // Only an empty non-null list counts as empty; a null data list goes on to the normal
            // success path.
            if (data != null && data.isEmpty()) {
               this.fragment.showTip(BaseApplication.Companion.getInstance().getString(R.string.ii));
               break;
            }

            // Reached for a non-empty or null list; the footer calls below each look the list up
            // again and are skipped when the view is gone.
            this.fragment.refresh();
            PagingRecyclerView recyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
            if (recyclerView != null) {
               recyclerView.setPagingEnabled(false, true);
            }

            // Strict equality with TRUE, so a null hasMore falls through to the no-more footer.
            if (Intrinsics.areEqual(state.hasMore, Boolean.valueOf(true))) {
               recyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
               if (recyclerView != null) {
                  recyclerView.showHasMore(2);
               }
            } else {
               recyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
               if (recyclerView != null) {
                  recyclerView.showNoMore(2);
               }
            }
            break;
         }
         default:
            break;
      }

   }

   public LoadStateObserver(PdfChapterFragment fragment) {
      this.fragment = fragment;
   }
}
