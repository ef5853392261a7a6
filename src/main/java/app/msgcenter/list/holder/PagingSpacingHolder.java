/*
 * Load-more footer for a PagingRecyclerView that passes its first four arguments to the base
 * holder, then sets itemHeight and footerPadding from the screen density.
 */
package app.msgcenter.list.holder;

import android.view.View;

import app.base.BaseApplication;
import app.feed.loadmore.LoadMoreFooterHolder;

import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;

public final class PagingSpacingHolder extends LoadMoreFooterHolder {

    public PagingSpacingHolder(View root, int loadingIndicatorMinHeightDp, PagingRecyclerView pagingRecyclerView, PagingRecyclerView.OnPagingListener retryListener, String endLabel) {
        super(root, loadingIndicatorMinHeightDp, pagingRecyclerView, retryListener);
        // 44dp and 12dp converted to pixels
        itemHeight = (int) (BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 44.0F + 0.5F);
        footerPadding = (int) (BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 12.0F + 0.5F);

    }

}
