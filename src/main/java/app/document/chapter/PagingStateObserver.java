/*
 * Maps load-more states onto the chapter list footer. LOADING and ERROR show the matching footer.
 * SUCCESS shows a has-more or no-more footer depending on the state's hasMore flag. Each branch
 * looks the list up again and does nothing if the fragment has no view.
 */
package app.document.chapter;

import androidx.lifecycle.Observer;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

import app.feed.loadstate.LoadMoreBottomState;
import app.feed.loadstate.LoadMoreState;
import kotlin.jvm.internal.Intrinsics;

public final class PagingStateObserver<T> implements Observer {
   public final PdfChapterFragment fragment;

   @Override
   public void onChanged(Object o) {
      LoadMoreState loadMoreState = (LoadMoreState) o;
      LoadMoreBottomState bottomState = loadMoreState.bottomState;
      switch (bottomState) {
         case LOADING: {
            PagingRecyclerView recyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
            if (recyclerView != null) {
               recyclerView.showLoading(2);
            }
            break;
         }
         case ERROR: {
            PagingRecyclerView recyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
            if (recyclerView != null) {
               recyclerView.showError(2);
            }
            break;
         }
         case SUCCESS: {
            // Only an exact TRUE counts as more data; a null hasMore is treated like false.
            if (Intrinsics.areEqual(loadMoreState.hasMore, Boolean.valueOf(true))) {
               PagingRecyclerView recyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
               if (recyclerView != null) {
                  recyclerView.showHasMore(2);
               }
               break;
            }

            // Reached when hasMore is false or null, so the footer shows that the end of the list
            // is reached.
            PagingRecyclerView recyclerView = (PagingRecyclerView) this.fragment._$_findCachedViewById(R.id.zk);
            if (recyclerView != null) {
               recyclerView.showNoMore(2);
            }
            break;
         }
         default:
            break;
      }

   }

   public PagingStateObserver(PdfChapterFragment fragment) {
      this.fragment = fragment;
   }
}
