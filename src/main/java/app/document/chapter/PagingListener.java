/*
 * Paging callback for the chapter list: when the list reports trigger 2, it asks the fragment's
 * view model for the next page; every other trigger is ignored.
 */
package app.document.chapter;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class PagingListener implements PagingRecyclerView.OnPagingListener {
   public final PdfChapterFragment fragment;

   @Override
   public final void onPaging(PagingRecyclerView view, int trigger) {
      // trigger 2 asks for the next page
      if (trigger == 2) {
         this.fragment.viewModel.loadMore();
      }

   }

   public PagingListener(PdfChapterFragment fragment) {
      this.fragment = fragment;
   }
}
